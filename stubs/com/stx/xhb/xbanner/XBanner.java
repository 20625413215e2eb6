/*
 * Wraps a ViewPager and a bottom row of dots in a FrameLayout. setBannerData inflates and keeps
 * one page per model, then rebuilds the adapter and the dots. The XBannerAdapter fills each page
 * only once: loadPages tracks this in pageLoaded, whichever of setBannerData or loadImage runs
 * last. Auto-play reposts itself every 5000 ms on the main looper while the banner is attached,
 * enabled and has more than one page, stepping forward and wrapping from the last page to the
 * first.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XBanner (com.stx.xhb.xbanner.XBanner), which no registry serves: a carousel (usable
 * in XML) around a support ViewPager. setBannerData inflates one page from the item layout per
 * model; the XBannerAdapter fills each page once; a tap on a page reports its model and position to
 * the OnItemClickListener; with auto-play on and more than one page it moves to the next page every
 * few seconds while attached; a row of points marks the current page.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final LinearLayout pointsLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final List<Boolean> pageLoaded = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlayAble = true;
    private boolean attached;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointsLayout = new LinearLayout(context);
        pointsLayout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        pointsLayout.setPadding(pad, pad, pad, pad);
        addView(pointsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPoint(position);
            }
        });
    }

    /** One page per model, each inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> data) {
        models.clear();
        pages.clear();
        pageLoaded.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final Object model = data.get(i);
            View page = inflater.inflate(layoutResId, viewPager, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            models.add(model);
            pages.add(page);
            pageLoaded.add(false);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        buildPoints();
        loadPages();
        restartAutoPlay();
    }

    /** The adapter that fills each page; pages already built are filled now. */
    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        loadPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlay) {
        autoPlayAble = autoPlay;
        restartAutoPlay();
    }

    public void setPointsIsVisible(boolean visible) {
        pointsLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer.create());
    }

    /** The page built for the model at position. */
    public View getItemView(int position) {
        return pages.get(position);
    }

    private void loadPages() {
        if (bannerAdapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            if (!pageLoaded.get(i)) {
                pageLoaded.set(i, true);
                bannerAdapter.loadBanner(this, models.get(i), pages.get(i), i);
            }
        }
    }

    private void buildPoints() {
        pointsLayout.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < pages.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            pointsLayout.addView(point, lp);
        }
        markPoint(viewPager.getCurrentItem());
    }

    private void markPoint(int selected) {
        for (int i = 0; i < pointsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
            pointsLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (attached && autoPlayAble && pages.size() > 1) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Fills a page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Told when a page is tapped. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
