package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for ViewPagerIndicator's DrawableBar (com.shizhefei.view.indicator.slidebar), which no
 * registry serves: a bar under the selected tab painted with a drawable resource, as high and wide
 * as the drawable says (at most the tab's size).
 */
public class DrawableBar implements ScrollBar {
    private final Drawable drawable;

    public DrawableBar(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public int getHeight(int tabHeight) {
        return Math.min(drawable.getIntrinsicHeight(), tabHeight);
    }

    @Override
    public int getWidth(int tabWidth) {
        return Math.min(drawable.getIntrinsicWidth(), tabWidth);
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
