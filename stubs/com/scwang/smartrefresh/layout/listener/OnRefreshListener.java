// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (the SmartRefreshLayout 1.x artifact is
// not served): told when a SmartRefreshLayout starts refreshing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
