package com.example.cjn.atwlsh.View.ScrillView;

import android.content.Context;

/**
 * Screen size helpers for the shop tab's search bar.
 */
public class CommonUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
