package com.example.cjn.atwlsh.View;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes: on each layout it compares the window's
 * visible frame with the root view's height; a gap of more than 100 dp means the keyboard is up.
 */
public class KeyBoardShowListener {

    private final Activity activity;

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final int threshold = (int) (100 * activity.getResources().getDisplayMetrics().density);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(r);
                int heightDiff = root.getRootView().getHeight() - r.height();
                boolean isOpen = heightDiff > threshold;
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }
}
