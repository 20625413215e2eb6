/*
 * Shows a two-button confirmation dialog and hands the confirming tap to one registered callback.
 * The rest of the screen reaches it only through setonItemClick.
 */
package com.example.cjn.atwlsh.View;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.cjn.atwlsh.R;

/**
 * The credit flow's "leave?" dialog: at_sx_back confirms leaving (the screen's onItemClick),
 * at_sx_dissmiss stays. Centred, full width, closed only by its buttons.
 */
public class AT_SX_Back_Dialog extends AppCompatDialog {

    /**
     * This is null until setonItemClick is called; while it is null, the at_sx_back button only
     * closes the dialog.
     */
    private onItemClick onItemClick;

    public AT_SX_Back_Dialog(@NonNull Activity activity) {
        super(activity, R.style.CENTER_Dialog);
        // The content view must be set here, before the findViewById calls below, or both button
        // lookups would return null.
        setContentView(R.layout.at_sx_back_dialg);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // SOFT_INPUT_ADJUST_NOTHING keeps the window from being resized or moved if a keyboard
            // opens while the dialog shows.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        findViewById(R.id.at_sx_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a callback is set, this branch does not dismiss the dialog, so the callback
                // itself decides whether the dialog closes.
                if (onItemClick != null) {
                    onItemClick.onItemClick();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.at_sx_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setonItemClick(@NonNull onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick();
    }
}
