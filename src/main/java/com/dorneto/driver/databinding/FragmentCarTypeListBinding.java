/*
 * Binds the car-type list screen to a CarTypeListFragment held as vm. Its items list feeds the
 * RecyclerView's adapter and decides whether the RecyclerView and a second view are shown, and its
 * itemView and onItemClickCommand go to the same adapter call. Dirty bits are 0x1 for an items
 * change, 0x2 for a new vm and 0x4 for a full refresh. executeBindings takes and clears them,
 * resets the adapter and visibility on any of the three, and installs a linear layout manager only
 * on a full refresh. The ListView, dialog TextView and SideBar are only looked up by id and
 * exposed.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.car.CarTypeListFragment;
import com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapter;
import com.kelin.mvvmlight.collectionadapter.recyclerview.BindingRecyclerViewAdapters;
import com.kelin.mvvmlight.collectionadapter.recyclerview.LayoutManagers;
import com.kelin.mvvmlight.collectionadapter.recyclerview.factories.BindingRecyclerViewAdapterFactory;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class FragmentCarTypeListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no expressions. They sit in slots 3 to 5 by id lookup and keep
        // their tags.
        sViewsWithIds.put(R.id.country_lvcountry, 3);
        sViewsWithIds.put(R.id.dialog, 4);
        sViewsWithIds.put(R.id.sidrbar, 5);
    }

    @NonNull
    public final ListView countryLvcountry;
    @NonNull
    public final TextView dialog;
    @NonNull
    public final RecyclerView lvChildType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @Nullable
    private CarTypeListFragment mVm;
    private long mDirtyFlags;
    @NonNull
    public final SideBar sidrbar;

    public FragmentCarTypeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, slot 0, holds vm.items.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countryLvcountry = (ListView) bindings[3];
        this.dialog = (TextView) bindings[4];
        this.lvChildType = (RecyclerView) bindings[1];
        this.lvChildType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.sidrbar = (SideBar) bindings[5];
        this.setRootTag(root);
        // Runs last so that the first pass, with flags set to 0x4, sees every view field assigned
        // above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and are left for the caller.
        if (BR.vm == variableId) {
            this.setVm(((CarTypeListFragment) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CarTypeListFragment Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so a new vm re-reads itemView, onItemClickCommand and
            // items, and resets the adapter.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Nullable
    public CarTypeListFragment getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list registered by updateRegistration(0, vmItems) in executeBindings. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmItems(((ObservableList<java.lang.String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeVmItems(ObservableList<java.lang.String> VmItems, int fieldId) {
        // Any change to an ObservableList arrives with BR._all, so every insert, removal or move
        // re-runs the size check. Adding the first item or removing the last one therefore flips
        // visibility.
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemView vmItemView = null;
        boolean vmItemsSizeInt0 = false;
        // vm is read once so that the whole pass uses the same object.
        com.dorneto.driver.ui.car.CarTypeListFragment vm = mVm;
        ReplyItemCommand<Integer, View> vmOnItemClickCommand = null;
        int vmItemsSizeInt0ViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<java.lang.String> vmItems = null;
        int vmItemsSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.itemView
                    vmItemView = vm.itemView;
                    // read vm.onItemClickCommand
                    vmOnItemClickCommand = vm.onItemClickCommand;
                    // read vm.items
                    vmItems = vm.items;
                }
                // This is called with null when there is no vm, so the binding stops listening to
                // a list it held before.
                this.updateRegistration(0, vmItems);


                // A missing vm or list leaves the size at 0. For example, 3 items gives
                // View.VISIBLE to both views and 0 items gives View.GONE.
                if (vmItems != null) {
                    // read vm.items.size()
                    vmItemsSize = vmItems.size();
                }


                // read vm.items.size() > 0
                vmItemsSizeInt0 = (vmItemsSize) > (0);
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmItemsSizeInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read vm.items.size() > 0 ? View.VISIBLE : View.GONE
                    vmItemsSizeInt0ViewVISIBLEViewGONE = ((vmItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.lvChildType.setVisibility(vmItemsSizeInt0ViewVISIBLEViewGONE);
            // The adapter is set again on every items change as well as on a vm swap. The factory,
            // item ids, view holder factory and long-click command are left null.
            BindingRecyclerViewAdapters.setAdapter(this.lvChildType, BindingCollectionAdapters.toItemViewArg(vmItemView), vmItems, (BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, vmOnItemClickCommand, (ReplyItemCommand) null);
            this.mboundView2.setVisibility(vmItemsSizeInt0ViewVISIBLEViewGONE);
        }
        // The layout manager does not depend on vm, so it is set only on a full refresh rather
        // than on every list change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.lvChildType, LayoutManagers.linear());
        }
    }
    @NonNull
    public static FragmentCarTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCarTypeListBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_car_type_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_car_type_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCarTypeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarTypeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, or a RuntimeException naming the actual tag is
        // thrown before any binding is built.
        if (!"layout/fragment_car_type_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarTypeListBinding(bindingComponent, view);
    }
}
