/*
 * Runs the repayment screen for one loan. It has two tabs, for the current or overdue installment
 * and for the whole balance. newInstance passes the loanNo and repayWay ("overdue" or "period")
 * that choose the tab titles and the wording of the summary. Each tab fragment reports trial
 * figures back through a callback. The callback updates the amount headline and stores that tab's
 * trial data and chosen repay way in entrys and repayWays. Pressing next opens a code dialog, and
 * the code is submitted through Api_payApply using entrys and repayWays. On success the screen
 * closes this activity and the loan list and loan-detail screens, then opens the repayment-done
 * screen.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_HuanKuan_Entry;
import com.example.cjn.atwlsh.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_HuanKuan_All_Fragment;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_HuanKuan_One_Fragment;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//借款点击 还款/点击还款
public class AT_HuanKuan_Activity extends BaseActivity {
    AT_HuanKuan_One_Fragment at_huanKuan_one_fragment;
    AT_HuanKuan_All_Fragment at_huanKuan_all_fragment;
    @BindView(R.id.at_huankuan_principal)
    TextView at_huankuan_principal;
    @BindView(R.id.at_huankuan_text)
    TextView at_huankuan_text;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab titles used when repayWay is "period". CONTENT1 is used for "overdue".
     */
    String[] CONTENT = new String[]{"本期还款", "全部还款"};
    String[] CONTENT1 = new String[]{"逾期还款", "全部还款"};
    List<Fragment> fragmentList = new ArrayList<>();
    float unSelectSize = 16;
    /**
     * Worked value: 16 × 1.1875 = 19, so the selected tab title is drawn at 19 against 16 for the
     * others.
     */
    float selectSize = unSelectSize * 1.1875f;
    HJ_Writer_My_Adapter adapter;
    EdText_Dialog edText_dialog;
    /**
     * The mode this screen was opened with. It picks titles and texts, while repayWays holds the
     * value the fragment reported, and that value is what is sent.
     */
    public String repayWay = "";
    public String loanNo = "";
    public String phone;
    /**
     * Holds the trial data from whichever tab reported last. The dialog's phone and every payApply
     * field come from it.
     */
    public AT_HuanKuan_Entry entrys = new AT_HuanKuan_Entry();
    public String repayWays = "";
    /**
     * Holds the running instance in a static field so other screens can reach it. It is set in
     * initView and cleared when that instance is destroyed.
     */
    public static AT_HuanKuan_Activity at_huanKuan_activity;
    ErrorBean errorBean=new ErrorBean();
    AT_MY_JieKuan_Entry at_my_jieKuan_entry=new AT_MY_JieKuan_Entry();
    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color. cffffff)
                .init();
        at_huanKuan_activity=this;
        at_title_tv.setText("还款");
        // Expects the screen to be started through newInstance, which puts both the "repayWay" and
        // "loanNo" extras.
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");
        initvpfragment();
    }

    public static void newInstance(Context context, String loanNo, String repayWay){
        Bundle bundle=new Bundle();
        bundle.putString("loanNo",loanNo);
        bundle.putString("repayWay",repayWay);
        Intent intent=new Intent(context,AT_HuanKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public void initvpfragment() {
        // Both fragments get the same loanNo and repayWay, and differ only in which amount they
        // report.
        at_huanKuan_one_fragment = at_huanKuan_one_fragment.newInstance(loanNo, repayWay);
        at_huanKuan_all_fragment = at_huanKuan_all_fragment.newInstance(loanNo, repayWay);
        //本期还款
        at_huanKuan_one_fragment.setF_TO_A(new AT_HuanKuan_One_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String currentAmount, String totalAmount,AT_HuanKuan_Entry entry,String selectedRepayWay) {
                // The current-period tab shows currentAmount as the headline. For example, with
                // currentAmount 1000 and totalAmount 5000 in "period" mode, the headline is 1000
                // formatted by num2thousand00, and the line below names both sums.
                entrys=entry;
                repayWays=selectedRepayWay;
                // For a repayWay other than "overdue" or "period" neither branch runs and the
                // texts stay unchanged, although entrys and repayWays are still updated.
                if (repayWay.equals("overdue")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(currentAmount));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalAmount) + "元," + "逾期待还本金" + StringUtil.num2thousand00(currentAmount) + "元");
                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(currentAmount));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalAmount) + "元," + "本期应还本金" + StringUtil.num2thousand00(currentAmount) + "元");
                }
            }
        });
        //全部还款
        at_huanKuan_all_fragment.setF_TO_A(new AT_HuanKuan_All_Fragment.F_TO_A() {
            @Override
            public void onf_to_a(String currentAmount,String totalAmount,AT_HuanKuan_Entry entry,String selectedRepayWay) {
                entrys=entry;
                repayWays=selectedRepayWay;
                if (repayWay.equals("overdue")) {
                    // The whole-balance tab shows totalAmount as the headline. The explanatory
                    // line is the same as on the current tab.
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(totalAmount));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalAmount) + "元," + "逾期待还本金" + StringUtil.num2thousand00(currentAmount) + "元");
                }
                if (repayWay.equals("period")) {
                    at_huankuan_principal.setText("" + StringUtil.num2thousand00(totalAmount));
                    at_huankuan_text.setText("全部待还本金" + StringUtil.num2thousand00(totalAmount) + "元," + "本期应还本金" + StringUtil.num2thousand00(currentAmount) + "元");
                }
            }
        });
        fragmentList.add(at_huanKuan_one_fragment);
        fragmentList.add(at_huanKuan_all_fragment);
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(AT_HuanKuan_Activity.this, R.color.cFA9000), ContextCompat.getColor(AT_HuanKuan_Activity.this, R.color.c999999)).setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(AT_HuanKuan_Activity.this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // Keeps both tab fragments retained off screen, so the fragment of a tab the user has left
        // stays alive.
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // Only the two known modes create an adapter, so for any other repayWay a null adapter is
        // passed to the indicator.
        if (repayWay.equals("overdue")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT1, fragmentList);
        }
        if (repayWay.equals("period")) {
            adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        }
        indicatorViewPager.setAdapter(adapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_next:
                T_Dialog();
                break;

        }
    }

    public void T_Dialog() {
        // Opens the code dialog for the phone in the latest trial data with type "repay". This
        // depends on a tab having already filled entrys through its callback.
        edText_dialog = new EdText_Dialog(AT_HuanKuan_Activity.this, R.style.dialog_center, "" + entrys.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {

            }
            @Override
            public void onNext(String authCode) {
                // The entered code goes straight to the repayment request. The send-code and
                // dismiss hooks do nothing here.
                Api_payApply("" + authCode);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    public void Api_payApply(String authCode) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // Every value is read from entrys at the moment of submission, so it matches the tab that
        // reported last, and the "" prefix sends "null" for any missing value.
        map.put("amount","" + entrys.getData().getRepayTrial().getPrincipal());
        map.put("authCode", "" + authCode);
        map.put("authType", "repay");
        map.put("loanNo", "" + entrys.getData().getRepayTrial().getLoanNo());
        // Sends the repay way the fragment reported, not the mode the screen was opened with.
        map.put("repayWay", "" + repayWays);
        map.put("totalAmount", "" + entrys.getData().getRepayTrial().getTotalAmount());
        map.put("periods", "" + entrys.getData().getRepayTrial().getPeriod());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/repay/payApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Success closes the dialog and finishes the loan list and loan-detail screens
                // through their static instances. Only then does this screen finish and the
                // success screen open with a slide-in-from-right transition.
                edText_dialog.dismiss();
                AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                finish();
                Intent intent = new Intent(AT_HuanKuan_Activity.this, AT_HuanKuan_OK_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }

            @Override
            public void Errordata(String errorMessage) {
                // Leaves the code dialog open so another code can be entered after the error
                // toast.
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorMessage,ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });
    }

    public void Api_cashList() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/repay/cashList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();

            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The parsed cash list is only stored in at_my_jieKuan_entry. A failure or error
                // response just closes the loading dialog.
                at_my_jieKuan_entry = gson.fromJson(response, AT_MY_JieKuan_Entry.class);

            }

            @Override
            public void Errordata(String errorMessage) {
                DismissLoadDialog();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance that has already taken the field keeps it.
        if (at_huanKuan_activity == this) {
            at_huanKuan_activity = null;
        }
        super.onDestroy();
    }
}
