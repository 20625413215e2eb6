package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.cjn.atwlsh.R;

/**
 * A sheet at the bottom of the screen, full width; the caller sets its content view.
 */
public class BottomDialog extends AppCompatDialog {

    public BottomDialog(Context context) {
        super(context, R.style.CENTER_Dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
