/*
 * Runs one SMS-code round. show() calls Api_authCode, which sets counting, starts a 60 s
 * CountDownTimer, tells the listener and posts phone, authType and key16 to API.authCode. A failed
 * or error reply calls stopCountdown, so resend works again at once. stopCountdown resets the
 * timer, the flag and the button label together, and dismiss calls it so no timer outlives the
 * dialog. The next button passes only a 6-character trimmed code on; what follows is up to the
 * listener.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The SMS code dialog of the repay flow: when shown it asks the server (public/authCode) to send a
 * code to its phone for its authType, then counts 60 s down before a resend (at_edtext_send) is
 * possible. The user types the 6-digit code into at_edtext_code; at_edtext_next hands it to
 * OnTextSendListener.onNext, at_edtext_cancel closes the dialog.
 */
public class EdText_Dialog extends AppCompatDialog {

    /**
     * phone and authType are fixed for the dialog's life and are sent unchanged with every code
     * request.
     */
    private final String phone;
    private final String authType;
    private OnTextSendListener mOnTextSendListener;
    private EditText at_edtext_code;
    private TextView at_edtext_send;
    /**
     * This is null whenever no countdown runs. startCountdown cancels the old timer before
     * replacing it, so at most one timer ticks.
     */
    private CountDownTimer timer;
    /** True while a code is on its way or the countdown runs, so no second code is asked for. */
    private boolean counting = false;

    public EdText_Dialog(Context context, int theme, String phone, String authType) {
        super(context, theme);
        this.phone = phone;
        this.authType = authType;
        setContentView(R.layout.at_edtext_dialog);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // The width is 85% of the screen width. For example, 1080 px gives (int) 918.0 = 918
            // px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView at_edtext_phone = findViewById(R.id.at_edtext_phone);
        at_edtext_phone.setText("验证码将发送至 " + mask(phone));
        at_edtext_code = findViewById(R.id.at_edtext_code);
        at_edtext_send = findViewById(R.id.at_edtext_send);
        at_edtext_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request is pending or the countdown runs, so a repeated
                // tap never asks for a second code.
                if (!counting) {
                    Api_authCode();
                }
            }
        });
        findViewById(R.id.at_edtext_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = at_edtext_code.getText().toString().trim();
                // Only the trimmed length is checked. For example, "123456" passes, while "12345"
                // shows a toast and returns without calling the listener.
                if (code.length() != 6) {
                    AT_Toast.AT_Toast("请输入6位验证码");
                    return;
                }
                // With no listener set, a valid code does nothing and the dialog stays open.
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onNext(code);
                }
            }
        });
        findViewById(R.id.at_edtext_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears of the cancel before the dialog closes. A dismiss() from any
                // other path does not call the listener's dismiss.
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
                dismiss();
            }
        });
    }

    /**
     * Shows the dialog and asks for a code.
     */
    @Override
    public void show() {
        super.show();
        // Every show() asks for a new code, whether or not counting is set, so reopening the
        // dialog sends another SMS.
        Api_authCode();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping here resets counting and the label, so the next show() starts from a clean
        // state.
        stopCountdown();
    }

    /**
     * Asks the server to send a code to phone for authType, and starts the countdown.
     */
    public void Api_authCode() {
        // counting and the timer are set before the request leaves, so a tap while the reply is
        // pending is ignored.
        counting = true;
        startCountdown();
        if (mOnTextSendListener != null) {
            // onTextSend fires on every request, before any reply arrives.
            mOnTextSendListener.onTextSend();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("authType", "" + authType);
        map.put("phone", "" + phone);
        OkhttpUtil.okHttpPost(API.authCode, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure the countdown stops at once, so the user can resend without
                // waiting 60 s.
                stopCountdown();
                AT_Toast.AT_Toast("验证码发送失败，请重试");
            }

            @Override
            public void onResponse(String response) {
                // On success the countdown keeps running, and resend stays blocked until it ends.
                AT_Toast.AT_Toast("验证码已发送");
            }

            @Override
            public void Errordata(String errorData) {
                stopCountdown();
                // The error body is read as an ErrorBean, and its msg is shown to the user.
                ErrorBean errorBean = new Gson().fromJson(errorData, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    private void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        at_edtext_send.setText("60s");
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. For example, 59,980 ms left shows "59s".
                at_edtext_send.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The countdown ends through stopCountdown, so its reset matches the one after a
                // failure.
                stopCountdown();
            }
        };
        timer.start();
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        counting = false;
        at_edtext_send.setText("重新发送");
    }

    private static String mask(String phone) {
        // With 11 or more characters, the code keeps the first three and everything from index 7
        // on. For example, "13812345678" becomes "138****5678". A shorter value is returned as it
        // is, and null becomes "null".
        if (phone != null && phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return "" + phone;
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    /**
     * onTextSend fires on each code request, onNext receives a 6-character code, and dismiss fires
     * only on the cancel button.
     */
    public interface OnTextSendListener {
        void onTextSend();

        void onNext(String authCode);

        void dismiss();
    }
}
