/*
 * Connects the order list layout to a TaxiOrderListVM through a 64-bit dirty mask, one bit per
 * input as listed in the flag mapping at the end. setViewModel, invalidateAll and the observable
 * callbacks under onFieldChange only set bits and ask for a rebind. executeBindings then takes the
 * mask, rereads just the view-model fields whose bits are set, and pushes them through binding
 * adapters to a LoadingFrameLayout, a SmartRefreshLayout and a RecyclerView. Every public bind
 * path checks the root view's tag before it builds the binding.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.support.widget.loading.ViewBindingAdapter;
import com.dorneto.driver.ui.order.TaxiOrderListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LoadingFrameLayout mboundView1;
    @Nullable
    private TaxiOrderListVM mViewModel;

    public FragmentOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots this binding watches, local field ids 0 to 3.
        // These are the same ids used by onFieldChange and by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Collects the four tagged views into an array indexed 0 to 3, cast below. With sIncludes
        // and sViewsWithIds null, there are no included layouts and no views found by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, so the first pass binds every view, including the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 5 (0x20) is set, yet every apply test in executeBindings (0x30, 0x32, 0x34,
            // 0x38, 0x31, 0x20) includes it. So a full invalidation still rebinds each view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, so the caller can tell that the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((TaxiOrderListVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TaxiOrderListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 (0x10) appears in each read mask except 0x20 alone. A new view model therefore
            // rereads all fields and commands but does not reapply the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TaxiOrderListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration: 0 isRefreshing, 1 pageStatus,
        // 2 isLoadingmore, 3 items. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingmore((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((ObservableList<TripAndPassengerInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only BR._all marks this observable dirty. Any other id returns false and leaves the
        // views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadingmore(ObservableField<Boolean> ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported on the items list sets bit 3. That bit falls under mask 0x38, so the
     * adapter is set again with the current list.
     */
    private boolean onChangeViewModelItems(ObservableList<TripAndPassengerInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under one lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.items
        ObservableList<TripAndPassengerInfo> viewModelItems = null;
        // viewModel.onEmptyRetryCommand
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        // viewModel.itemView
        ItemView viewModelItemView = null;
        // viewModel.onLoadMoreCommand
        ReplyCommand viewModelOnLoadMoreCommand = null;
        // viewModel
        final TaxiOrderListVM viewModel = mViewModel;
        // viewModel.isRefreshing
        ObservableField<Boolean> viewModelIsRefreshing = null;
        // viewModel.pageStatus
        ObservableInt viewModelPageStatus = null;
        // viewModel.onRefreshCommand
        ReplyCommand viewModelOnRefreshCommand = null;
        // viewModel.isLoadingmore
        ObservableField<Boolean> viewModelIsLoadingmore = null;
        // viewModel.onItemClickCommand
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        // viewModel.isRefreshing.get()
        Boolean viewModelIsRefreshingGet = null;
        // viewModel.isRefreshing.get(), null taken as false
        boolean safeUnboxViewModelIsRefreshingGet = false;
        // viewModel.pageStatus.get()
        int viewModelPageStatusGet = 0;
        // viewModel.isLoadingmore.get()
        Boolean viewModelIsLoadingmoreGet = null;
        // viewModel.isLoadingmore.get(), null taken as false
        boolean safeUnboxViewModelIsLoadingmoreGet = false;

        // 0x3f covers all six bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The three commands are plain fields, not observables. They are reread only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the list listener in slot 3 onto the current items. When the view model is
                // null it passes null, which leaves slot 3 with nothing to watch.
                updateRegistration(3, viewModelItems);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                updateRegistration(0, viewModelIsRefreshing);

                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
                // safeUnbox maps a null Boolean to false. With no view model or no isRefreshing
                // value, setRefresh receives false.
                safeUnboxViewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }
                updateRegistration(1, viewModelPageStatus);

                // A null pageStatus leaves the status at 0, and that 0 is what changeLoadingStatus
                // receives.
                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingmore
                    viewModelIsLoadingmore = viewModel.isLoadingmore;
                }
                updateRegistration(2, viewModelIsLoadingmore);

                if (viewModelIsLoadingmore != null) {
                    // read viewModel.isLoadingmore.get()
                    viewModelIsLoadingmoreGet = viewModelIsLoadingmore.get();
                }
                safeUnboxViewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmoreGet);
            }
        }
        // Each apply block tests the same mask as its read block. This way a view is only written
        // with values read in this pass, never with the null defaults above.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on 0x20, so the linear layout manager is set once per full invalidation
            // and not on every view-model swap.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The adapter gets the item layout, the list and the item click command; the remaining
            // adapter options are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Applies the unboxed isLoadingmore, false when it is missing, to the refresh layout's
            // load-more state.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, safeUnboxViewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, safeUnboxViewModelIsRefreshingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOrderListBinding>inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result. bind still
        // requires the expected root tag.
        return bind(inflater.inflate(R.layout.fragment_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag, so a view from any other layout, or one with no tag,
        // is rejected with its actual tag in the message.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isRefreshing
        flag 1 (0x2L): viewModel.pageStatus
        flag 2 (0x4L): viewModel.isLoadingmore
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
