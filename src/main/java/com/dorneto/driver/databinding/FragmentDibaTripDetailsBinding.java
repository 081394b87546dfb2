/*
 * Binds the trip-details fragment layout to a DibaTripAndPeopleInfo bean and a DibaTripDetailsVM
 * view model. The setters and the two observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later swaps those bits out under the lock and updates only the
 * views whose masks match. The info bean is forwarded to an included item_diba_trip binding, and
 * the view model's page status, commands and item list drive the loading frame, the confirm button
 * and the RecyclerView. The static inflate and bind methods are the only ways the shown code
 * builds an instance.
 */
package com.dorneto.driver.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;

public class FragmentDibaTripDetailsBinding extends ViewDataBinding  {

    /**
     * Layout description for mapBindings: six bound views in total, where the view at index 2
     * includes item_diba_trip and that child binding is stored at index 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"item_diba_trip"},
            new int[] {5},
            new int[] {R.layout.item_diba_trip});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    private final com.dorneto.driver.support.widget.loading.LoadingFrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    private final com.dorneto.driver.databinding.ItemDibaTripBinding includeDibaTrip;
    // variables
    @Nullable
    private com.dorneto.driver.data.bean.DibaTripAndPeopleInfo mInfo;
    @Nullable
    private com.dorneto.driver.ui.car.diba.DibaTripDetailsVM mViewModel;

    // control flags
    private long mDirtyFlags = -1L;

    public FragmentDibaTripDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for viewModel.pageStatus and slot 1 for
        // viewModel.items, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Indexes 0 to 4 are plain views and index 5 is the included child binding; the casts
        // below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[4];
        // Clears the tag mapBindings used to locate this view, so the tag no longer marks it as
        // bound.
        this.btnConfirm.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView1 = (com.dorneto.driver.support.widget.loading.LoadingFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.includeDibaTrip = (com.dorneto.driver.databinding.ItemDibaTripBinding) bindings[5];
        // Registers the include as a child, so its state is tied to this binding rather than
        // managed alone.
        setContainedBinding(this.includeDibaTrip);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets every view on the first pass even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x10 appears in every mask
                // that executeBindings tests, so it forces a full pass.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it must be invalidated separately or its views would
        // stay stale.
        includeDibaTrip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are zero.
        if (includeDibaTrip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and nothing is stored.
        if (BR.info == variableId) {
            setInfo((com.dorneto.driver.data.bean.DibaTripAndPeopleInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.driver.ui.car.diba.DibaTripDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable com.dorneto.driver.data.bean.DibaTripAndPeopleInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x14 mask, so a new info bean refreshes just the
            // include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.driver.data.bean.DibaTripAndPeopleInfo getInfo() {
        return mInfo;
    }
    public void setViewModel(@Nullable com.dorneto.driver.ui.car.diba.DibaTripDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in the 0x19, 0x18 and 0x1a masks, so a new view model re-reads the page
            // status, commands and items, and moves both observable registrations to the new
            // objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.driver.ui.car.diba.DibaTripDetailsVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        includeDibaTrip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageStatus((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.dorneto.driver.data.bean.TripAndPassengerInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageStatus(android.databinding.ObservableInt ViewModelPageStatus, int fieldId) {
        // Only BR._all counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.dorneto.driver.data.bean.TripAndPassengerInfo> ViewModelItems, int fieldId) {
        // Same rule as the page-status handler: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 pageStatus changed, 0x2 items changed, 0x4 info set, 0x8 viewModel set, 0x10
        // full invalidation. Example: after setViewModel alone the flags are 0x8, so 0x8 & 0x19
        // reloads the status, but 0x8 & 0x14 is 0 and 0x8 & 0x10 is 0, so the include and the
        // layout manager are left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means bits set by another thread during
            // this pass are kept for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelPageStatusGet = 0;
        android.databinding.ObservableInt viewModelPageStatus = null;
        com.dorneto.driver.data.bean.DibaTripAndPeopleInfo info = mInfo;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnEmptyRetryCommand = null;
        com.kelin.mvvmlight.collectionadapter.ItemView viewModelItemView = null;
        com.dorneto.driver.ui.car.diba.DibaTripDetailsVM viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        com.kelin.mvvmlight.command.ReplyCommand viewModelOnClick = null;
        com.kelin.mvvmlight.command.ReplyItemCommand viewModelOnChildClickCommand = null;

        // 0x1f covers all five bits, so the view-model reads are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageStatus
                        viewModelPageStatus = viewModel.pageStatus;
                    }
                    // Runs even when viewModel is null, so slot 0 always follows the current
                    // pageStatus object; changes then arrive through onFieldChange as slot 0.
                    updateRegistration(0, viewModelPageStatus);


                    // With no view model or no pageStatus, the status passed to the loading frame
                    // stays 0.
                    if (viewModelPageStatus != null) {
                        // read viewModel.pageStatus.get()
                        viewModelPageStatusGet = viewModelPageStatus.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or on full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onEmptyRetryCommand
                        viewModelOnEmptyRetryCommand = viewModel.onEmptyRetryCommand;
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.onChildClickCommand
                        viewModelOnChildClickCommand = viewModel.onChildClickCommand;
                    }
                    // Registering the list makes changes to it set bit 0x2, which re-runs
                    // setAdapter below.
                    updateRegistration(1, viewModelItems);
            }
        }
        // Null commands are passed through when there is no view model.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnConfirm, viewModelOnClick);
            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.retryCommand(this.mboundView1, viewModelOnEmptyRetryCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorneto.driver.support.widget.loading.ViewBindingAdapter.changeLoadingStatus(this.mboundView1, viewModelPageStatusGet);
        }
        // info is read from the field captured at the start of the pass, so the include receives
        // the same snapshot used for this pass.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeDibaTrip.setDibaTripInfo(info);
        }
        // Only a full invalidation sets 0x10, so the linear layout manager is installed once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The factory, item ids, view-holder factory and item-click command are passed as
            // null; only the child-click command comes from the view model.
            com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ItemIds) null, (com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter.ViewHolderFactory) null, (com.kelin.mvvmlight.command.ReplyItemCommand) null, viewModelOnChildClickCommand);
        }
        // Runs after setDibaTripInfo so the include binds the info just handed to it within this
        // same pass.
        executeBindingsOn(includeDibaTrip);
    }

    @NonNull
    public static FragmentDibaTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDibaTripDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_diba_trip_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDibaTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached and bind receives the fresh view.
        return bind(inflater.inflate(R.layout.fragment_diba_trip_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDibaTripDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag as set at inflation; any other view, including one
        // with a null tag, throws instead of being bound with wrong casts.
        if (!"layout/fragment_diba_trip_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDibaTripDetailsBinding(bindingComponent, view);
    }
}
