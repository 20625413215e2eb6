package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.cjn.atwlsh.R;

/**
 * A dialog in the middle of the screen, 80% of its width; the caller sets its content view.
 */
public class CENTER_Dialog extends AppCompatDialog {

    public CENTER_Dialog(Context context) {
        super(context, R.style.CENTER_Dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
