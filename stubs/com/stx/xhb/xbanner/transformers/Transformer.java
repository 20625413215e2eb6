package com.stx.xhb.xbanner.transformers;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for XBanner's Transformer (com.stx.xhb.xbanner.transformers), which no registry
 * serves: how banner pages look while they slide. Only Default, the plain side-by-side slide.
 */
public enum Transformer {
    Default;

    /** The ViewPager page transformer for this kind; null means the plain slide. */
    public ViewPager.PageTransformer create() {
        return null;
    }
}
