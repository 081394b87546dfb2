// Stand-in for com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers (the MVVM helper library is
// not served): factories of RecyclerView layout managers for the setLayoutManager binding adapter.
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagers {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /** A vertical LinearLayoutManager. */
    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }
}
