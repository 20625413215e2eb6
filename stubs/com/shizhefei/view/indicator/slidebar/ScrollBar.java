package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * Stand-in for ViewPagerIndicator's ScrollBar (com.shizhefei.view.indicator.slidebar), which no
 * registry serves: the mark an indicator draws under its selected tab.
 */
public interface ScrollBar {
    /** Height of the mark for a tab of the given height. */
    int getHeight(int tabHeight);

    /** Width of the mark for a tab of the given width. */
    int getWidth(int tabWidth);

    /** Draws the mark into the given box. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
