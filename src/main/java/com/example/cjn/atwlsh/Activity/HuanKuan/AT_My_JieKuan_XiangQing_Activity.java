/*
 * Loan detail for one loan number. initView reads loanNo from the Intent and fires two POSTs that
 * are not chained, repay/details and repay/repayPlan, so the figures and the plan list fill in
 * whichever order the replies come. The details reply also decides repayWay and whether the repay
 * bar shows. onclick hands loanNo, together with repayWay or with "clear" for early settlement, to
 * the repayment screens.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.HuanKuan.AT_HuanKuan_Plan_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_My_JIeKuan_XiangQing_Entry;
import com.example.cjn.atwlsh.Entry.AT_My_JieKuan_Plan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Loan detail, opened from my loans: the loan (repay/details) and its repayment plan
 * (repay/repayPlan), and for a loan not yet settled the ways to repay: the overdue periods (or,
 * with none overdue, the current period) on AT_HuanKuan_Activity, or settling it all early on
 * AT_HuanKuan_TiQian_Activity.
 */
public class AT_My_JieKuan_XiangQing_Activity extends BaseActivity {
    /**
     * Kept static so the repayment screens can finish this screen once a payment succeeds.
     */
    public static AT_My_JieKuan_XiangQing_Activity at_my_jieKuan_xiangQing_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_xq_loanamount)
    TextView at_xq_loanamount;
    @BindView(R.id.at_xq_deadline)
    TextView at_xq_deadline;
    @BindView(R.id.at_xq_interest)
    TextView at_xq_interest;
    @BindView(R.id.at_xq_repayamount)
    TextView at_xq_repayamount;
    @BindView(R.id.at_xq_defaut)
    TextView at_xq_defaut;
    @BindView(R.id.at_xq_firstdate)
    TextView at_xq_firstdate;
    @BindView(R.id.at_xq_lastdate)
    TextView at_xq_lastdate;
    @BindView(R.id.at_xq_recy)
    RecyclerView at_xq_recy;
    @BindView(R.id.at_xq_bottom)
    LinearLayout at_xq_bottom;
    @BindView(R.id.at_xq_huankuan)
    TextView at_xq_huankuan;
    /**
     * Set from the "loanNo" extra and sent with both requests and to both repayment screens.
     */
    public String loanNo = "";
    /** overdue while some period is past due, else period. */
    public String repayWay = "period";
    AT_My_JIeKuan_XiangQing_Entry entry = new AT_My_JIeKuan_XiangQing_Entry();
    AT_My_JieKuan_Plan_Entry plan_entry = new AT_My_JieKuan_Plan_Entry();
    /**
     * Created in initView before either request starts, so the plan callback has an adapter to
     * fill.
     */
    AT_HuanKuan_Plan_Adapter adapter;
    ErrorBean errorBean = new ErrorBean();

    /**
     * Starts the screen with the loan number stored under the "loanNo" key that initView reads.
     */
    public static void newInstance(Context context, String loanNo) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        Intent intent = new Intent(context, AT_My_JieKuan_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Set on each initView, so the static field points at the detail screen created most
        // recently.
        at_my_jieKuan_xiangQing_activity = this;
        at_title_tv.setText("借款详情");
        loanNo = getIntent().getExtras().getString("loanNo");
        at_xq_recy.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the plan list moves with its parent rather than scrolling on
        // its own.
        at_xq_recy.setNestedScrollingEnabled(false);
        adapter = new AT_HuanKuan_Plan_Adapter(this);
        at_xq_recy.setAdapter(adapter);
        // Only the details call shows the loading dialog; the plan call runs alongside it without
        // one.
        Api_details();
        Api_repayPlan();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_xq_huankuan, R.id.at_xq_tiqian})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_xq_huankuan:
                // repayWay stays "period" until the details reply arrives, so a tap before then
                // opens the current-period repayment.
                AT_HuanKuan_Activity.newInstance(this, loanNo, repayWay);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_xq_tiqian:
                // "clear" opens the early-repayment screen for settling the whole loan.
                AT_HuanKuan_TiQian_Activity.newInstance(this, loanNo, "clear");
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            default:
                break;
        }
    }

    public void Api_details() {
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue for each request.
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", "" + loanNo);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/repay/details", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_My_JIeKuan_XiangQing_Entry.class);
                AT_My_JIeKuan_XiangQing_Entry.DataBean.LoanJsonBean loan = entry.getData().getLoanJson();
                at_xq_loanamount.setText(loan.getLoanAmount());
                // The deadline is a count of periods and is shown with 期; the money fields get 元.
                at_xq_deadline.setText(loan.getLoanDeadline() + "期");
                at_xq_interest.setText(loan.getInterest() + "元");
                at_xq_repayamount.setText(loan.getRepayAmount() + "元");
                at_xq_defaut.setText(loan.getDefaut() + "元");
                at_xq_firstdate.setText(loan.getFirstRepayDate());
                at_xq_lastdate.setText(loan.getLastRepayDate());
                // A positive default amount means some period is overdue. For example, defaut
                // "12.50" gives overdue and the button reads 逾期还款, while "0.00" gives period and
                // 本期还款.
                repayWay = Double.parseDouble(loan.getDefaut()) > 0 ? "overdue" : "period";
                at_xq_huankuan.setText(repayWay.equals("overdue") ? "逾期还款" : "本期还款");
                // The repay bar shows only while something is left to repay: repayAmount "0" hides
                // it, and "1050.00" shows it.
                at_xq_bottom.setVisibility(Double.parseDouble(loan.getRepayAmount()) > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed only for its msg, which is toasted.
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Fills the plan list. Unlike Api_details it shows no loading dialog, and a failure or an
     * error reply leaves the list as it was.
     */
    public void Api_repayPlan() {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", "" + loanNo);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/repay/repayPlan", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                plan_entry = gson.fromJson(response, AT_My_JieKuan_Plan_Entry.class);
                // The adapter gets the plan periods in the order the server returned them.
                adapter.setmList(plan_entry.getData().getRepayPlan());
            }

            @Override
            public void Errordata(String error) {
            }
        });
    }
}
