package com.chuanglan.shanyan_sdk.tool;

/**
 * Stand-in for the Shanyan one-key login SDK's ShanYanUIConfig (com.chuanglan.shanyan_sdk), a
 * vendor SDK no registry serves: the look of the authorisation page, made with a Builder. The
 * stand-in has no page to style, so it carries no settings.
 */
public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
