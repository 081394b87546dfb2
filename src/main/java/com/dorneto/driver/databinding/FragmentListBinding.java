/*
 * Binds the fragment_list layout to a ListVM. A new view model or a change in one of its
 * observables sets a bit in mDirtyFlags and asks for a rebind. executeBindings then copies and
 * clears the flags under the lock. It reads only the view-model members whose masks meet those
 * bits, moves the listeners onto the current pageStatus and items, and pushes the values into the
 * loading frame and the RecyclerView. The static inflate and bind methods check the root tag and
 * build the binding, whose constructor invalidates everything so the first pass fills every view.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DictInfo;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.support.widget.loading.ViewBindingAdapter;
import com.dorneto.driver.ui.common.ListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

/**
 * Binds fragment_list to a ListVM: the page state frame (pageStatus, onEmptyRetryCommand) around a
 * RecyclerView of the dictionary items. Bits: 0x1 pageStatus, 0x2 items, 0x4 the view model, 0x8 a
 * full invalidate.
 */
public class FragmentListBinding extends ViewDataBinding {
    /**
     * Both statics are passed to mapBindings as null, so only the views tagged by the layout are
     * mapped, with no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LoadingFrameLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    /**
     * It may be null, and executeBindings then leaves every read value at null or 0.
     */
    @Nullable
    private ListVM mViewModel;

    public FragmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots (0 pageStatus, 1 items) and three bound views, indices 0 to 2.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask below, so a full invalidate also sets the layout manager.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * This returns true from construction on, since the field starts at all ones, and stays true
     * until executeBindings clears the flags.
     */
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
            setViewModel((ListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 is in masks 0xc, 0xd and 0xe but not in 0x8. A new or null view model therefore rereads
     * the retry command, pageStatus, items, item view and click command, and keeps the layout
     * manager; 0x4 & 0x8 = 0.
     */
    public void setViewModel(@Nullable ListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is pageStatus, 1 is items. Any other
     * slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<DictInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the field dirty. Any other id returns false, so the views keep their
     * values.
     */
    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<DictInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A change that arrives while views are being updated sets fresh bits after this reset and
        // gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final ListVM viewModel = mViewModel;
        // viewModel.onEmptyRetryCommand
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        // viewModel.pageStatus
        ObservableInt viewModelPageStatus = null;
        // viewModel.pageStatus.get()
        int viewModelPageStatusGet = 0;
        // viewModel.items
        ObservableList<DictInfo> viewModelItems = null;
        // viewModel.itemView
        ItemView viewModelItemView = null;
        // viewModel.onItemClickCommand
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;

        // 0xf covers all four flags, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }
            }
            // Mask 0xd is pageStatus, view model and full invalidate. pageStatusGet stays 0 when
            // the view model or its field is null, and 0 is then passed to changeLoadingStatus.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                updateRegistration(0, viewModelPageStatus);

                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
            // Mask 0xe is items, view model and full invalidate. An items-only change gives 0x2 &
            // 0xe = 0x2, so this block runs, while 0x2 & 0xd = 0 leaves pageStatus unread.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                }
                // Registering null drops the listener on a previous view model's list.
                updateRegistration(1, viewModelItems);
            }
        }
        // 0xc lacks 0x1 and 0x2, so the retry command is rebound only on a view-model change or a
        // full invalidate, never on an observable change.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The layout manager is set only on a full invalidate.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        // The adapter gets the item view, the items list and the click command. The factory, item
        // ids, view holder factory and second item command are passed as null. Because 0x2 is in
        // this mask, any change to the items list resets the adapter.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This uses the default DataBindingComponent and lets DataBindingUtil inflate and bind in one
     * step.
     */
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentListBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the view is inflated detached and then passed through bind, so its root tag
     * is still checked.
     */
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
    }

    /**
     * This uses the default DataBindingComponent; the tag check lives in the overload below.
     */
    @NonNull
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_list carries this tag; any other view throws.
        if (!"layout/fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageStatus
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
