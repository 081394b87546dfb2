/*
 * Binds the views of the fragment_truck_line_list layout (a linear root, a loading frame, a
 * refresh layout and a recycler view) to a TruckLineListVM. Setting the view model, or a change in
 * one of its four observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes only the affected
 * values into the views through static binding adapters. The static inflate and bind methods
 * create instances, and bind rejects a view whose tag does not name this layout.
 */
package com.dorneto.driver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorneto.driver.BR;

/**
 * The shared state is mDirtyFlags, a bit set guarded by synchronized(this): bits 0x1 to 0x8 are
 * the four observed view-model fields, 0x10 is the view model itself, and 0x20 marks a full
 * invalidation.
 */
public class FragmentTruckLineListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null, so mapBindings finds the four views only through their tags and maps
     * no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dorneto.driver.support.widget.loading.LoadingFrameLayout loadingLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.dorneto.driver.ui.car.truck.TruckLineListVM mViewModelLine;

    // IsDirty Flags
    private long mDirtyFlags = -1;

    /**
     * The 4 passed to super is the number of observable slots the base class tracks, matching
     * localFieldId 0 to 3 in onFieldChange.
     */
    public FragmentTruckLineListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // The array order follows the layout tags: index 0 is the root, 1 the loading frame, 2 the
        // refresh layout and 3 the recycler view, so the recycler and refresh indexes are not in
        // field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        this.loadingLayout = (com.dorneto.driver.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // The first rebind applies every binding, because the constructor sets no flags of its
        // own.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because every block mask in
                // executeBindings contains 0x20. 0x20 is also the only bit that runs the
                // setLayoutManager step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags are checked, since this binding holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.viewModelLine == variableId) {
            setViewModelLine((com.dorneto.driver.ui.car.truck.TruckLineListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelLine(@Nullable com.dorneto.driver.ui.car.truck.TruckLineListVM ViewModelLine) {
        // The field is written outside the lock and only the flag is set inside it.
        this.mViewModelLine = ViewModelLine;
        synchronized(this) {
            // Every field-reading mask in executeBindings contains 0x10, so a new view model makes
            // the next pass reread all its fields and move each observable registration to the new
            // objects.
            mDirtyFlags |= 0x10L;
        }
        // This uses the same id as setVariable, so listeners on this binding see the variable
        // change.
        notifyPropertyChanged(BR.viewModelLine);
        // Schedules executeBindings rather than running it here, so several setter calls before
        // the pass are applied together.
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.driver.ui.car.truck.TruckLineListVM getViewModelLine() {
        return mViewModelLine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // isRefreshing, 1 items, 2 pageStatus, 3 isLoadingmore.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLineIsRefreshing((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLineItems((android.databinding.ObservableList<com.dorneto.driver.data.bean.TruckLineInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelLinePageStatus((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLineIsLoadingmore((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelLineIsRefreshing(android.databinding.ObservableField<java.lang.Boolean> ViewModelLineIsRefreshing, int fieldId) {
        // BR._all means the whole observable changed. Any other field id returns false so no
        // rebind is requested, and the three handlers below keep the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineItems(android.databinding.ObservableList<com.dorneto.driver.data.bean.TruckLineInfo> ViewModelLineItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinePageStatus(android.databinding.ObservableInt ViewModelLinePageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLineIsLoadingmore(android.databinding.ObservableField<java.lang.Boolean> ViewModelLineIsLoadingmore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLineIsLoadingmoreGet = null;
        java.lang.Boolean viewModelLineIsRefreshingGet = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // the setter runs at the same time.
        com.dorneto.driver.ui.car.truck.TruckLineListVM viewModelLine = mViewModelLine;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelLineItemView = null;
        android.databinding.ObservableInt viewModelLinePageStatus = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLineOnLoadMoreCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLineIsLoadingmore = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLineOnEmptyRetryCommand = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelLineOnRefreshCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLineIsRefreshing = null;
        android.databinding.ObservableList<com.dorneto.driver.data.bean.TruckLineInfo> viewModelLineItems = null;
        int viewModelLinePageStatusGet = 0;
        com.kelin.mvvmlight.command.ReplyItemCommand<java.lang.Integer, android.view.View> viewModelLineOnItemClickCommand = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelLineIsLoadingmoreGetJavaLangBooleanFalse = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelLineIsRefreshingGetJavaLangBooleanFalse = false;

        // 0x3f covers all six flags. With none set, nothing is read and no adapter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The three commands are plain fields with no registration, so they are reread
                // only when the view model is replaced or everything is invalidated. They stay
                // null when the view model is null.
                if ((dirtyFlags & 0x30L) != 0 && viewModelLine != null) {
                    // read viewModelLine.onLoadMoreCommand
                    viewModelLineOnLoadMoreCommand = viewModelLine.onLoadMoreCommand;
                    // read viewModelLine.onEmptyRetryCommand
                    viewModelLineOnEmptyRetryCommand = viewModelLine.onEmptyRetryCommand;
                    // read viewModelLine.onRefreshCommand
                    viewModelLineOnRefreshCommand = viewModelLine.onRefreshCommand;
                }
                // For example, a change to isRefreshing alone sets 0x1. Then only this block and
                // the setRefresh step run, and items, pageStatus and the commands are left as they
                // are.
                if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModelLine != null) {
                        // read viewModelLine.isRefreshing
                        viewModelLineIsRefreshing = viewModelLine.isRefreshing;
                    }
                    // When the view model is null this registers null, which drops the listener
                    // from whatever observable held slot 0 before.
                    updateRegistration(0, viewModelLineIsRefreshing);


                    // A null view model or a null value leaves the Boolean null, and safeUnbox
                    // turns that null into false.
                    if (viewModelLineIsRefreshing != null) {
                        // read viewModelLine.isRefreshing.get()
                        viewModelLineIsRefreshingGet = viewModelLineIsRefreshing.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModelLine.isRefreshing.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelLineIsRefreshingGetJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelLineIsRefreshingGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModelLine != null) {
                        // read viewModelLine.itemView
                        viewModelLineItemView = viewModelLine.itemView;
                        // read viewModelLine.items
                        viewModelLineItems = viewModelLine.items;
                        // read viewModelLine.onItemClickCommand
                        viewModelLineOnItemClickCommand = viewModelLine.onItemClickCommand;
                    }
                    // Registering the list puts it in slot 1, so its changes reach
                    // onChangeViewModelLineItems.
                    updateRegistration(1, viewModelLineItems);
                }
                if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModelLine != null) {
                        // read viewModelLine.pageStatus
                        viewModelLinePageStatus = viewModelLine.pageStatus;
                    }
                    updateRegistration(2, viewModelLinePageStatus);


                    // The status stays 0 when the view model or its pageStatus is null, and 0 is
                    // then passed to changeLoadingStatus.
                    if (viewModelLinePageStatus != null) {
                        // read viewModelLine.pageStatus.get()
                        viewModelLinePageStatusGet = viewModelLinePageStatus.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModelLine != null) {
                        // read viewModelLine.isLoadingmore
                        viewModelLineIsLoadingmore = viewModelLine.isLoadingmore;
                    }
                    updateRegistration(3, viewModelLineIsLoadingmore);


                    // A null isLoadingmore or value leaves the Boolean null, which unboxes to
                    // false and is passed to setLoadMore.
                    if (viewModelLineIsLoadingmore != null) {
                        // read viewModelLine.isLoadingmore.get()
                        viewModelLineIsLoadingmoreGet = viewModelLineIsLoadingmore.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModelLine.isLoadingmore.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelLineIsLoadingmoreGetJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(viewModelLineIsLoadingmoreGet);
                }
        }
        // These steps run on the same 0x30 mask as the reads above, so the adapters get null
        // commands when the view model is null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.retryCommand(this.loadingLayout, viewModelLineOnEmptyRetryCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onLoadMoreCommand(this.refreshLayout, viewModelLineOnLoadMoreCommand);
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.onRefreshCommand(this.refreshLayout, viewModelLineOnRefreshCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs for a pageStatus change (0x4) or a new or invalidated view model.
            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.loadingLayout, viewModelLinePageStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The layout manager is set only on a full invalidation. Replacing the view model
            // alone sets 0x10, not 0x20, so it does not reach this step.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the item view, the list and the item click command come from the view model.
            // The adapter factory, item ids, view holder factory and the last command are passed
            // as null.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelLineItemView), viewModelLineItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ItemIds) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelLineOnItemClickCommand, (com.kelin.mvvmlight.command.ReplyItemCommand) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives false when the flag, its value or the view model is null.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setLoadMore(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelLineIsLoadingmoreGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Like setLoadMore, this receives false whenever the value cannot be read.
            com.dorneto.driver.support.bindingadapter.ViewBindingAdapter.setRefresh(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxViewModelLineIsRefreshingGetJavaLangBooleanFalse);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModelLine.isRefreshing
        flag 1 (0x2L): viewModelLine.items
        flag 2 (0x4L): viewModelLine.pageStatus
        flag 3 (0x8L): viewModelLine.isLoadingmore
        flag 4 (0x10L): viewModelLine
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    public static FragmentTruckLineListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice, and it
        // returns the binding for the layout's root.
        return android.databinding.DataBindingUtil.<FragmentTruckLineListBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_truck_line_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTruckLineListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root, so the tag check
        // in bind still applies.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_truck_line_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTruckLineListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. For example, a view inflated from another
        // layout has a different tag and throws a RuntimeException that includes that tag.
        if (!"layout/fragment_truck_line_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and the constructor requests a full first rebind.
        return new FragmentTruckLineListBinding(bindingComponent, view);
    }
}
