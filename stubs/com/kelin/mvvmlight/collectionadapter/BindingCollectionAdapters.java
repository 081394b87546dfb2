// Stand-in for com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters (the MVVM helper library is
// not served): the binding adapter that puts a BindingListViewAdapter on a ListView.
package com.kelin.mvvmlight.collectionadapter;

import android.widget.Adapter;
import android.widget.AdapterView;

import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;

import java.util.List;

public class BindingCollectionAdapters {

    /**
     * The adapters here take the ItemView itself as their item argument.
     */
    public static ItemView toItemViewArg(ItemView itemView) {
        return itemView;
    }

    /**
     * Reuses the adapter already on the view when it is one of ours; otherwise makes a plain one. Without an
     * item view there is nothing to show and the adapter is taken off. The bindings pass null for the factory,
     * drop-down item view, item ids and item-enabled arguments, so these are not used.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(AdapterView adapterView, ItemView itemView, List<T> items,
                                      BindingAdapterViewFactory factory, ItemView dropDownItemView,
                                      BindingListViewAdapter.ItemIds<T> itemIds,
                                      BindingListViewAdapter.ItemIsEnabled<T> itemIsEnabled) {
        if (itemView == null) {
            adapterView.setAdapter(null);
            return;
        }
        Adapter current = adapterView.getAdapter();
        BindingListViewAdapter<T> adapter;
        if (current instanceof BindingListViewAdapter) {
            adapter = (BindingListViewAdapter<T>) current;
            adapter.setItemView(itemView);
        } else {
            adapter = new BindingListViewAdapter<>(itemView);
        }
        adapter.setItems(items);
        if (adapter != current) {
            adapterView.setAdapter(adapter);
        }
    }
}
