package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import java.util.List;

/**
 * One page of a paged reply: its items and whether it is the last page.
 */
public class ListPage<T> {
    private List<T> list;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
