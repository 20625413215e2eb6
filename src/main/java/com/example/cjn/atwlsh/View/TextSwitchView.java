/*
 * Rotates strings on the main looper. setResources shows the first string without animation.
 * setTextStillTime posts next, which advances index modulo the array length, animates to that
 * string and re-posts itself. Attaching to a window re-arms a started rotation, and detaching
 * removes pending posts.
 */
package com.example.cjn.atwlsh.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line ticker: shows the given strings one after another, each for setTextStillTime ms,
 * sliding the next one in from below.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] resources = new String[0];
    private int index = 0;
    private long stillTime = 3000L;
    private boolean started = false;

    /**
     * next re-posts itself even when resources is empty, so strings set later are picked up. For
     * example, with three strings, index runs 0, 1, 2, 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (resources.length > 0) {
                index = (index + 1) % resources.length;
                setText(resources[index]);
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        super(context);
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFactory(this);
        // The new text slides in from one view height below, and the old text slides out to one
        // height above; each slide takes 400 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * The strings to rotate; the first is shown at once.
     */
    public void setResources(String[] res) {
        // A null array becomes an empty one, so next can always read its length. Setting new
        // strings restarts at index 0.
        resources = res == null ? new String[0] : res;
        index = 0;
        if (resources.length > 0) {
            // setCurrentText shows the first string without running the slide animations.
            setCurrentText(resources[0]);
        }
    }

    /**
     * How long each string stays; starts the rotation.
     */
    public void setTextStillTime(long time) {
        stillTime = time;
        // Removing the pending post first keeps repeated calls from running two rotation loops
        // side by side.
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
        started = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // started means that attaching resumes only a rotation that setTextStillTime had begun.
        if (started) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
