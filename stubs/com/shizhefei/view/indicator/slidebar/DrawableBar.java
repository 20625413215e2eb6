package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for ViewPagerIndicator's DrawableBar (com.shizhefei.view.indicator.slidebar), which no
 * registry serves: a bar under the selected tab painted with a drawable resource, as high and wide
 * as the drawable says (else 2dp high, the tab's width).
 */
public class DrawableBar implements ScrollBar {
    private final Drawable drawable;
    private final int defaultHeight;

    public DrawableBar(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        defaultHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getHeight(int tabHeight) {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? Math.min(h, tabHeight) : defaultHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? Math.min(w, tabWidth) : tabWidth;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }
}
