/*
 * Binds a DibaOrderListVM to the fragment_diba_order_list layout: a LinearLayout root holding a
 * LoadingFrameLayout and a SmartRefreshLayout that wraps a RecyclerView. Changes arrive through
 * setViewModel and through four observables of the model (isRefreshing, pageStatus, isLoadingmore,
 * items), each of which only sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * swaps those bits for zero under the lock and updates only the views whose mask matches, so one
 * field change touches one view property. The inflate and bind factories all end in the
 * constructor, and bind refuses a root not tagged for this layout.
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
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.support.widget.loading.ViewBindingAdapter;
import com.dorneto.driver.ui.car.diba.DibaOrderListVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentDibaOrderListBinding extends ViewDataBinding {
    /**
     * Stays null: no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null too, because every view this binding keeps carries a binding tag and none is found by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LoadingFrameLayout mboundView1;
    /**
     * Null until setViewModel is called, and may be set back to null; the views then get null
     * commands, false flags, status 0 and no list.
     */
    private DibaOrderListVM mViewModel;
    // Bits 0-3: isRefreshing, pageStatus, isLoadingmore, items; bit 4: view model; bit 5: full rebind.
    private long mDirtyFlags = -1L;

    public FragmentDibaOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots, ids 0 to 3, one per watched field of the view model.
        super(bindingComponent, root, 4);
        // Four view slots, 0 to 3, all filled from binding tags; refreshLayout sits at 2 and
        // recyclerView at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each binding tag after mapping frees the tag for other uses of the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial value with 32 so the first pass is a full rebind, including
        // the layout manager.
        invalidateAll();
    }

    @NonNull
    public static FragmentDibaOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached and handed to bind, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.fragment_diba_order_list, null, false), component);
    }

    @NonNull
    public static FragmentDibaOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return (FragmentDibaOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_diba_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDibaOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root whose tag is not this layout's, or is null, makes bind throw a RuntimeException
        // that shows the actual tag.
        if ("layout/fragment_diba_order_list_0".equals(view.getTag()))
            return new FragmentDibaOrderListBinding(component, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: bit 32 satisfies every mask in executeBindings, so
            // pending field bits need not be kept.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true from construction until the first executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids are reported as not set.
        if (BR.viewModel == variableId) {
            // A non-null object that is not a DibaOrderListVM makes this cast throw
            // ClassCastException.
            this.setViewModel((DibaOrderListVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DibaOrderListVM ViewModel) {
        // Bit 16 makes the next pass reread the commands, item view and list and move the four
        // registrations onto the new model's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DibaOrderListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 match the slot numbers used with updateRegistration; returning true tells
        // the base class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsRefreshing((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeViewModelIsLoadingmore((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsRefreshing(ObservableField<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only BR._all, a change of the whole value, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 2, which only mask 50 tests, so the pass calls only changeLoadingStatus; for
     * example flags 2 give 2 & 50 = 2 and 0 for 48, 56, 49 and 52.
     */
    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is tested by mask 52 alone, so only setLoadMore is called.
     */
    private boolean onChangeViewModelIsLoadingmore(ObservableField<Boolean> ViewModelIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is tested by mask 56 alone, so only the RecyclerView adapter is reset.
     */
    private boolean onChangeViewModelItems(ObservableList<DibaTripAndPeopleInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags under the lock means a change made during this pass sets
        // new bits and triggers another pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Snapshot of the model; the locals after it stay null, false or 0 where the model is null
        // or a block is skipped.
        DibaOrderListVM viewModel = this.mViewModel;
        boolean viewModelIsLoadingmoreGet = false;
        boolean viewModelIsRefreshingGet = false;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        int viewModelPageStatusGet = 0;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        ItemView viewModelItemView = null;
        ObservableList<DibaTripAndPeopleInfo> viewModelItems = null;
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        ObservableField<Boolean> viewModelIsLoadingmore = null;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        ObservableInt viewModelPageStatus = null;
        // 63 is every bit. Each inner mask adds bits 16 and 32 to one field bit, so a model change
        // or full rebind enters every block while a single field change enters only its own.
        if ((dirtyFlags & 63L) != 0L) {
            // Commands are ordinary fields rather than observables, so only bits 16 and 32 (mask
            // 48) reread them.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }
                if (viewModel != null) {
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                }
                if (viewModel != null) {
                    viewModelItemView = viewModel.itemView;
                }
                // Moves the slot 3 listener from the previous list to this one, or removes it when
                // there is no model, so that list changes call onChangeViewModelItems.
                this.updateRegistration(3, viewModel != null ? viewModel.items : null);
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }
            }
            if ((dirtyFlags & 49L) != 0L) {
                // Re-points slot 0 at the current isRefreshing, so later sets on it mark bit 1.
                this.updateRegistration(0, viewModel != null ? viewModel.isRefreshing : null);
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }
                // A null Boolean or an absent field unboxes to false.
                viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            }
            if ((dirtyFlags & 50L) != 0L) {
                this.updateRegistration(1, viewModel != null ? viewModel.pageStatus : null);
                if (viewModel != null) {
                    viewModelPageStatus = viewModel.pageStatus;
                }
                // With no model or no pageStatus, the status passed on stays 0.
                if (viewModelPageStatus != null) {
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                // Re-points slot 2 at the current isLoadingmore in the same way.
                this.updateRegistration(2, viewModel != null ? viewModel.isLoadingmore : null);
                if (viewModel != null) {
                    viewModelIsLoadingmore = viewModel.isLoadingmore;
                }
                viewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmore != null ? viewModelIsLoadingmore.get() : null);
            }
        }
        if ((dirtyFlags & 48L) != 0L) {
            // The imported ViewBindingAdapter here is the loading widget's; the refresh-layout
            // adapter of the same simple name is written out in full.
            ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 50L) != 0L) {
            ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        // Bit 32 alone is checked, so a new view model keeps the existing layout manager.
        if ((dirtyFlags & 32L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 56L) != 0L) {
            // Called on mask 56; null goes in for the adapter factory, item ids, view holder
            // factory and the last item command.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }
        if ((dirtyFlags & 52L) != 0L) {
            // Passes the unboxed isLoadingmore, false when it is absent.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, viewModelIsLoadingmoreGet);
        }
        if ((dirtyFlags & 49L) != 0L) {
            // Passes the unboxed isRefreshing, false when the model or field is missing.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, viewModelIsRefreshingGet);
        }
    }

    static {
        sIncludes = null;
        // No id lookups: mapBindings relies on binding tags alone.
        sViewsWithIds = null;
    }
}
