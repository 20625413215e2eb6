package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.0's OnLoadmoreListener (com.scwang.smartrefresh): told when loading the next page starts. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
