/*
 * Keeps the two TextViews in step with the view model. A rebind reads locationCity and onClick,
 * and the dirty bits decide which of those reads and view updates run. A change to locationCity
 * arrives through observable slot 0 and sets bit 0x1, a new view model sets 0x2, and invalidateAll
 * sets 0x4. The other views are only found by id and kept as public fields. The setters and the
 * field callback only set bits and request a rebind, while executeBindings clears the bits and
 * does the work.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.address.city.AddressListVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds activity_address_list to an AddressListVM: the back text sends onClick 0 and the
 * location-city row, showing viewModel.locationCity, sends onClick 1. The search box, the city
 * list, the side bar and its letter dialog are driven by AddressListActivity.
 */
public class ActivityAddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view found by id gets its index in the bindings array, 3 to 6, after indices 0 to
        // 2, which hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_city, 3);
        sViewsWithIds.put(R.id.country_lvcountry, 4);
        sViewsWithIds.put(R.id.dialog, 5);
        sViewsWithIds.put(R.id.sidrbar, 6);
    }

    @NonNull
    public final ListView countryLvcountry;
    @NonNull
    public final TextView dialog;
    @NonNull
    public final EditText etCity;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final SideBar sidrbar;
    @Nullable
    private AddressListVM mViewModel;
    // Bit 0x1: viewModel.locationCity; bit 0x2: view model; bit 0x4: full rebind.
    private long mDirtyFlags = -1L;

    public ActivityAddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: 0 locationCity.
        super(bindingComponent, root, 1);
        // Seven entries: 0 is the root layout, 1 and 2 are the two bound TextViews, and 3 to 6 are
        // the id-only views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countryLvcountry = (ListView) bindings[4];
        this.dialog = (TextView) bindings[5];
        this.etCity = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the two bound TextViews get
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sidrbar = (SideBar) bindings[6];
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings reads locationCity and onClick and sets every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are replaced by 0x4, which every
            // mask in executeBindings includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example after a locationCity change that has not yet
            // been rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((AddressListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddressListVM ViewModel) {
        // The model is stored before the bit is set. With a null model, the next rebind sets the
        // city text to null and passes a null command to both views.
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
                // Slot 0 is the only registered observable, so any other slot id returns false and
                // causes no rebind.
                return onChangeViewModelLocationCity((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLocationCity(ObservableField<String> ViewModelLocationCity, int fieldId) {
        // Only a whole-object change (BR._all, the id ObservableField.set reports) marks bit 0x1;
        // other ids are ignored.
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
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressListVM viewModel = mViewModel;
        ObservableField<String> viewModelLocationCity = null;
        String viewModelLocationCityGet = null;
        ReplyCommand viewModelOnClick = null;

        // 0x7 covers every bit, so any change re-reads locationCity. For example, a locationCity
        // change gives 0x1, which passes here but fails the 0x6 test, so only the city text is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLocationCity = viewModel.locationCity;
            }
            // Moves the slot-0 listener to the current field. A null field drops it, so a field of
            // the old model no longer triggers rebinds.
            updateRegistration(0, viewModelLocationCity);
            if (viewModelLocationCity != null) {
                viewModelLocationCityGet = viewModelLocationCity.get();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
        }
        // Click commands change only with a new model or a full rebind (0x6). Value 0 marks the
        // back text and value 1 marks the city row.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is null when the model or its locationCity field is null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLocationCityGet);
        }
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressListBinding>inflate(inflater, R.layout.activity_address_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_address_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check makes sure the view is the tagged root of activity_address_list; any other
        // view throws.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }
}
