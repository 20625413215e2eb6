/*
 * Runs the phone-number step of the login flow. initView reads the login_my_phone value passed in
 * by newInstance, stamps the time label and installs a text watcher. On each edit the watcher sets
 * isphone from Utils.isMobileNum and recolours the login button through denglu. A login tap while
 * isphone is true posts the number to the server, and the reply decides whether the sign-in or the
 * register screen opens. Both screens receive the typed number and login_my_phone.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Phone_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.RSA.AESUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * ===== @description: 手机号 =========
 */
public class AT_Phone_Activity extends BaseActivity {


    @BindView(R.id.at_login_phone_et)//手机号
            EditText at_login_phone_et;
    @BindView(R.id.at_login)//登陆
            TextView at_login;
    @BindView(R.id.at_phone_clear)//清除
            RelativeLayout at_phone_clear;
    @BindView(R.id.at_phone_time)//时间
            TextView at_phone_time;
    /**
     * Set in initView to the current instance, so it points at the most recently created one
     * until that one is destroyed.
     */
    public static AT_Phone_Activity at_phone_activity;
    /**
     * Received under the key login_my_phone and passed unchanged to whichever screen the server
     * reply selects.
     */
    String login_my_phone = "";
    /**
     * Written only by the text watcher and read by onclick, so it reflects the text as of the last
     * edit.
     */
    public boolean isphone = false;//是否是手机号

    @Override
    public int getLayoutId() {
        return R.layout.at_phone;
    }


    @Override
    public void initView() {
        //初始化沉浸式
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f) //修改字体颜色
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_phone_activity = this;//存放当前实例
        Bundle bundle = this.getIntent().getExtras();//获得传递进来的参数
        // The key matches the one newInstance puts into the bundle.
        login_my_phone = bundle.getString("login_my_phone");
        LogE.LogE("传过来参数" + login_my_phone);
        // Appending an empty string hands setText the string form of whatever dataTime returns.
        at_phone_time.setText(Utils.dataTime() + "");
        phone();

    }


    //手机号监听
    public void phone() {
        // Only afterTextChanged acts. It runs after every change, including the setText("") of the
        // clear button, so clearing also hides the clear icon and sets isphone back to false.
        at_login_phone_et.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear button's layout space, so the row does not shift as
                // text comes and goes.
                if (s.length() > 0) {
                    at_phone_clear.setVisibility(View.VISIBLE);
                } else {
                    at_phone_clear.setVisibility(View.INVISIBLE);
                }
                LogE.LogAllE("输入监听" + s.length());
                LogE.LogAllE("是否是手机号" + Utils.isMobileNum(s.toString()));
                // Both branches call denglu so the button background tracks every edit. For
                // example, typing the last digit of a valid number switches to the valid drawable,
                // and deleting one digit switches it back.
                if (Utils.isMobileNum(s.toString())) {
                    isphone = true;
                    denglu();
                } else {
                    isphone = false;
                    denglu();
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    /**
     * 手机号登陆
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        // Only the background changes. The button stays clickable, and it is onclick that ignores
        // taps while isphone is false.
        if (!isphone) {//判断手机号
            LogE.LogE("手机号不正确");
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));//背景
        } else {
            at_login.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));//背景
        }

    }

    /**
     * oncilck 监听
     */

    @OnClick({R.id.at_title_back, R.id.at_login, R.id.at_phone_clear})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back: //返回按钮
                finish();
                break;
            case R.id.at_login: //登陆
                //登陆前的判断
                if (isphone) {
                    // The trimmed text is sent. A tap with an invalid number does nothing and
                    // shows no message.
                    Api_usernameIsExist(at_login_phone_et.getText().toString().trim());
                }
                break;
            case R.id.at_phone_clear: //手机号清除
                at_login_phone_et.setText("");
                break;

        }
    }

    //判断用户名是否存在跳转
    AT_Phone_Entry errorBean = new AT_Phone_Entry();

    public void Api_usernameIsExist(String etphone) {
        // The loading dialog opened here is closed in each of the three callbacks, whichever one
        // the request ends in.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        //生成16位随机key
        String key = Utils.getRandomValue();
        //用这个key加密数据
        AESUtil.encrypt(etphone, key);//手机号
        // The form sends the random key under key16 and the trimmed number under phone.
        map.put("key16", key);
        map.put("phone", etphone + "");
        OkhttpUtil.okHttpPost("https://api.shop.example/shopApi/passport/usernameIsExist", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // On a network failure only the dialog is closed, and the user stays on this
                // screen.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response, AT_Phone_Entry.class);
                if (errorBean.getData().isFlag()) { //有用户名跳转到登录
                    // Both target screens get the same two strings: the typed number and the
                    // login_my_phone value this screen received.
                    AT_Longin_Activity.newInstance(AT_Phone_Activity.this, etphone, login_my_phone);
                } else { //没有用户名跳转注册
                    AT_Longin_Activity.newInstance(AT_Phone_Activity.this, etphone, login_my_phone);
                }
            }


            @Override
            public void Errordata(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(response, AT_Phone_Entry.class);
                if (errorBean.getCode().equals("9999")){
                    AT_Longin_Activity.newInstance(AT_Phone_Activity.this, etphone, login_my_phone);
                }
            }
        });
    }


    /**
     * 跳转到登录注册页
     *
     * @param context
     */
    public static void newInstance(Context context, String login_my_phone) {
        // Builds the Intent with the login_my_phone extra that initView reads back under the same
        // key.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Phone_Activity.class);
        bundle.putString("login_my_phone", login_my_phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (at_phone_activity == this) {
            at_phone_activity = null;
        }
        super.onDestroy();
    }
}
