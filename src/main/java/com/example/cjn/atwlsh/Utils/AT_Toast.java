package com.example.cjn.atwlsh.Utils;

import android.view.Gravity;
import android.widget.Toast;

import com.example.cjn.atwlsh.App;

/**
 * The screens' message toast: centred on the screen, replacing the one still showing.
 */
public class AT_Toast {
    private static Toast toast;

    public static void AT_Toast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getIntance(), "" + msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
