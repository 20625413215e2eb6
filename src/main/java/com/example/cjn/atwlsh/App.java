package com.example.cjn.atwlsh;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.example.cjn.atwlsh.Utils.LogE;
import com.zxy.tiny.Tiny;

/**
 * The application: holds the stored settings (phone, accessToken, ...) for every screen and
 * starts what the screens expect ready: Tiny (image compression) and the one-key login, whose
 * init result goes to Constant.SYcode (1022 = one-key login available).
 */
public class App extends Application {

    /** The one-key login service's app id. */
    public static final String SY_APP_ID = "SY_APP_ID_PLACEHOLDER";

    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;

    private static App instance;

    public static Context getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = getSharedPreferences("atwlsh", MODE_PRIVATE);
        editor = settings.edit();
        Tiny.getInstance().init(this);
        OneKeyLoginManager.getInstance().init(this, SY_APP_ID, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogE.LogE("一键登录初始化： _code==" + code + "   _result==" + result);
                Constant.SYcode = code;
            }
        });
    }
}
