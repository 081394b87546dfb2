// Stand-in for com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters (the MVVM helper
// library is not served): the binding adapters that put a BindingRecyclerViewAdapter and a layout manager on
// a RecyclerView.
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

public class BindingRecyclerViewAdapters {

    /**
     * Reuses the adapter already on the view when it is one of ours; otherwise makes a plain one. Without an
     * item view there is nothing to show and the adapter is taken off. The bindings pass null for the factory,
     * item ids and view holder factory arguments, so these are not used.
     * onItemClickCommand runs when a row is clicked; onItemBindCommand runs each time a row is bound.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemView itemView, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory,
                                      ReplyItemCommand<Integer, View> onItemClickCommand,
                                      ReplyItemCommand<Integer, View> onItemBindCommand) {
        if (itemView == null) {
            recyclerView.setAdapter(null);
            return;
        }
        RecyclerView.Adapter current = recyclerView.getAdapter();
        BindingRecyclerViewAdapter<T> adapter;
        if (current instanceof BindingRecyclerViewAdapter) {
            adapter = (BindingRecyclerViewAdapter<T>) current;
            adapter.setItemView(itemView);
        } else {
            adapter = new BindingRecyclerViewAdapter<>(itemView);
        }
        adapter.setOnItemClickCommand(onItemClickCommand);
        adapter.setOnItemBindCommand(onItemBindCommand);
        adapter.setItems(items);
        if (adapter != current) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
