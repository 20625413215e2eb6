package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.0's OnRefreshListener (com.scwang.smartrefresh): told when a refresh starts. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
