/*
 * Connects a layout holding a list and a button to a TruckLineChannelVM. The view model's items
 * drive a RecyclerView through a library adapter built from its itemView and onItemClickCommand,
 * and the button's click goes to onClick. The items list is registered as observable slot 0, so a
 * list change reaches onFieldChange, sets bit 0x1 and requests a rebind, and executeBindings then
 * reads the view model again and resets the adapter. setViewModel sets bit 0x2, which also rewires
 * the button. Only a full invalidate (bit 0x4) installs the linear layout manager.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.ui.car.truck.TruckLineChannelVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

/**
 * Binds fragment_truck_line_channel to a TruckLineChannelVM: the via points in a list (a tap
 * toggles one) and an add button that opens the area picker.
 */
public class FragmentTruckLineChannelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view is found by its binding marker and none is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private TruckLineChannelVM mViewModel;
    // Bit 0x1: viewModel.items; bit 0x2: view model; bit 0x4: full rebind.
    private long mDirtyFlags = -1L;

    public FragmentTruckLineChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 items.
        super(bindingComponent, root, 1);
        // Three views are mapped: root 0, list 1 and button 2. Each of them has its marker tag
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first full pass sets the layout manager, adapter and click command before any data
        // change can arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes every mask in executeBindings (0x7, 0x6 and 0x4), so a full invalidate
            // rebuilds everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TruckLineChannelVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TruckLineChannelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in masks 0x7 and 0x6 but not in 0x4, so a new or null view model rebinds the
            // adapter and the button but keeps the current layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered. Any other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<AreaTypeInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<AreaTypeInfo> ViewModelItems, int fieldId) {
        // Only BR._all marks the list dirty. Any other id returns false and leaves the views as
        // they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TruckLineChannelVM viewModel = mViewModel;
        ItemView viewModelItemView = null;
        ObservableList<AreaTypeInfo> viewModelItems = null;
        ReplyItemCommand viewModelOnItemClickCommand = null;
        ReplyCommand viewModelOnClick = null;

        // Any of the three bits enters this branch. A list change (0x1) therefore rereads itemView
        // and the item click command along with items.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemView = viewModel.itemView;
                viewModelItems = viewModel.items;
                viewModelOnItemClickCommand = viewModel.onItemClickCommand;
            }
            // This runs even when the view model is null. Registering null drops the listener on
            // the previous list, so that list stops triggering rebinds.
            updateRegistration(0, viewModelItems);
            // The nested check skips reading onClick when only the list changed. For example, 0x1
            // & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
        }
        // The button is rewired only on a view model change or a full invalidate. With a null view
        // model, the command passed is null.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        // Every dirty bit resets the adapter, handing over the list again together with the item
        // view and the click command. With a null view model, all three are null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
    }

    @NonNull
    public static FragmentTruckLineChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTruckLineChannelBinding>inflate(inflater, R.layout.fragment_truck_line_channel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_truck_line_channel, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout fails here,
        // and the message shows its actual tag.
        if (!"layout/fragment_truck_line_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckLineChannelBinding(bindingComponent, view);
    }
}
