/*
 * Login screen that takes a phone number and a six-character verification code. Watchers on both
 * fields and the agreement checkbox each set one flag, and every change calls denglu, which
 * combines the flags into isall and switches the login button's background. The code button starts
 * a 60-second countdown and requests a code. The login button, once isall holds, posts the
 * credentials, saves the returned profile and opens either the login success screen or the ID
 * photo step. onPause stops a running countdown and enables the code button again.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Login_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.Utils.Y_Toast;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AT_Longin_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_login_phone_et)
    EditText at_login_phone_et;
    @BindView(R.id.at_login_password_et)
    EditText at_login_password_et;
    @BindView(R.id.at_login_code)
    TextView at_login_code;
    @BindView(R.id.at_login)
    TextView at_login;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    /**
     * The countdown timer and its task are non-null only while a countdown runs; both are cleared
     * when it ends or in onPause.
     */
    private TimerTask timerTask;
    private Timer timer1;
    /**
     * isphone, ispass and ischock each track the validity of one input. isall is true only when
     * all three are true, and it gates the login button.
     */
    public boolean isphone = false;
    public boolean ispass = false;
    public boolean ischock = false;
    public boolean isall = false;

    public AT_Longin_Activity() {

    }

    /**
     * Starts the screen without extras, so the phone field starts empty.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Started by AT_Phone_Activity with the number typed there, which prefills the phone field, and
     * the login_my_phone value it was given.
     */
    public static void newInstance(Context context, String phone, String login_my_phone) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Longin_Activity.class);
        bundle.putString("phone", phone);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)          // 状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)                // 解决状态栏和布局重叠问题
                .statusBarColor(R.color.cffffff)     // 状态栏颜色，不写默认透明色
                .init();
        at_title_tv.setText(R.string.at_login_title);
        // Registers the two watchers and the checkbox listener. Until one of them fires, all flags
        // stay false, so isall is false.
        phone();
        // Set after the watchers are in place, so the prefilled number is checked like a typed one.
        if (getIntent().getStringExtra("phone") != null) {
            at_login_phone_et.setText(getIntent().getStringExtra("phone"));
        }
    }

    public void phone() {
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                Utils.isMobileNum(s.toString());
                // isphone is recomputed on every edit and the button is re-evaluated, so deleting
                // one digit from a valid number turns login off again.
                if (Utils.isMobileNum(s.toString())) {
                    isphone = true;
                    denglu();
                } else {
                    isphone = false;
                    denglu();
                }
            }
        });
        at_login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                LogE.LogAllE("输入监听" + s.length());

                // Exactly six characters count as a complete code: "123456" sets ispass, while
                // "12345" or "1234567" clears it. Only the length is checked, not the characters.
                if (s.length() == 6) {
                    ispass = true;
                    denglu();
                } else {
                    ispass = false;
                    denglu();
                }
            }
        });
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The agreement box feeds the same check, so unticking it turns login off even
                // when the phone and code are valid.
                if (isChecked) {
                    ischock = true;
                    denglu();
                } else {
                    ischock = false;
                    denglu();
                }
            }
        });
    }

    /**
     * Holds the last parsed login response and is replaced on each successful login.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    /**
     * True while no countdown runs. jishi60 sets it to false until the countdown ends or onPause
     * resets it, which blocks repeated code requests.
     */
    boolean timeok = true;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!isphone) {
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1));
            isall = false;
        } else if (!ispass) {
            LogE.LogE("验证码不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1));
            isall = false;
        } else if (!ischock) {
            LogE.LogE("请勾选协议");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login1));
            isall = false;
        } else {
            at_login.setBackground(getResources().getDrawable(R.drawable.at_login2));
            isall = true;
        }
    }

    @OnClick({R.id.at_title_back, R.id.at_login_code, R.id.at_login, R.id.at_login_chebox, R.id.at_login_a})
    public void onclick(View view) {
        switch (view.getId()) {
            // Clicks on at_login_a and on the checkbox do nothing here; the checkbox state is
            // handled by its change listener.
            case R.id.at_login_a:
                break;
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_login_chebox:
                break;
            case R.id.at_login_code:
                // A valid number is required before any code request. While timeok is false, taps
                // only produce a log line.
                if (!isphone) {
                    Y_Toast.ToastOne("请输入一个正确的手机号");
                } else {
                    if (timeok) {
                        LogE.LogE("60秒一次点击");
                        // The countdown starts before the request is sent, so timeok is already
                        // false if the user taps again while the request is running.
                        jishi60();
                        Api_Code(at_login_phone_et.getText().toString());
                    }
                    LogE.LogE("点击生效");
                }
                break;
            case R.id.at_login:
                // Taps do nothing until isall is true; both values are trimmed of surrounding
                // whitespace before sending.
                if (isall) {
                    Api_login(at_login_phone_et.getText().toString().trim(), at_login_password_et.getText().toString().trim());
                }
                break;

        }
    }

    /**
     * Posts the phone number with authType "login" and a fresh random key16 value. Every outcome
     * only closes the loading dialog, so neither success nor failure is shown to the user.
     */
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap hashMap = new HashMap();
        String randomValue = Utils.getRandomValue();
        AESUtil.encrypt(phone, randomValue);
        hashMap.put("key16", randomValue);
        hashMap.put("authType", "login");
        hashMap.put("phone", phone + "");
        OkhttpUtil.okHttpPost("https://www.loan-service.example/smileCashLoanApi/public/authCode", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });
    }

    /**
     * Posts the phone and code together with the flavor channel and the "android" source. A
     * success response is parsed into AT_Login_Entry, and its profile fields are written through
     * App.editor.
     */
    public void Api_login(String phone, String authCode) {
        LogE.LogE("走了吗");
        ShowLoadDialog();
        HashMap hashMap = new HashMap();
        String randomValue = Utils.getRandomValue();
        AESUtil.encrypt(phone, randomValue);
        hashMap.put("key16", randomValue);
        hashMap.put("authType", "login");
        hashMap.put("phone", phone + "");
        hashMap.put("authCode", authCode + "");
        hashMap.put("phoneChannelCode", "" + Utils.getFlavor(this));
        hashMap.put("registerSource", "android");
        OkhttpUtil.okHttpPost("https://www.loan-service.example/smileCashLoanApi/customer/login", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The response must hold data with both baseInfo and certifyInfo, because the
                // getters below are chained without null checks.
                at_login_entry = gson.fromJson(response, AT_Login_Entry.class);
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // All six values are put first and then committed together in one call, before the
                // next screen opens.
                App.editor.commit();
                // Identity already confirmed: nothing to start in the credit flow, so the login
                // success screen (back to MainActivity) follows instead of the ID card photos.
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11")) {
                    AT_Log_OK_Activity.newInstance(AT_Longin_Activity.this);
                } else {
                    AT_PhotoID_Activity.newInstance(AT_Longin_Activity.this);
                }
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                // The error body is parsed as ErrorBean and its msg is shown as a toast.
                Y_Toast.ToastOne(new Gson().fromJson(errorData, ErrorBean.class).getMsg() + "");
            }
        });
    }

    /**
     * Counts down once per second. The first tick runs at once and shows 60, the next shows 59,
     * and so on down to 0 at about 60 seconds. The tick after that, at about 61 seconds, restores
     * the button text, sets timeok and cancels the timer.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                // 每秒在主线程刷新倒计时
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // cnt is read and decremented only inside the posted runnable on the
                            // UI thread, so ticks cannot interleave.
                            if (cnt >= 0) {
                                at_login_code.setText((cnt--) + "秒后重新获取");
                            } else {
                                timeok = true;
                                at_login_code.setText("获取验证码");
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // Any exception from a tick is logged instead of being passed on.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        // With a delay of 0 and a period of 1000 ms, the first tick runs immediately on the
        // Timer's own thread.
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels a running countdown and enables the code button at once, so a
        // new code can be requested on return without waiting.
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
            // 倒计时被中断，恢复获取验证码按钮
            timeok = true;
            at_login_code.setText("获取验证码");
        }
        if (null != timer1) {
            timer1.cancel();
            timer1 = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_login;
    }
}
