package com.example.cjn.atwlsh.Entry;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A banner page's model for XBanner: the image URL of one banner of the Shop tab.
 */
public class Beam_Xbanner extends SimpleBannerInfo {
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
