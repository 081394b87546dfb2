/*
 * Binds one trip list row. A nullable TripAndPassengerInfo held in mTripInfo supplies four
 * strings, all taken from its nested trip: status text, start address, end address and subscribe
 * date. setTripInfo and setVariable store the value, set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and writes the strings
 * into the views. The static inflate and bind methods build an instance from the item_trip layout.
 * No observable fields are tracked, so a change inside the trip shows only after setTripInfo or
 * invalidateAll is called again.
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

public class ItemTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private TripAndPassengerInfo mTripInfo;

    public ItemTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, whose indexes are fixed by the layout: tvTime comes from slot
        // 2, and the unnamed text views come from slots 1, 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime = (TextView)bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // When this line runs, the flags still hold their initializer of all ones. invalidateAll
        // replaces that with 0x2, which still falls inside the 0x3 mask, so the first pass writes
        // all four texts even before a trip is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. Nothing
                // is lost, because 0x2 alone already refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tripInfo == variableId) {
            setTripInfo((TripAndPassengerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTripInfo(@Nullable TripAndPassengerInfo TripInfo) {
        this.mTripInfo = TripInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change first. requestRebind then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(BR.tripInfo);
        super.requestRebind();
    }
    @Nullable
    public TripAndPassengerInfo getTripInfo() {
        return mTripInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock. A setter that runs after the copy
        // therefore sets a fresh bit that waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tripInfoTripStatusTxt = null;
        String tripInfoTripStartAddress = null;
        DibaTripInfo tripInfoTrip = null;
        String tripInfoTripSubscribeDate = null;
        String tripInfoTripEndAddress = null;
        TripAndPassengerInfo tripInfo = mTripInfo;


        // Bit 0x1 (new tripInfo) and bit 0x2 (invalidateAll) both enter here, so a pass always
        // refreshes all four views together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tripInfo != null) {
                    // read tripInfo.trip
                    tripInfoTrip = tripInfo.getTrip();
                }


                // If tripInfo or its trip is null, all four strings stay null and are still
                // written below. The row then shows empty text instead of the previous trip.
                if (tripInfoTrip != null) {
                    // read tripInfo.trip.statusTxt
                    tripInfoTripStatusTxt = tripInfoTrip.getStatusTxt();
                    // read tripInfo.trip.startAddress
                    tripInfoTripStartAddress = tripInfoTrip.getStartAddress();
                    // read tripInfo.trip.subscribeDate
                    tripInfoTripSubscribeDate = tripInfoTrip.getSubscribeDate();
                    // read tripInfo.trip.endAddress
                    tripInfoTripEndAddress = tripInfoTrip.getEndAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: the trip has statusTxt "A" and a null startAddress. mboundView1 then shows
            // "A" and mboundView3 is emptied.
            TextViewBindingAdapter.setText(this.mboundView1, tripInfoTripStatusTxt);
            TextViewBindingAdapter.setText(this.mboundView3, tripInfoTripStartAddress);
            TextViewBindingAdapter.setText(this.mboundView4, tripInfoTripEndAddress);
            TextViewBindingAdapter.setText(this.tvTime, tripInfoTripSubscribeDate);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_trip, attaching it to root only when attachToRoot is true,
        // and returns the binding for its root view.
        return DataBindingUtil.<ItemTripBinding>inflate(inflater, R.layout.item_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the inflater does not apply the layout's root layout params. The
        // view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_trip, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the item_trip root tag, including one whose tag is null, throws an
        // exception that reports the tag it found.
        if (!"layout/item_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTripBinding(bindingComponent, view);
    }
}
