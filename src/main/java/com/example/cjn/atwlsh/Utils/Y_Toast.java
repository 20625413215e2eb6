package com.example.cjn.atwlsh.Utils;

import android.widget.Toast;

import com.example.cjn.atwlsh.App;

/**
 * Short toasts on the application context: ToastAll shows a new one each time, ToastOne replaces
 * the one still showing.
 */
public class Y_Toast {
    private static Toast toast;

    public static void ToastAll(String msg) {
        Toast.makeText(App.getIntance(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastOne(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getIntance(), "" + msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
