/*
 * Copies the fields of a CarAndUserInfo's nested CarUserInfo into the views of one layout. The
 * constructor maps the inflated views into eleven slots and marks everything dirty. setAuthInfo
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and writes eight values into a button, six text views
 * and an image view. The static inflate and bind methods are the entry points, and bind accepts
 * only a root view carrying this layout's tag.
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
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class FragmentCarAuthMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView etPlateNo;
    @Nullable
    private CarAndUserInfo mAuthInfo;
    /**
     * Value 1 means authInfo was replaced and value 2 means everything must be rebound;
     * executeBindings acts when either bit of mask 3 is set. Access is synchronized on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvAuthAtta;
    @NonNull
    public final TextView tvAuthInfo;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvColor;

    static {
        // Slots 9 and 10 follow the root at 0 and the eight bound views at 1 through 8, which is
        // why mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.tv_auth_info, 9);
        sViewsWithIds.put(R.id.tv_auth_atta, 10);
    }

    public FragmentCarAuthMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class there are no observable fields to watch, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // All bits are set first; invalidateAll at the end of the constructor narrows this to 2,
        // so the first executeBindings still writes every view.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[8];
        // Each bound view has its tag cleared after lookup, while tvAuthAtta and tvAuthInfo, found
        // through sViewsWithIds, are left as they are.
        this.btnConfirm.setTag(null);
        this.etPlateNo = (TextView) bindings[5];
        this.etPlateNo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAuthAtta = (TextView) bindings[10];
        this.tvAuthInfo = (TextView) bindings[9];
        this.tvBrand = (TextView) bindings[6];
        this.tvBrand.setTag(null);
        this.tvColor = (TextView) bindings[7];
        this.tvColor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 1 from setAuthInfo becomes 2, but both
            // fall inside mask 3 and nothing is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
        if (BR.authInfo == variableId) {
            setAuthInfo((CarAndUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAuthInfo(@Nullable CarAndUserInfo AuthInfo) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mAuthInfo = AuthInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are told of the property change first, and then the view update is scheduled
        // rather than run at once.
        notifyPropertyChanged(BR.authInfo);
        super.requestRebind();
    }

    @Nullable
    public CarAndUserInfo getAuthInfo() {
        return this.mAuthInfo;
    }

    protected void executeBindings() {
        CarAndUserInfo authInfo;
        long dirtyFlags;
        String plateNo;
        String carColour;
        String auditStatusDesText;
        String carTypeText;
        int icon = 0;
        String btnText = null;
        String auditStatusText = null;
        String carBrand = null;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setAuthInfo arriving mid-binding
            // sets a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        authInfo = this.mAuthInfo;
        CarUserInfo registerCarDTO = null;
        // For example, after setAuthInfo the flags are 1, and 1 & 3 is nonzero, so the views are
        // rewritten; with flags 0 nothing is touched.
        if ((dirtyFlags & 3) != 0) {
            if (authInfo != null) {
                registerCarDTO = authInfo.getRegisterCarDTO();
            }
            // A null authInfo and a null registerCarDTO both fall through to the null-filling
            // block below.
            if (registerCarDTO != null) {
                plateNo = registerCarDTO.getPlateNo();
                carColour = registerCarDTO.getCarColour();
                auditStatusDesText = registerCarDTO.getAuditStatusDesText();
                icon = registerCarDTO.getIcon();
                auditStatusText = registerCarDTO.getAuditStatusText();
                carBrand = registerCarDTO.getCarBrand();
                btnText = registerCarDTO.getBtnText();
                carTypeText = registerCarDTO.getCarTypeText();
                if ((dirtyFlags & 3) != 0) {
                    TextViewBindingAdapter.setText(this.btnConfirm, btnText);
                    TextViewBindingAdapter.setText(this.etPlateNo, plateNo);
                    ViewBindingAdapter.setImageViewResource(this.mboundView1, icon);
                    TextViewBindingAdapter.setText(this.mboundView2, auditStatusText);
                    TextViewBindingAdapter.setText(this.mboundView3, auditStatusDesText);
                    TextViewBindingAdapter.setText(this.mboundView4, carTypeText);
                    TextViewBindingAdapter.setText(this.tvBrand, carBrand);
                    TextViewBindingAdapter.setText(this.tvColor, carColour);
                    // The early return skips the block below once real values are written.
                    return;
                }
                return;
            }
        }
        // With no record, the views get null text and icon 0, clearing whatever an earlier record
        // showed.
        carColour = null;
        plateNo = null;
        auditStatusDesText = null;
        carTypeText = null;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.btnConfirm, btnText);
            TextViewBindingAdapter.setText(this.etPlateNo, plateNo);
            ViewBindingAdapter.setImageViewResource(this.mboundView1, icon);
            TextViewBindingAdapter.setText(this.mboundView2, auditStatusText);
            TextViewBindingAdapter.setText(this.mboundView3, auditStatusDesText);
            TextViewBindingAdapter.setText(this.mboundView4, carTypeText);
            TextViewBindingAdapter.setText(this.tvBrand, carBrand);
            TextViewBindingAdapter.setText(this.tvColor, carColour);
        }
    }

    @NonNull
    public static FragmentCarAuthMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarAuthMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding itself, attaching to root
        // only when attachToRoot is true.
        return (FragmentCarAuthMsgBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_car_auth_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCarAuthMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarAuthMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.fragment_car_auth_msg, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCarAuthMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarAuthMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, raises a RuntimeException that names the tag seen.
        if ("layout/fragment_car_auth_msg_0".equals(view.getTag())) {
            return new FragmentCarAuthMsgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
