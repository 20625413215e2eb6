package com.example.cjn.atwlsh.Utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The look of the one-key login page; the service's default page is used.
 */
public class ConfigUtils {
    public static ShanYanUIConfig getCJSConfig(Context context, String type) {
        return new ShanYanUIConfig.Builder().build();
    }
}
