/*
 * Shows four strings of a TripAndPassengerInfo's nested trip in the item_home_taxi row: status
 * text, subscribe date, start address and end address. setHomeInfo records bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, if
 * either was set, rewrites all four TextViews from the current info. The constructor maps the five
 * tagged views and forces the first full pass.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;

/**
 * Binds one TripAndPassengerInfo to an item_home_taxi row of the taxi home list: the trip's status
 * text, subscribe date, start address and end address.
 */
public class ItemHomeTaxiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Held only through setHomeInfo; it is not observed, so changing the bean afterwards does not
     * refresh the row without another set or invalidateAll.
     */
    @Nullable
    private TripAndPassengerInfo mHomeInfo;
    // Bit 0x1: homeInfo; bit 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public ItemHomeTaxiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the RelativeLayout root and 1 to 4 are the TextViews, in the
        // order the casts below use.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The all-ones start value is replaced here by 0x2, so hasPendingBindings reports true
        // until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces any single pending bit, since both lead to the same writes.
            mDirtyFlags = 0x2L;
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
        // Returns false for ids other than BR.homeInfo; a wrongly typed value throws
        // ClassCastException at the cast.
        if (BR.homeInfo == variableId) {
            setHomeInfo((TripAndPassengerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and makes the next pass clear all four texts.
     */
    public void setHomeInfo(@Nullable TripAndPassengerInfo HomeInfo) {
        this.mHomeInfo = HomeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a set that arrives mid-pass mark a
            // fresh bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripAndPassengerInfo homeInfo = mHomeInfo;
        DibaTripInfo homeInfoTrip = null;
        String homeInfoTripStatusTxt = null;
        String homeInfoTripSubscribeDate = null;
        String homeInfoTripStartAddress = null;
        String homeInfoTripEndAddress = null;

        // Both bits, 0x1 from the setter and 0x2 from invalidateAll, lead to the same four writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeInfo != null) {
                homeInfoTrip = homeInfo.getTrip();
            }
            // A null info or a trip that getTrip returns as null leaves all four strings null, so
            // a recycled row shows no stale text from its previous trip.
            if (homeInfoTrip != null) {
                homeInfoTripStatusTxt = homeInfoTrip.getStatusTxt();
                homeInfoTripSubscribeDate = homeInfoTrip.getSubscribeDate();
                homeInfoTripStartAddress = homeInfoTrip.getStartAddress();
                homeInfoTripEndAddress = homeInfoTrip.getEndAddress();
            }
            TextViewBindingAdapter.setText(this.mboundView1, homeInfoTripStatusTxt);
            TextViewBindingAdapter.setText(this.mboundView2, homeInfoTripSubscribeDate);
            TextViewBindingAdapter.setText(this.mboundView3, homeInfoTripStartAddress);
            TextViewBindingAdapter.setText(this.mboundView4, homeInfoTripEndAddress);
        }
    }

    @NonNull
    public static ItemHomeTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeTaxiBinding>inflate(inflater, R.layout.item_home_taxi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeTaxiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeTaxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_home_taxi, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeTaxiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeTaxiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not the root of item_home_taxi fails this tag test and throws.
        if (!"layout/item_home_taxi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeTaxiBinding(bindingComponent, view);
    }
}
