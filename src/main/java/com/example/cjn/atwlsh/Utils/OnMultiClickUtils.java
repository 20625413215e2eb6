package com.example.cjn.atwlsh.Utils;

import android.content.Context;

/**
 * Guards actions against double taps: isMultiClickClick is true when the tap may go ahead, i.e.
 * the previous accepted tap was at least a second ago.
 */
public class OnMultiClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = 0;

    public static boolean isMultiClickClick(Context context) {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
