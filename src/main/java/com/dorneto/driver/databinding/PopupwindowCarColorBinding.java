/*
 * Keeps a colour ListView in step with a CarColorVM. setViewModel, invalidateAll and the list
 * listener in slot 0 set bits in mDirtyFlags under the object lock, and those bits choose what
 * executeBindings redoes. The click command is redone when the model is new, and the adapter
 * whenever the model or its item list changes. The static inflate and bind methods build an
 * instance around popupwindow_car_color.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarColor;
import com.dorneto.driver.ui.car.CarColorVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds popupwindow_car_color to a CarColorVM: the colour list, each row an item_car_color, and a
 * tap handed to viewModel.onItemClickCommand with the row position.
 */
public class PopupwindowCarColorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only the ListView receives bindings; the LinearLayout root is held but never written.
     */
    @NonNull
    private final ListView mboundView1;
    @Nullable
    private CarColorVM mViewModel;
    // Bit 0x1: viewModel.items; bit 0x2: view model; bit 0x4: full rebind.
    private long mDirtyFlags = -1L;

    public PopupwindowCarColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 items.
        super(bindingComponent, root, 1);
        // mapBindings collects two views but there is only one listener slot, because only the
        // item list is observed. itemView and the click command are read as plain fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit, which both masks include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Other ids return false, and a value that is not a CarColorVM
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CarColorVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 selects both the click-command branch and the adapter branch, so a new model
     * replaces the listener and the whole list adapter.
     */
    public void setViewModel(@Nullable CarColorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<CarColor>) object, fieldId);
        }
        return false;
    }

    /**
     * A BR._all report marks 0x1 and asks for a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelItems(ObservableList<CarColor> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared in one locked step, so a list change during the pass
     * requests another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarColorVM viewModel = mViewModel;
        ItemView viewModelItemView = null;
        ObservableList<CarColor> viewModelItems = null;
        ReplyCommand viewModelOnItemClickCommand = null;

        // itemView and items are read under the same mask, so an item-list change re-reads
        // itemView too. With a null model, both stay null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemView = viewModel.itemView;
                viewModelItems = viewModel.items;
            }
            // Moves the list listener onto the current items, or removes it when they are null, so
            // changes to a replaced list stop marking this binding.
            updateRegistration(0, viewModelItems);
            // Example: an item added to items gives dirtyFlags = 0x1. 0x7 matches and 0x6 does
            // not, so the adapter is re-set with the new list and the click listener is left
            // alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.kelin.mvvmlight.bindingadapter.listview.ViewBindingAdapter.onItemClickCommand(this.mboundView1, viewModelOnItemClickCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The row layout comes from itemView through toItemViewArg. The four null arguments
            // pass no factory, item view, id or enabled callbacks.
            BindingCollectionAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingAdapterViewFactory) null, (ItemView) null, (BindingListViewAdapter.ItemIds) null, (BindingListViewAdapter.ItemIsEnabled) null);
        }
    }

    @NonNull
    public static PopupwindowCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupwindowCarColorBinding>inflate(inflater, R.layout.popupwindow_car_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupwindowCarColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupwindowCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popupwindow_car_color, null, false), bindingComponent);
    }

    @NonNull
    public static PopupwindowCarColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged as this layout's root is accepted; any other view throws before a binding
     * is built.
     */
    @NonNull
    public static PopupwindowCarColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/popupwindow_car_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowCarColorBinding(bindingComponent, view);
    }
}
