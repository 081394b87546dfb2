/*
 * Fills seven text views from a single TruckLineInfo object. setTruckLineInfo and setVariable
 * store the object, set bit 0x1 and request a rebind. executeBindings then calls all seven getters
 * and writes every text view in one pass. The object is never registered for change tracking, so
 * edits to its fields appear only after another setTruckLineInfo or invalidateAll. llTime and
 * btnDelete are exposed to the caller and receive no bound value.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TruckLineInfo;

/**
 * Binds fragment_truck_line_details to one TruckLineInfo: line name, start, end, via points,
 * contact, phone and, in the llTime row the fragment shows for line trips, the departure time.
 */
public class FragmentTruckLineDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_time and btn_delete are found by id at indices 8 and 9, after root 0 and text views 1
        // to 7. Because they carry no binding expression, the constructor clears no tag on them.
        sViewsWithIds.put(R.id.ll_time, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
    }

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final LinearLayout llTime;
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
    @Nullable
    private TruckLineInfo mTruckLineInfo;
    // Bit 0x1: truckLineInfo; bit 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public FragmentTruckLineDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observable slots. The 10 passed to mapBindings is the number of mapped
        // views, indices 0 to 9.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[9];
        this.llTime = (LinearLayout) bindings[8];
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
        // The first full pass writes all seven texts. These are null when no TruckLineInfo has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full invalidate rewrites every text view.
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
        // Only BR.truckLineInfo is accepted. Any other id returns false and stores nothing.
        if (BR.truckLineInfo == variableId) {
            setTruckLineInfo((TruckLineInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTruckLineInfo(@Nullable TruckLineInfo TruckLineInfo) {
        this.mTruckLineInfo = TruckLineInfo;
        synchronized (this) {
            // OR keeps a pending full rebind bit. Either bit alone is enough for the 0x3 mask, for
            // example 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.truckLineInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setTruckLineInfo that arrives during the
        // view update sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TruckLineInfo truckLineInfo = mTruckLineInfo;
        String truckLineInfoLineName = null;
        String truckLineInfoStartAddress = null;
        String truckLineInfoEndAddress = null;
        String truckLineInfoChannelAddress = null;
        String truckLineInfoContact = null;
        String truckLineInfoPhone = null;
        String truckLineInfoActionTime = null;

        // Both bits lead to one branch. All seven getters are called and all seven views are
        // written, even if only one value differs from what is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null TruckLineInfo every string stays null, and each TextView is given null
            // text, which empties whatever it showed before.
            if (truckLineInfo != null) {
                truckLineInfoLineName = truckLineInfo.getLineName();
                truckLineInfoStartAddress = truckLineInfo.getStartAddress();
                truckLineInfoEndAddress = truckLineInfo.getEndAddress();
                truckLineInfoChannelAddress = truckLineInfo.getChannelAddress();
                truckLineInfoContact = truckLineInfo.getContact();
                truckLineInfoPhone = truckLineInfo.getPhone();
                truckLineInfoActionTime = truckLineInfo.getActionTime();
            }
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the set when they match, so rewriting unchanged values costs little.
            TextViewBindingAdapter.setText(this.mboundView1, truckLineInfoLineName);
            TextViewBindingAdapter.setText(this.mboundView2, truckLineInfoStartAddress);
            TextViewBindingAdapter.setText(this.mboundView3, truckLineInfoEndAddress);
            TextViewBindingAdapter.setText(this.mboundView4, truckLineInfoChannelAddress);
            TextViewBindingAdapter.setText(this.mboundView5, truckLineInfoContact);
            TextViewBindingAdapter.setText(this.mboundView6, truckLineInfoPhone);
            TextViewBindingAdapter.setText(this.mboundView7, truckLineInfoActionTime);
        }
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTruckLineDetailsBinding>inflate(inflater, R.layout.fragment_truck_line_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_truck_line_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckLineDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws here, and the
        // message reports the tag it actually has.
        if (!"layout/fragment_truck_line_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckLineDetailsBinding(bindingComponent, view);
    }
}
