package com.example.cjn.atwlsh.Adapter;

import android.content.Context;

/**
 * Shops of other cities on the Shop tab (index/otherShopInfo): the same two-to-a-row grid as
 * AT_Home_FuJin_Adapter.
 */
public class AT_Home_YiDi_Adapter extends AT_Home_FuJin_Adapter {
    public AT_Home_YiDi_Adapter(Context context) {
        super(context);
    }
}
