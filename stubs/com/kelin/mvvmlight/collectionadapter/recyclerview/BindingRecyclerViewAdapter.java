// Stand-in for com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter (the MVVM helper
// library is not served): a RecyclerView adapter that inflates the item layout through data binding, sets
// the item variable, follows the changes of an ObservableList and fires the item commands.
package com.kelin.mvvmlight.collectionadapter.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Gives a row its stable id. */
    public interface ItemIds<T> {
        long getItemId(int position, T item);
    }

    /** Wraps a row's binding in a view holder. */
    public interface ViewHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding);
    }

    private static class BindingViewHolder extends RecyclerView.ViewHolder {
        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    private ItemView itemView;
    private List<T> items;
    private ReplyItemCommand<Integer, View> onItemClickCommand;
    private ReplyItemCommand<Integer, View> onItemBindCommand;
    private LayoutInflater inflater;

    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    public BindingRecyclerViewAdapter(ItemView itemView) {
        this.itemView = itemView;
    }

    public void setItemView(ItemView itemView) {
        if (this.itemView != itemView) {
            this.itemView = itemView;
            notifyDataSetChanged();
        }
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

    /** Runs with the row's position and view when a row is clicked. */
    public void setOnItemClickCommand(ReplyItemCommand<Integer, View> onItemClickCommand) {
        this.onItemClickCommand = onItemClickCommand;
    }

    /** Runs with the row's position and view each time a row is bound, so the caller can wire the row's own child views. */
    public void setOnItemBindCommand(ReplyItemCommand<Integer, View> onItemBindCommand) {
        this.onItemBindCommand = onItemBindCommand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemView.layoutRes(), parent, false);
        RecyclerView.ViewHolder holder = new BindingViewHolder(binding);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickCommand != null && position != RecyclerView.NO_POSITION) {
                onItemClickCommand.execute(position, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setVariable(itemView.bindingVariable(), items.get(position));
        binding.executePendingBindings();
        if (onItemBindCommand != null) {
            onItemBindCommand.execute(position, holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
