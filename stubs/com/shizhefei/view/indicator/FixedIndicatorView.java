package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Stand-in for ViewPagerIndicator's FixedIndicatorView (com.shizhefei.view.indicator), which no
 * registry serves: a horizontal row of equally wide tabs (usable in XML). The tabs come from the
 * adapter; tapping one selects it and tells the OnItemSelectedListener; the transition listener
 * restyles every tab for its selection; the scroll bar is drawn under the selected tab and slides
 * along while a page is dragged.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener itemSelectedListener;
    private OnTransitionListener transitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    /** Where the bar stands, in tabs: the selected tab, or between two while dragging. */
    private float barPosition;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter indicatorAdapter) {
        adapter = indicatorAdapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = currentItem;
                    setCurrentItem(position);
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(v, position, pre);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentItem >= count) {
            currentItem = 0;
        }
        setCurrentItem(currentItem);
    }

    @Override
    public void setCurrentItem(int item) {
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        currentItem = item;
        barPosition = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
        restyleTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        barPosition = position + positionOffset;
        restyleTabs();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        restyleTabs();
    }

    public void setScrollBar(ScrollBar bar) {
        scrollBar = bar;
        invalidate();
    }

    /** Gives each tab its share of selection from the bar's place, and redraws the bar. */
    private void restyleTabs() {
        if (transitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float percent = Math.max(0f, 1f - Math.abs(barPosition - i));
                transitionListener.onTransition(getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (scrollBar == null || count == 0) {
            return;
        }
        int from = Math.min((int) barPosition, count - 1);
        int to = Math.min(from + 1, count - 1);
        float offset = barPosition - from;
        View a = getChildAt(from);
        View b = getChildAt(to);
        float center = (a.getLeft() + a.getRight()) / 2f * (1 - offset) + (b.getLeft() + b.getRight()) / 2f * offset;
        int width = scrollBar.getWidth(a.getWidth());
        int height = scrollBar.getHeight(getHeight());
        int left = (int) (center - width / 2f);
        canvas.save();
        scrollBar.draw(canvas, left, getHeight() - height, left + width, getHeight());
        canvas.restore();
    }
}
