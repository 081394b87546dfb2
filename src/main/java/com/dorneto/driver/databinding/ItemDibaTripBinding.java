/*
 * Fills the item_diba_trip row from one DibaTripAndPeopleInfo: six TextViews take fields of its
 * nested line trip, and a seventh is shown or hidden by the info's show flag. A setter or
 * invalidateAll marks bits in mDirtyFlags and asks the framework for a rebind. executeBindings
 * then takes and clears those bits under the lock, reads the held info and writes every view in
 * one pass. The bind overloads check the root's layout tag before calling the constructor, and the
 * constructor marks a full rebind so the first pass runs even with no info set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;

/**
 * Binds one DibaTripAndPeopleInfo to item_diba_trip: the line trip's date, status, addresses, seat
 * count and price, plus a "details" mark shown while show is true. It is a row of the diba home
 * list and, included, the header of the trip details screen (which sets show to false).
 */
public class ItemDibaTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Set only through setDibaTripInfo and never observed, so later edits to the bean's own fields
     * reach the views only when the setter or invalidateAll runs again.
     */
    @Nullable
    private DibaTripAndPeopleInfo mDibaTripInfo;
    // Bit 0x1: dibaTripInfo; bit 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public ItemDibaTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the layout's tagged views into 8 slots, 0 to 7, in the order the fields below
        // expect; the two null tables mean no included layouts and no views kept by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as -1 (all bits); this call narrows it to the full-rebind bit 0x2 and
        // schedules the first executeBindings, which writes every view even before any info is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed; executeBindings tests both
            // bits together, so the outcome is the same.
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
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.dibaTripInfo == variableId) {
            setDibaTripInfo((DibaTripAndPeopleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the info, sets bit 0x1, notifies property listeners and schedules a rebind; null is
     * accepted, and the next pass then clears the six texts and hides the mark.
     */
    public void setDibaTripInfo(@Nullable DibaTripAndPeopleInfo DibaTripInfo) {
        this.mDibaTripInfo = DibaTripInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dibaTripInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass sets a new bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DibaTripAndPeopleInfo dibaTripInfo = mDibaTripInfo;
        DebaLineTripInfo lineTrip = null;
        boolean dibaTripInfoShow = false;
        String lineTripActionTime = null;
        String lineTripStatusText = null;
        String lineTripStartAddress = null;
        String lineTripEndAddress = null;
        String lineTripSeatNumber = null;
        String lineTripPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (dibaTripInfo != null) {
                lineTrip = dibaTripInfo.getDebaLineTripDTO();
                dibaTripInfoShow = dibaTripInfo.isShow();
            }
            // If the info or its line trip is null, every string stays null and the texts are
            // cleared; for example, info with show true but no line trip gives empty texts and a
            // visible mark.
            if (lineTrip != null) {
                lineTripActionTime = lineTrip.getActionTime();
                lineTripStatusText = lineTrip.getStatusText();
                lineTripStartAddress = lineTrip.getStartAddress();
                lineTripEndAddress = lineTrip.getEndAddress();
                lineTripSeatNumber = lineTrip.getSeatNumber();
                lineTripPrice = lineTrip.getPrice();
            }
            TextViewBindingAdapter.setText(this.mboundView1, lineTripActionTime);
            TextViewBindingAdapter.setText(this.mboundView2, lineTripStatusText);
            TextViewBindingAdapter.setText(this.mboundView3, lineTripStartAddress);
            TextViewBindingAdapter.setText(this.mboundView4, lineTripEndAddress);
            TextViewBindingAdapter.setText(this.mboundView5, lineTripSeatNumber);
            TextViewBindingAdapter.setText(this.mboundView6, lineTripPrice);
            // show false, also the result when info is null, uses GONE, so the mark takes no room
            // in the row.
            this.mboundView7.setVisibility(dibaTripInfoShow ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static ItemDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDibaTripBinding>inflate(inflater, R.layout.item_diba_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDibaTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false yields a detached root, whose tag bind then checks.
        return bind(inflater.inflate(R.layout.item_diba_trip, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDibaTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or one with no tag,
        // throws here.
        if (!"layout/item_diba_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDibaTripBinding(bindingComponent, view);
    }
}
