/*
 * Binds a TaxiVM view model to the fragment_main layout. A text view shows the order count, a
 * loading frame follows the page status and carries a retry command, the start-order text gets a
 * click command, and a RecyclerView lists trip items. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values into views. Each observable it reads is re-registered in a
 * local slot (0 pageStatus, 1 orderCount, 2 items), so later changes come back through
 * onFieldChange.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.ui.car.taxi.TaxiVM;

public class FragmentMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only ll_count is found by resource id and is stored at index 5. It has no bound
        // expression, so it appears only as the public llCount field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_count, 5);
    }

    @NonNull
    public final LinearLayout llCount;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView orderCountView;
    @NonNull
    private final LoadingFrameLayout loadingLayout;
    @NonNull
    private final RecyclerView itemsView;
    @NonNull
    public final TextView tvStartOrder;
    // variables
    @Nullable
    private TaxiVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves one listener slot for each of the three view model observables that
        // executeBindings registers.
        super(bindingComponent, root, 3);
        // Six view slots: indices 0 to 4 are the root and the four bound views, and 5 is ll_count
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llCount = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag drops the marker the layout used to locate this view for mapping; the
        // same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.orderCountView = (TextView) bindings[1];
        this.orderCountView.setTag(null);
        this.loadingLayout = (LoadingFrameLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.itemsView = (RecyclerView) bindings[3];
        this.itemsView.setTag(null);
        this.tvStartOrder = (TextView) bindings[4];
        this.tvStartOrder.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with 0x10, so the first pass runs every block, including
        // the layout manager one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x10 is the full-refresh bit. Every mask in executeBindings contains it, so
                    // all views are rewritten, and it alone triggers setLayoutManager.
                    mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not applied.
        if (BR.viewModel == variableId) {
            // A value that is not a TaxiVM fails here with a ClassCastException.
            setViewModel((TaxiVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaxiVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings (0x19, 0x18, 0x1c and 0x1a) contains 0x8. So a new
            // view model refreshes all bindings except the layout manager, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TaxiVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageStatus((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOrderCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList<TripAndPassengerInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(ObservableInt ViewModelPageStatus, int fieldId) {
        // Only BR._all, a change of the whole observable, marks the view dirty. Other property
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderCount(ObservableField<String> ViewModelOrderCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<TripAndPassengerInfo> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock means a change that arrives during this pass sets fresh bits
            // and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelPageStatusGet = 0;
        com.dorneto.driver.ui.car.taxi.TaxiVM viewModel = mViewModel;
        String viewModelOrderCountGet = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        com.kelin.mvvmlight.command.ReplyItemCommand viewModelOnItemClickCommand = null;
        android.databinding.ObservableList viewModelItems = null;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableField<String> viewModelOrderCount = null;
        android.databinding.ObservableInt viewModelPageStatus = null;

        // 0x19 combines full refresh, new view model and pageStatus change. For example, a
        // pageStatus change alone gives dirty 0x1, which runs only this block and the
        // changeLoadingStatus block.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pageStatus
                    viewModelPageStatus = viewModel.pageStatus;
                }

                // Moves the slot-0 listener onto the current pageStatus. With a null view model
                // the value is null and the listener is dropped, and the status stays 0.
                updateRegistration(0, viewModelPageStatus);


                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
        }
        // The commands are plain fields, not observables, so they are re-read only on a full
        // refresh or a new view model.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onEmptyRetryCommand
                    viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemClickCommand
                    viewModelOnItemClickCommand = viewModel.onItemClickCommand;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Listening on the list means adding or removing items sets 0x4 and reruns the
                // adapter block.
                updateRegistration(2, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderCount
                    viewModelOrderCount = viewModel.orderCount;
                }
                updateRegistration(1, viewModelOrderCount);


                if (viewModelOrderCount != null) {
                    // read viewModel.orderCount.get()
                    viewModelOrderCountGet = viewModelOrderCount.get();
                }
        }
        // viewModelOrderCountGet stays null when the view model or its orderCount field is null,
        // and that null is what setText receives.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountView, viewModelOrderCountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingLayout, viewModelOnEmptyRetryCommand);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvStartOrder, viewModelOnClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingLayout, viewModelPageStatusGet);
        }
        // Only the 0x10 bit set by invalidateAll installs the linear layout manager. A new view
        // model or an item change keeps the existing one.
        if ((dirtyFlags & 0x10L) != 0) {

            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.itemsView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The nulls leave the adapter factory, item ids, view holder factory and the last
            // ReplyItemCommand argument unset. Only the item view, the items and the item click
            // command come from the view model.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.itemsView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView),
                viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ItemIds) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMainBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives it. A view from another layout throws here
        // rather than failing on a later cast.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): viewModel.pageStatus
    flag 1 (0x2L): viewModel.orderCount
    flag 2 (0x4L): viewModel.items
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
flag mapping end*/
}
