// Stand-in for com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter (the MVVM helper library is not
// served): a ListView adapter that inflates the item layout through data binding, sets the item variable
// and follows the changes of an ObservableList.
package com.kelin.mvvmlight.collectionadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class BindingListViewAdapter<T> extends BaseAdapter {

    /** Gives a row its stable id. */
    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    /** Says whether a row can be clicked. */
    public interface ItemIsEnabled<T> {
        boolean isEnabled(int position, T item);
    }

    private ItemView itemView;
    private List<T> items;
    private LayoutInflater inflater;

    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            };

    public BindingListViewAdapter(ItemView itemView) {
        this.itemView = itemView;
    }

    public void setItemView(ItemView itemView) {
        this.itemView = itemView;
        notifyDataSetChanged();
    }

    /** Follows the new list when it is an ObservableList, and stops following the old one. */
    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
        }
        this.items = items;
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is always its position in this stub: no ItemIds is ever handed to the
        // adapter, and no ItemIsEnabled either, so every row stays enabled. The library's adapter
        // asks a set ItemIds for the id and uses the position only when none is set.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            binding = DataBindingUtil.inflate(inflater, itemView.layoutRes(), parent, false);
        }
        binding.setVariable(itemView.bindingVariable(), getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
