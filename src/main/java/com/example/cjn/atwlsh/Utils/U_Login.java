package com.example.cjn.atwlsh.Utils;

import android.app.Activity;

import com.example.cjn.atwlsh.App;

/**
 * Whether the user is logged in: a stored accessToken. Callers open the login screen themselves
 * when it is false (AT_Home_Fragment also asks this on every start and resume).
 */
public class U_Login {
    public static boolean Initent_Login(Activity activity) {
        String token = App.settings.getString("accessToken", "");
        return token != null && !token.equals("");
    }
}
