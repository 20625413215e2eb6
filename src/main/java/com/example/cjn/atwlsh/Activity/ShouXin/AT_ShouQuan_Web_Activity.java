/*
 * Shows an authorization agreement page in a WebView, filled with the saved customer name, ID
 * number and today's date, and lets the user continue only after a five-second countdown. jishi5
 * starts a timer whose ticks run on the UI thread; they count down on the next button and then set
 * timeok, which onclick checks before calling Api_contract. A successful contract request opens
 * the success screen and closes this one. An error response is parsed and shown as a toast. The
 * title back button and the hardware back key both open the back dialog, and confirming that
 * dialog finishes the activity.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_ShouQuan_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;
    @BindView(R.id.at_next)
    TextView at_next;

    @Override
    public int getLayoutId() {
        return R.layout.at_shouquan_web;
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        WebSettings settings = at_web.getSettings();
        // JavaScript is turned on before the page loads so scripts in the agreement page can run.
        settings.setJavaScriptEnabled(true);

        // Name and ID number come from saved settings and become empty strings when absent. The
        // sign date comes from Utils.toDay.
        at_web.loadUrl("https://www.agreements.example/contract/agreement/CCS_our3.html" +
                "?customer_name=" +App.settings.getString("custName","") +
                "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard","")
                +"&sign_date=" + Utils.toDay());

        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL in this same WebView and returning true keeps link
                // navigation inside the app instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so a page with a bad certificate
                // is not shown.
                handler.cancel();
            }
        });

        // Confirming the back dialog dismisses it before finishing, so the dialog is not left open
        // on a finishing window.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // Started last, after the views are bound, because the timer ticks write to at_next.
        jishi5();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed and turned into the dialog. Other keys get the
        // default handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode){
            at_sx_back_dialog.show();
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick({R.id.at_title_back,R.id.at_next})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View v){
        switch (v.getId()){
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_next:
                // While the countdown runs, timeok is false, so taps on next are ignored rather
                // than queued.
                if(timeok){
                    Api_contract();
                }

                break;
        }
    }


    //计时5秒
    boolean timeok=true;
    /**
     * Both are nulled once the countdown ends, and onDestroy checks them for null before
     * cancelling.
     */
    private Timer timer1;
    private TimerTask timerTask;


    /**
     * Example: ticks at 0, 1, 2, 3 and 4 seconds show 5 down to 1 on the button. At 5 seconds cnt
     * is 0, so timeok becomes true, the button shows its next-step text and colour, and the timer
     * stops.
     */
    public void jishi5(){
        timeok=false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            // The counter lives in the task, so each call to jishi5 starts again from five.
            long cnt= 5;
            @Override
            public void run() {
                // The timer thread must not touch views, so each tick posts its work to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void run() {
                        try {
                            if (cnt > 0) {
                                // Shows the current value and then decrements it, so the first
                                // tick shows five and the fifth shows one.
                                at_next.setText(cnt-- +"秒");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
                            } else {
                                timeok=true;
                                at_next.setText("下一步");
                                at_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));
                                // Cancels both the task and the timer from inside the tick, so no
                                // further ticks run once the button is enabled.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask=null;
                                timer1=null;
                            }
                        }catch (Exception e){
                            // An exception in a tick is only logged. If it occurs before the
                            // cancel calls, the timer keeps firing.
                            LogE.LogE("看看这个Exception：  "+e);
                        }
                    }
                });

            }
        };
        // Zero delay and a one-second period, so the first tick runs at once.
        timer1.schedule(timerTask, 0, 1000);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the activity is destroyed, so no tick runs
        // afterwards.
        if(timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        if(timer1!=null){
            timer1.cancel();
            timer1=null;
        }

        // Resets the flag and the button's look to the finished state.
        timeok=true;
        at_next.setText("下一步");
        at_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));

    }
    /**
     * Replaced by each error response that Errordata parses.
     */
    ErrorBean errorBean=new ErrorBean();
    public void Api_contract(){
        // The loading dialog is dismissed in all three callbacks below.
        ShowLoadDialog();
        HashMap<String, String> stringStringHashMap=new HashMap<>();

        // The only parameter sent is a random value under key16.
        stringStringHashMap.put("key16", Utils.getRandomValue());

        OkhttpUtil.okHttpPost("https://api.loans.example/cashLoanApi/customer/contract", stringStringHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request only closes the loading dialog. The user stays on this page and
                // can tap next again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Intent intent =new Intent(AT_ShouQuan_Web_Activity.this, AT_ShouXin_OK_Activity.class);
                startActivity(intent);
                // Slides in the success screen. Finishing removes this page, so back does not
                // return to it.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();

            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();

                Gson g=new Gson();
                // The error body is parsed as JSON into ErrorBean. If msg is null, the toast reads
                // "null", because msg is concatenated onto an empty string.
                errorBean= g.fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
