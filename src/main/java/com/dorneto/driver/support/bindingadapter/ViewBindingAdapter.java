package com.dorneto.driver.support.bindingadapter;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding adapters of SmartRefreshLayout, called by the generated bindings. The view models set
 * isRefreshing / isLoadingmore to true inside their commands (the pull has already started) and
 * to false when the load ends, which finishes the refresh or load-more.
 */
public class ViewBindingAdapter {

    public static void onRefreshCommand(SmartRefreshLayout refreshLayout, ReplyCommand onRefreshCommand) {
        refreshLayout.setOnRefreshListener(layout -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

    public static void onLoadMoreCommand(SmartRefreshLayout refreshLayout, ReplyCommand onLoadMoreCommand) {
        refreshLayout.setOnLoadmoreListener(layout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }

    public static void setRefresh(SmartRefreshLayout refreshLayout, boolean isRefreshing) {
        if (!isRefreshing) {
            refreshLayout.finishRefresh();
        }
    }

    public static void setLoadMore(SmartRefreshLayout refreshLayout, boolean isLoadingmore) {
        if (!isLoadingmore) {
            refreshLayout.finishLoadmore();
        }
    }
}
