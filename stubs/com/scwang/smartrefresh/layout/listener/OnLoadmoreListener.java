// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener (the SmartRefreshLayout 1.x artifact
// is not served): told when a SmartRefreshLayout starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(SmartRefreshLayout refreshLayout);
}
