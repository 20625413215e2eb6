/*
 * Repayment screen. On start it requests a repayment trial for the loan passed in, parses the JSON
 * reply into entry, and shows the trial's total amount and interest. Tapping next opens a
 * code-entry dialog prefilled with the trial's phone number; the code the user enters triggers the
 * apply request, which is built from the trial fields. On success it finishes the loan list
 * screen, the loan detail screen and itself, then opens the success screen. The dialog and the
 * apply request both read entry.getData(), so both depend on a trial reply having arrived first.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_HuanKuan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AT_HuanKuan_TiQian_Activity extends BaseActivity {
    /**
     * Holds the most recently created instance so other screens can reach it; it is cleared when
     * that instance is destroyed.
     */
    public static AT_HuanKuan_TiQian_Activity at_huanKuan_tiQian_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    @BindView(R.id.at_tiqian_money)
    TextView at_tiqian_money;
    @BindView(R.id.at_tiqian_interest)
    TextView at_tiqian_interest;
    @BindView(R.id.at_tiqian_totalAmount)
    TextView at_tiqian_totalAmount;
    /**
     * The caller passes loanNo and repayWay as extras, and initView reads them back.
     */
    public static void newInstance(Context context, String loanNo, String repayWay) {
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        Intent intent = new Intent(context, AT_HuanKuan_TiQian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Published here so that other screens can reach this instance; onDestroy clears the
        // reference again.
        at_huanKuan_tiQian_activity = this;
        at_title_tv.setText("还款");
        // getExtras is not null when the screen is started through newInstance, because
        // newInstance always attaches a bundle.
        repayWay = getIntent().getExtras().getString("repayWay");
        loanNo = getIntent().getExtras().getString("loanNo");
        // Requests the trial for this loan with the repay way "clear". The loading dialog stays
        // visible until one of the three callbacks hides it.
        Api_payTrial(loanNo, "clear");
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_tiqian;
    }


    /**
     * Hold empty strings until initView fills them from the intent extras.
     */
    public String repayWay = "";
    public String loanNo = "";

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
            default:
                break;
        }
    }

    /**
     * Replaced as a whole by the parsed trial reply. T_Dialog and Api_payApply take the phone
     * number, amounts, loan number and period from it.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    public void Api_payTrial(String loanNo, String repayWay) {
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        // Every request carries a fresh key16 value from Utils.getRandomValue.
        map.put("key16", Utils.getRandomValue());
        // Concatenating with "" turns a null loanNo into the text "null" rather than a null map
        // value.
        map.put("loanNo", "" + loanNo);
        map.put("repayWay", "" + repayWay);
        OkhttpUtil.okHttpPost("https://www.repayapp.example/smileCashLoanApi/repay/payTrial", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("");
                DismissLoadDialog();
                Gson gson = new Gson();
                // The trial's total amount is shown twice, once as a bare number and once with the
                // 元 suffix, and the interest is shown with 元.
                entry = gson.fromJson(response, AT_HuanKuan_Entry.class);
                at_tiqian_money.setText("" + entry.getData().getRepayTrial().getTotalAmount());
                at_tiqian_interest.setText(entry.getData().getRepayTrial().getInterest() + "元");
                at_tiqian_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount() + "元");

            }

            @Override
            public void Errordata(String error_msg) {
                DismissLoadDialog();
            }
        });
    }

    EdText_Dialog edText_dialog;

    /**
     * Builds the code-entry dialog with the trial's phone number and the auth type "repay". Of the
     * three listener callbacks, only onNext does any work: it passes the typed code to
     * Api_payApply.
     */
    public void T_Dialog() {
        edText_dialog = new EdText_Dialog(
                this, R.style.dialog_center, "" + entry.getData().getRepayTrial().getPhone(), "repay");
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {
            }

            @Override
            public void onNext(String s) {
                Api_payApply("" + s);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    /**
     * Asks the server to send an authentication code of type "repay" to the given phone number.
     * Every callback only hides the loading dialog, and the response body is not read.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        map.put("key16", key16);
        map.put("authType", "repay");
        map.put("phone", "" + phone);
        OkhttpUtil.okHttpPost("https://www.repayapp.example/smileCashLoanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String error_msg) {
                DismissLoadDialog();
            }
        });
    }

    ErrorBean errorBean = new ErrorBean();

    /**
     * Submits the repayment using values from the trial reply: amount is the principal, while
     * totalAmount, loanNo and periods come from the same trial, and repayWay is fixed to "clear".
     */
    public void Api_payApply(String authCode) {
        ShowLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("amount", "" + entry.getData().getRepayTrial().getPrincipal());
        map.put("authCode", "" + authCode);
        map.put("authType", "repay");
        map.put("loanNo", "" + entry.getData().getRepayTrial().getLoanNo());
        map.put("repayWay", "clear");
        map.put("totalAmount", "" + entry.getData().getRepayTrial().getTotalAmount());
        map.put("periods", "" + entry.getData().getRepayTrial().getPeriod());
        OkhttpUtil.okHttpPost("https://www.repayapp.example/smileCashLoanApi/repay/payApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                // Closes the code dialog and finishes the loan list, the loan detail screen and
                // this screen before opening the success screen, so the repayment flow cannot be
                // re-entered with back.
                edText_dialog.dismiss();
                DismissLoadDialog();
                DismissLoadDialog();
                // Both static references are assigned by those screens when they start, and this
                // line calls finish through them.
                AT_My_JieKuan_Activity.at_my_jieKuan_activity.finish();
                AT_My_JieKuan_XiangQing_Activity.at_my_jieKuan_xiangQing_activity.finish();
                finish();
                Intent intent = new Intent(AT_HuanKuan_TiQian_Activity.this, AT_HuanKuan_OK_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }

            @Override
            public void Errordata(String error_msg) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error body is parsed as an ErrorBean and its msg is shown in a toast;
                // because of the "" prefix, a null msg appears as the text "null".
                errorBean = gson.fromJson(error_msg, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that registered in the meantime keeps its entry.
        if (at_huanKuan_tiQian_activity == this) {
            at_huanKuan_tiQian_activity = null;
        }
        super.onDestroy();
    }
}
