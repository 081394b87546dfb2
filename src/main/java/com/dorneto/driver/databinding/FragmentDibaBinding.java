/*
 * Binds a DibaVM view model to the fragment_diba layout: a LinearLayout root holding a
 * LoadingFrameLayout, a SmartRefreshLayout around a RecyclerView, a Button and a TextView.
 * setViewModel and the four observable callbacks only OR bits into mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and pushes only the affected values to
 * the views. The view model's isRefreshing, pageStatus, isLoadingmore and items observables are
 * watched through registration slots 0 to 3, which onFieldChange maps back to dirty bits 1, 2, 4
 * and 8. The static factories inflate or wrap a view and refuse one whose root tag does not name
 * this layout.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.support.widget.loading.ViewBindingAdapter;
import com.dorneto.driver.ui.car.diba.DibaVM;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentDibaBinding extends ViewDataBinding {
    /**
     * Always null, as set in the static block: the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.tv_time to slot 5 of the array mapBindings returns, so the constructor can reach
     * that view by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LoadingFrameLayout mboundView1;
    @NonNull
    private final Button mboundView4;
    /**
     * Changed only through setViewModel and may be null; executeBindings then passes null
     * commands, false, 0 and a null list to the views.
     */
    private DibaVM mViewModel;
    // Bits 0-3: isRefreshing, pageStatus, isLoadingmore, items; bit 4: view model; bit 5: full rebind.
    private long mDirtyFlags = -1L;

    public FragmentDibaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable registration slots, ids 0 to 3, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree into a 6-slot array: tagged views land at their binding
        // index 0 to 4, and tv_time lands at 5 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view found by its binding tag has that tag cleared; tvTime, found by id instead,
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.tvTime = (TextView) bindings[5];
        // Marks the root so DataBindingUtil can map this view back to this binding later.
        setRootTag(root);
        // Replaces the -1 initial flags with 32, the full-rebind bit, and schedules the first
        // executeBindings, which then sets every view including the layout manager.
        invalidateAll();
    }

    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the root-tag
        // check applies here as well.
        return bind(inflater.inflate(R.layout.fragment_diba, null, false), component);
    }

    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent only supplies layout params unless attachToRoot is true, in which case the
        // inflated layout is also added to it.
        return (FragmentDibaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_diba, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDibaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDibaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag must equal this layout's tag; any other tag, null included, raises a
        // RuntimeException that names the tag found.
        if ("layout/fragment_diba_0".equals(view.getTag()))
            return new FragmentDibaBinding(component, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 32 instead of ORing drops pending field bits, which loses nothing
            // because 32 is inside every mask executeBindings tests, so every view is refreshed.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction until the first
            // executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for BR.viewModel.
            this.setViewModel((DibaVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DibaVM ViewModel) {
        // Bit 16 makes the next executeBindings reread every view-model field and move all four
        // registrations to the new model's observables; null is accepted.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public DibaVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and the casts
        // match the observable type registered in each slot. A true result means a dirty bit was
        // set and the base class schedules a rebind.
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
        // BR._all is a whole-value change of the observable. Other property ids are ignored and
        // return false.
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
     * Bit 2 reruns only the pageStatus path: with flags 2, 2 & 50 is 2 while 2 & 48, 56, 49 and 52
     * are all 0, so only changeLoadingStatus is called.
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
     * Bit 4 selects the isLoadingmore path, mask 52, and nothing else.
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
     * Bit 8 selects the items path, mask 56, which rebuilds the RecyclerView adapter; other
     * property ids leave the flags unchanged.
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
        // Reads and clears the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once; every local below keeps its default (null, false or 0) when the model is null
        // or its block is skipped.
        DibaVM viewModel = this.mViewModel;
        boolean viewModelIsLoadingmoreGet = false;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        boolean viewModelIsRefreshingGet = false;
        ReplyCommand viewModelOnEmptyRetryCommand = null;
        ReplyCommand viewModelOnClick = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        int viewModelPageStatusGet = 0;
        ItemView viewModelItemView = null;
        ObservableField<Boolean> viewModelIsRefreshing = null;
        ObservableList<DibaTripAndPeopleInfo> viewModelItems = null;
        ReplyItemCommand<Integer, View> viewModelOnItemClickCommand = null;
        ObservableField<Boolean> viewModelIsLoadingmore = null;
        ObservableInt viewModelPageStatus = null;

        // 63 covers all six bits. Each inner mask is one field bit plus 16 and 32, so a new model
        // or a full rebind rereads everything while a lone field change rereads only that field.
        if ((dirtyFlags & 63L) != 0L) {
            // 48 is bits 16 and 32: the commands are plain fields, not observables, so only a new
            // model or a full rebind rereads them.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                }

                if (viewModel != null) {
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }

                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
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

                // Moves slot 3's listener from the old list to this model's list, or drops it when
                // the model is null, so later list changes reach onChangeViewModelItems.
                this.updateRegistration(3, viewModel != null ? viewModel.items : null);
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }

            }

            if ((dirtyFlags & 49L) != 0L) {
                // Slot 0 follows isRefreshing the same way; without it a later set on that field
                // would not mark bit 1.
                this.updateRegistration(0, viewModel != null ? viewModel.isRefreshing : null);
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                }

                // safeUnbox turns a null Boolean, or an absent observable, into false.
                viewModelIsRefreshingGet = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            }

            if ((dirtyFlags & 50L) != 0L) {
                this.updateRegistration(1, viewModel != null ? viewModel.pageStatus : null);
                if (viewModel != null) {
                    viewModelPageStatus = viewModel.pageStatus;
                }

                if (viewModelPageStatus != null) {
                    // Stays 0 when there is no model or no pageStatus.
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }

            }

            if ((dirtyFlags & 52L) != 0L) {
                this.updateRegistration(2, viewModel != null ? viewModel.isLoadingmore : null);
                if (viewModel != null) {
                    viewModelIsLoadingmore = viewModel.isLoadingmore;
                }

                viewModelIsLoadingmoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadingmore != null ? viewModelIsLoadingmore.get() : null);
            }

        }

        // Runs under the same mask that read the commands, so with a null model null is passed for
        // each of them.
        if ((dirtyFlags & 48L) != 0L) {
            ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
            // Fully qualified because three ViewBindingAdapter classes share that simple name; the
            // imported one is the loading widget's.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }

        if ((dirtyFlags & 50L) != 0L) {
            ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }

        // Only a full rebind sets the layout manager, so assigning a new view model keeps the
        // current one.
        if ((dirtyFlags & 32L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }

        if ((dirtyFlags & 56L) != 0L) {
            // Runs on an items, model or full-rebind bit; null is passed for the adapter factory,
            // item ids, view holder factory and the second item command.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (ReplyItemCommand) null);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // Pushes the unboxed isLoadingmore value to the refresh layout, false when it is
            // absent.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, viewModelIsLoadingmoreGet);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Same for isRefreshing: false when the model or its field is missing.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, viewModelIsRefreshingGet);
        }

    }

    static {
        sIncludes = null;
        // Only tv_time needs an id lookup; 5 is the slot right after the five tagged views, 0 to
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 5);
    }
}
