package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ViewPagerIndicator's Indicator interface (com.shizhefei.view.indicator), which no
 * registry serves: a row of tabs built from an adapter, one of them selected, which
 * IndicatorViewPager keeps in step with a ViewPager.
 */
public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    /** Selects a tab (no listener call). */
    void setCurrentItem(int item);

    /** Follows a page drag: position plus the fraction dragged towards the next one. */
    void onPageScrolled(int position, float positionOffset);

    /** Told when the user taps a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Supplies the tab views. */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Restyles a tab view; selectPercent is 1 for the selected tab, 0 for the others, in between while dragging. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
