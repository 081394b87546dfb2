// Stand-in for com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory (the MVVM helper
// library is not served): the factory argument of BindingCollectionAdapters.setAdapter (the bindings pass null).
package com.kelin.mvvmlight.collectionadapter.factories;

import android.widget.AdapterView;

import com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;

public interface BindingAdapterViewFactory {
    <T> BindingListViewAdapter<T> create(AdapterView adapterView, ItemView itemView);
}
