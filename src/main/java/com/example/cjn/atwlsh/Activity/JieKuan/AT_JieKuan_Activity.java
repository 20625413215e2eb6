/*
 * The typed amount is checked against the usable maximum before any trial. Each trial reply
 * replaces entry, which is the only state that apply reads, so what gets lent is the last trialled
 * plan and not the current input. Selecting a period writes the periods field first and then
 * trials, which is how the screen shows a plan at startup without a tap. One loading dialog spans
 * apply and confirm, and whichever callback ends that chain dismisses it.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Home_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_JieKuan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 借款: borrows within the usable amount the Home tab passes (extra at_home_money). The user types
 * an amount and picks 3, 6 or 12 periods; cashloan/trial shows the plan, and at_next lends the
 * trialled amount through cashloan/apply then cashloan/confirm and opens AT_Home_Activity.
 */
public class AT_JieKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_jiekuan_money)
    TextView at_jiekuan_money;
    @BindView(R.id.at_jiekuan_amount)
    EditText at_jiekuan_amount;
    @BindView(R.id.at_jiekuan_period3)
    TextView at_jiekuan_period3;
    @BindView(R.id.at_jiekuan_period6)
    TextView at_jiekuan_period6;
    @BindView(R.id.at_jiekuan_period12)
    TextView at_jiekuan_period12;
    @BindView(R.id.at_jiekuan_plan)
    TextView at_jiekuan_plan;
    @BindView(R.id.at_jiekuan_interest)
    TextView at_jiekuan_interest;
    @BindView(R.id.at_jiekuan_total)
    TextView at_jiekuan_total;

    /**
     * The usable maximum as text; it is parsed again each time an amount is checked.
     */
    public String money = "";
    /**
     * Sent with every trial; Periods updates it before trialling.
     */
    public String periods = "3";
    /**
     * The last successful trial; empty until one arrives, and at_next lends what it shows.
     */
    AT_JieKuan_Entry entry = new AT_JieKuan_Entry();
    /**
     * Holds the most recently parsed error reply.
     */
    ErrorBean errorBean = new ErrorBean();

    /**
     * Stores the usable amount under at_home_money, the key initView reads.
     */
    public static void newInstance(Context context, String money) {
        Bundle bundle = new Bundle();
        bundle.putString("at_home_money", money);
        Intent intent = new Intent(context, AT_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("借款");
        // The "0" default applies when the extra is absent, and with a maximum of 0 every amount
        // fails the check in Api_trial.
        money = getIntent().getExtras().getString("at_home_money", "0");
        at_jiekuan_money.setText("最高可借" + money + "元");
        // The amount box starts at the maximum, so the first trial asks for the full amount.
        at_jiekuan_amount.setText(money);
        // Marks 3 periods and runs the first trial as soon as the screen opens.
        Periods(at_jiekuan_period3, "3");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_jiekuan_period3, R.id.at_jiekuan_period6, R.id.at_jiekuan_period12,
            R.id.at_jiekuan_trial, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_jiekuan_period3:
                Periods(at_jiekuan_period3, "3");
                break;
            case R.id.at_jiekuan_period6:
                Periods(at_jiekuan_period6, "6");
                break;
            case R.id.at_jiekuan_period12:
                Periods(at_jiekuan_period12, "12");
                break;
            case R.id.at_jiekuan_trial:
                Api_trial();
                break;
            case R.id.at_next:
                // Until a trial succeeds, or after one is refused, entry carries no amount, so the
                // user is told to trial first.
                if (entry.getData().getLoan().getAmount().equals("")) {
                    AT_Toast.AT_Toast("请先试算还款计划");
                } else {
                    Api_apply();
                }
                break;
        }
    }

    /**
     * Marks the chosen periods and trials the plan for them.
     */
    public void Periods(TextView selected, String periods) {
        // Written before Api_trial runs, because the trial reads this field.
        this.periods = periods;
        for (TextView tv : new TextView[]{at_jiekuan_period3, at_jiekuan_period6, at_jiekuan_period12}) {
            // The chosen button gets at_cfaa93a_5dp and the other two get at_cffcd8a_5dp.
            tv.setBackground(getResources().getDrawable(tv == selected ? R.drawable.at_cfaa93a_5dp : R.drawable.at_cffcd8a_5dp, null));
        }
        Api_trial();
    }

    //试算
    public void Api_trial() {
        String amount = at_jiekuan_amount.getText().toString().trim();
        // -1 stands for unparsable input, so text like "abc" or an empty box fails the range check
        // below.
        double a = -1;
        try {
            a = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
        }
        // Worked case with money "5000": "6000" and "0" are refused with the toast, while "2000"
        // and "5000" go on to the request.
        if (a <= 0 || a > Double.parseDouble(money)) {
            AT_Toast.AT_Toast("请输入不超过" + money + "元的借款金额");
            return;
        }
        // The dialog opens only after validation, so the early return above leaves none showing.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("amount", amount);
        params.put("periods", periods);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/trial", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // This reply becomes what at_next will lend.
                entry = new Gson().fromJson(response, AT_JieKuan_Entry.class);
                AT_JieKuan_Entry.DataBean.LoanBean loan = entry.getData().getLoan();
                // Builds a header line plus one line per period, so a 3-period plan shows four
                // lines, each period line giving its due date, amount, principal and interest.
                StringBuilder plan = new StringBuilder("借款" + loan.getAmount() + "元，分" + loan.getPeriods() + "期，日利率" + loan.getRate());
                for (AT_JieKuan_Entry.DataBean.LoanBean.PlanBean p : loan.getPlan()) {
                    plan.append("\n第").append(p.getPeriod()).append("期 ").append(p.getDueDate()).append(" 应还").append(p.getAmount())
                            .append("元(本金").append(p.getPrincipal()).append(" 利息").append(p.getInterest()).append(")");
                }
                at_jiekuan_plan.setText(plan.toString());
                at_jiekuan_interest.setText("利息合计" + loan.getInterest() + "元");
                at_jiekuan_total.setText("应还总额" + loan.getTotalAmount() + "元");
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                // A refused trial leaves no plan, so at_next cannot lend an old one.
                entry = new AT_JieKuan_Entry();
                at_jiekuan_plan.setText("");
                at_jiekuan_interest.setText("");
                at_jiekuan_total.setText("");
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    //借款申请
    public void Api_apply() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        // Amount and periods come from the trial reply, not from the input box or the periods
        // field, so changes made after the last trial are not lent until they are trialled again.
        params.put("amount", entry.getData().getLoan().getAmount());
        params.put("periods", entry.getData().getLoan().getPeriods() + "");
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/apply", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog stays open here; Api_confirm's callbacks dismiss it.
                AT_JieKuan_Entry apply = new Gson().fromJson(response, AT_JieKuan_Entry.class);
                // The loan number comes from the apply reply and is the only value confirm sends
                // besides key16.
                Api_confirm(apply.getData().getLoan().getLoanNo());
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }

    //借款确认
    public void Api_confirm(String loanNo) {
        // No ShowLoadDialog here, because the one opened in Api_apply is still up.
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("loanNo", loanNo);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/smileCashLoanApi/cashloan/confirm", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The loan is lent: AT_Home_Activity shows the usable amount left, with borrow (Home
                // tab) and repay (My loans).
                AT_Home_Activity.newInstance(AT_JieKuan_Activity.this);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // Finishing removes the borrow form, so going back from the home screen does not
                // return to it.
                finish();
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }
        });
    }
}
