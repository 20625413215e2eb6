package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner.entity), which no registry serves:
 * the base of a banner item model; getXBannerUrl() names the item's image.
 */
public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
