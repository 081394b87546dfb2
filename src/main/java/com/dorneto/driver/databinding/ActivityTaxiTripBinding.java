/*
 * Keeps a taxi trip screen's views in step with a TripAndPassengerInfo and a TaxiTripVM. The
 * constructor finds fifteen views under the root, keeps them in fields and marks everything for
 * binding. setInfo and setViewModel store their variable, set a dirty bit and ask for a rebind.
 * executeBindings then takes and clears those bits under a lock on this object. It pushes trip
 * text, the avatar and visibilities when the info side is dirty, and hooks four controls to the
 * view model's onClick command when the view model side is dirty.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.bean.UserInfo;
import com.dorneto.driver.ui.car.taxi.TaxiTripVM;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class ActivityTaxiTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits, read and written only under a lock on this object: 1 means info
     * changed, 2 the view model, and 4 a full rebind. executeBindings tests mask 5 (1 or 4) for
     * the info-driven views and mask 6 (2 or 4) for the click handlers.
     */
    private long mDirtyFlags;
    @NonNull
    public final Button btnAlreadyArrive;
    @NonNull
    public final Button btnArrive;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final MapView mapViewTaxi;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Private views are named by their slot in the bindings array; after construction only
     * executeBindings changes them.
     */
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @Nullable
    private TripAndPassengerInfo mInfo;
    @Nullable
    private TaxiTripVM mViewModel;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvStartAddress;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map view and the info panel are found by id into slots 13 and 14; unlike the other
        // views, their tags are left alone and nothing is bound to them.
        sViewsWithIds.put(R.id.map_view_taxi, 13);
        sViewsWithIds.put(R.id.rl_info, 14);
    }

    public ActivityTaxiTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // -1 lasts only until invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1L;
        // Fifteen slots, indexes 0 to 14, one for each view the binding needs.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnAlreadyArrive = (Button)bindings[10];
        // Each bound view's tag is reset to null once the view has been located, so the
        // layout-time tag does not stay on it.
        this.btnAlreadyArrive.setTag(null);
        this.btnArrive = (Button)bindings[12];
        this.btnArrive.setTag(null);
        this.ivAvatar = (ImageView)bindings[1];
        this.ivAvatar.setTag(null);
        this.ivCall = (ImageView)bindings[6];
        this.ivCall.setTag(null);
        this.mapViewTaxi = (MapView)bindings[13];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (Button)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (ImageView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.rlInfo = (RelativeLayout)bindings[14];
        this.tvEndAddress = (TextView)bindings[5];
        this.tvEndAddress.setTag(null);
        this.tvNickname = (TextView)bindings[2];
        this.tvNickname.setTag(null);
        this.tvStartAddress = (TextView)bindings[4];
        this.tvStartAddress.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 4 alone falls under both masks (4 & 5 = 4, 4 & 6 = 4), so
            // the next pass rebinds every view and every handler.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll, until executeBindings has copied and cleared
            // the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than BR.info or BR.viewModel, so the caller knows this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.info == variableId) {
            this.setInfo((TripAndPassengerInfo)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((TaxiTripVM)variable);
        }

        return true;
    }

    public void setInfo(@Nullable TripAndPassengerInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 1 makes only the info-driven views rebind; the click handlers are left as they
            // are.
            this.mDirtyFlags |= 1L;
        }

        // Tells listeners on this binding object that its info property changed; this is separate
        // from the view update requested next.
        this.notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Nullable
    public TripAndPassengerInfo getInfo() {
        return this.mInfo;
    }

    public void setViewModel(@Nullable TaxiTripVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 rebinds only the four click handlers; text and visibility stay unchanged.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TaxiTripVM getViewModel() {
        return this.mViewModel;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copy, then clear under the lock. A setter that runs while a pass is in progress sets
            // a fresh bit for a later pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TripAndPassengerInfo info = this.mInfo;
        TaxiTripVM viewModel = this.mViewModel;
        DibaTripInfo infoTrip = null;
        UserInfo infoPassengerUserInfo = null;
        String infoTripPayStatusText = null;
        String infoTripStartAddress = null;
        String infoTripEndAddress = null;
        String infoTripCreateTime = null;
        String infoPassengerUserInfoNickname = null;
        String infoPassengerUserInfoHeadPortrait = null;
        boolean infoTripDriverStatusNot3 = false;
        boolean infoTripStatusInt4 = false;
        int infoTripArriveStartVisibility = 0;
        int infoTripArrivedVisibility = 0;
        int infoTripStatusInt4Visibility = 0;
        int payStatusVisibility = 0;
        ReplyCommand<Integer> viewModelOnClick = null;
        // When info or its trip is null, every text stays null and every flag stays false. Both
        // arrive buttons and mboundView11 are then gone, and the driver status defaults to 0.
        if ((dirtyFlags & 5L) != 0L) {
            if (info != null) {
                infoTrip = info.getTrip();
                infoPassengerUserInfo = info.getPassengerUserInfo();
            }

            int infoTripDriverStatus = 0;
            int infoTripStatusInt = 0;
            boolean infoTripArriveStart = false;
            boolean infoTripArrived = false;
            if (infoTrip != null) {
                infoTripPayStatusText = infoTrip.getPayStatusText();
                infoTripDriverStatus = infoTrip.getDriverStatus();
                infoTripStatusInt = infoTrip.getStatusInt();
                infoTripStartAddress = infoTrip.getStartAddress();
                infoTripArriveStart = infoTrip.isArriveStart();
                infoTripArrived = infoTrip.isArrived();
                infoTripEndAddress = infoTrip.getEndAddress();
                infoTripCreateTime = infoTrip.getCreateTime();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (infoTripArriveStart) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (infoTripArrived) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (infoPassengerUserInfo != null) {
                infoPassengerUserInfoNickname = infoPassengerUserInfo.getNickname();
                infoPassengerUserInfoHeadPortrait = infoPassengerUserInfo.getHeadPortrait();
            }

            // A missing trip leaves the driver status at 0, so this is true and the pay status row
            // ends up hidden.
            infoTripDriverStatusNot3 = infoTripDriverStatus != 3;
            infoTripStatusInt4 = infoTripStatusInt == 4;
            // These visibilities are only ever VISIBLE or GONE, so a hidden control takes no space
            // in the layout.
            infoTripArriveStartVisibility = infoTripArriveStart ? View.VISIBLE : View.GONE;
            infoTripArrivedVisibility = infoTripArrived ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 5L) != 0L) {
                if (infoTripDriverStatusNot3) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Status 4 shows mboundView11; any other status hides it, including the 0 used when
            // the trip is missing.
            infoTripStatusInt4Visibility = infoTripStatusInt4 ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 5L) != 0L) {
                if (infoTripStatusInt4) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        }

        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            // The field is read only during a pass with bit 2 or 4 set. A new command assigned to
            // onClick later reaches the views only after setViewModel or invalidateAll.
            viewModelOnClick = viewModel.onClick;
        }

        if ((dirtyFlags & 5L) != 0L) {
            // the pay status row is hidden when the driver status isn't 3 or the trip status is 4
            boolean hidePayStatus = infoTripStatusInt4 || infoTripDriverStatusNot3;

            if ((dirtyFlags & 5L) != 0L) {
                if (hidePayStatus) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // Worked example: driver status 3 with trip status 2 gives false, so the row shows;
            // driver status 3 with trip status 4 gives true and hides it.
            payStatusVisibility = hidePayStatus ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.btnAlreadyArrive.setVisibility(infoTripArrivedVisibility);
            this.btnArrive.setVisibility(infoTripArriveStartVisibility);
            // The portrait URL is null when the passenger info is missing; it goes to the image
            // adapter together with ic_userphoto as the holder image.
            ViewBindingAdapter.setImageUrlWithHolders(this.ivAvatar, infoPassengerUserInfoHeadPortrait, R.mipmap.ic_userphoto);
            this.mboundView11.setVisibility(infoTripStatusInt4Visibility);
            // Create time and pay status text are shown exactly as the trip supplies them, with no
            // formatting here.
            TextViewBindingAdapter.setText(this.mboundView3, infoTripCreateTime);
            this.mboundView8.setVisibility(payStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, infoTripPayStatusText);
            TextViewBindingAdapter.setText(this.tvEndAddress, infoTripEndAddress);
            TextViewBindingAdapter.setText(this.tvNickname, infoPassengerUserInfoNickname);
            TextViewBindingAdapter.setText(this.tvStartAddress, infoTripStartAddress);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Every control shares the one onClick command and passes its own number: 3 for
            // btnAlreadyArrive, 2 for btnArrive, 0 for ivCall and 1 for mboundView7. A null view
            // model leaves the command null here.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnAlreadyArrive, viewModelOnClick, 3);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.btnArrive, viewModelOnClick, 2);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivCall, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnClick, 1);
        }

    }

    @NonNull
    public static ActivityTaxiTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaxiTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTaxiTripBinding)DataBindingUtil.inflate(inflater, R.layout.activity_taxi_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTaxiTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaxiTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the view through bind, so the root tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_taxi_trip, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTaxiTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaxiTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with a null
        // tag, throws instead of being bound.
        if (!"layout/activity_taxi_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTaxiTripBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
