// Stand-in for com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory
// (the MVVM helper library is not served): the factory argument of BindingRecyclerViewAdapters.setAdapter (the
// bindings pass null).
package com.kelin.mvvmlight.collectionadapter.recyclerview.factories;

import android.support.v7.widget.RecyclerView;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;

public interface BindingRecyclerViewAdapterFactory {
    <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemView itemView);
}
