/*
 * Fills one passenger row from a TripAndPassengerInfo. setPassengerInfo stores the object, sets
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes both
 * bits through one branch: it walks passenger to user and trip with null checks, then writes the
 * avatar and four texts. No observables are registered, so changes made inside the passenger
 * object appear only after setPassengerInfo or invalidateAll is called again. tvCall and tvPay are
 * exposed but never written here.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.bean.UserInfo;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

/**
 * Binds one TripAndPassengerInfo to an item_diba_passenger row: the passenger's avatar and
 * nickname, the trip's addresses and pay status. tv_call and tv_pay get their click listeners from
 * DibaTripDetailsVM.onChildClickCommand.
 */
public class ItemDibaPassengerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 5 hold the views bound in executeBindings, and the two ids fill slots 6 and
        // 7. This matches the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_call, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvPay;
    @Nullable
    private TripAndPassengerInfo mPassengerInfo;
    // Bit 0x1: passengerInfo; bit 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public ItemDibaPassengerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observable slots, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvCall and tvPay are not given setTag(null), so any tag they carry from the layout stays
        // on them.
        this.tvCall = (TextView) bindings[6];
        this.tvPay = (TextView) bindings[7];
        setRootTag(root);
        // This runs the first pass, so the five views are written even if setPassengerInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 instead of OR-ing with it. Nothing is lost, since 0x2
            // alone still passes the 0x3 check in executeBindings.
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
        // Any other id returns false and leaves mPassengerInfo unchanged. A value that is not a
        // TripAndPassengerInfo under this id fails the cast.
        if (BR.passengerInfo == variableId) {
            setPassengerInfo((TripAndPassengerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPassengerInfo(@Nullable TripAndPassengerInfo PassengerInfo) {
        // The field is written before the flag is set, so the pass that sees bit 0x1 reads the new
        // passenger.
        this.mPassengerInfo = PassengerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passengerInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed. Edits inside the current passenger do not
        // refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock. A setPassengerInfo that lands while the
        // views are being written sets a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripAndPassengerInfo passengerInfo = mPassengerInfo;
        UserInfo passengerInfoUser = null;
        DibaTripInfo passengerInfoTrip = null;
        String passengerInfoUserHeadPortrait = null;
        String passengerInfoUserNickname = null;
        String passengerInfoTripStartAddress = null;
        String passengerInfoTripEndAddress = null;
        String passengerInfoTripPayStatusText = null;

        // Mask 0x3 joins both bits, so a new passenger or a full invalidate rewrites all five
        // views. For example, 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2, and both enter the branch.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null passenger, user or trip leaves its strings null. Those nulls are still handed
            // to the adapters below rather than the calls being skipped.
            if (passengerInfo != null) {
                passengerInfoUser = passengerInfo.getPassengerUserInfo();
                passengerInfoTrip = passengerInfo.getTrip();
            }
            if (passengerInfoUser != null) {
                passengerInfoUserHeadPortrait = passengerInfoUser.getHeadPortrait();
                passengerInfoUserNickname = passengerInfoUser.getNickname();
            }
            if (passengerInfoTrip != null) {
                passengerInfoTripStartAddress = passengerInfoTrip.getStartAddress();
                passengerInfoTripEndAddress = passengerInfoTrip.getEndAddress();
                passengerInfoTripPayStatusText = passengerInfoTrip.getPayStatusText();
            }
            ViewBindingAdapter.setImageUrlWithHolders(this.mboundView1, passengerInfoUserHeadPortrait, R.mipmap.ic_userphoto);
            TextViewBindingAdapter.setText(this.mboundView2, passengerInfoUserNickname);
            TextViewBindingAdapter.setText(this.mboundView3, passengerInfoTripStartAddress);
            TextViewBindingAdapter.setText(this.mboundView4, passengerInfoTripEndAddress);
            TextViewBindingAdapter.setText(this.mboundView5, passengerInfoTripPayStatusText);
        }
    }

    @NonNull
    public static ItemDibaPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDibaPassengerBinding>inflate(inflater, R.layout.item_diba_passenger, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDibaPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_diba_passenger, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDibaPassengerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDibaPassengerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws, and the
        // message shows the tag it actually had.
        if (!"layout/item_diba_passenger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDibaPassengerBinding(bindingComponent, view);
    }
}
