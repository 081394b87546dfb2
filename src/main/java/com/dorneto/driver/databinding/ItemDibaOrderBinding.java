/*
 * Fills a RelativeLayout row from the item_diba_order layout with five strings taken from the
 * DebaLineTripInfo nested in a DibaTripAndPeopleInfo: status text, price, start address, end
 * address and action time. setInfo, or setVariable with BR.info, stores the outer bean, raises bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the mask and walks from info to
 * its DTO, checking for null at each level. It writes all five texts when bit 0x1 or the
 * full-refresh bit 0x2 is set. Nothing inside either bean is observed, so later edits to them
 * appear only after setInfo or invalidateAll.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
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
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;

public class ItemDibaOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView tvStartArea;
    @NonNull private final RelativeLayout mboundView0;
    @NonNull private final TextView mboundView2;
    @NonNull private final TextView mboundView3;
    @NonNull private final TextView mboundView4;
    @NonNull private final TextView mboundView5;
    // variables
    @Nullable private DibaTripAndPeopleInfo mInfo;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 means info was replaced and 0x2 means full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (BR.info == variableId) {
            setInfo((DibaTripAndPeopleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before raising bit 0x1, so a pass that sees the bit reads the new bean. null
     * is accepted and makes all five texts fall back to null.
     */
    public void setInfo(@Nullable DibaTripAndPeopleInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public DibaTripAndPeopleInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setInfo arriving mid-pass leaves a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DibaTripAndPeopleInfo info = mInfo;
        // These nulls are the values every view receives when info or its DTO is null. They are
        // still written below, replacing whatever text the row showed before.
        java.lang.String infoDebaLineTripDTOPrice = null;
        java.lang.String infoDebaLineTripDTOStartAddress = null;
        DebaLineTripInfo infoDebaLineTripDTO = null;
        java.lang.String infoDebaLineTripDTOActionTime = null;
        java.lang.String infoDebaLineTripDTOStatusText = null;
        java.lang.String infoDebaLineTripDTOEndAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // First null check: without an outer bean the DTO stays null.
                if (info != null) {
                    // read info.debaLineTripDTO
                    infoDebaLineTripDTO = info.getDebaLineTripDTO();
                }


                // Second null check: all five getters run only when the nested DTO exists.
                // Otherwise every string keeps its null default.
                if (infoDebaLineTripDTO != null) {
                    // read info.debaLineTripDTO.price
                    infoDebaLineTripDTOPrice = infoDebaLineTripDTO.getPrice();
                    // read info.debaLineTripDTO.startAddress
                    infoDebaLineTripDTOStartAddress = infoDebaLineTripDTO.getStartAddress();
                    // read info.debaLineTripDTO.actionTime
                    infoDebaLineTripDTOActionTime = infoDebaLineTripDTO.getActionTime();
                    // read info.debaLineTripDTO.statusText
                    infoDebaLineTripDTOStatusText = infoDebaLineTripDTO.getStatusText();
                    // read info.debaLineTripDTO.endAddress
                    infoDebaLineTripDTOEndAddress = infoDebaLineTripDTO.getEndAddress();
                }
        }
        // For example, setInfo on a clean binding leaves mask 0x1, and 0x1 & 0x3 is non-zero, so
        // all five views are written together. No view is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, infoDebaLineTripDTOStatusText);
            TextViewBindingAdapter.setText(this.mboundView3, infoDebaLineTripDTOPrice);
            TextViewBindingAdapter.setText(this.mboundView4, infoDebaLineTripDTOStartAddress);
            TextViewBindingAdapter.setText(this.mboundView5, infoDebaLineTripDTOEndAddress);
            TextViewBindingAdapter.setText(this.tvStartArea, infoDebaLineTripDTOActionTime);
        }
    }

	public ItemDibaOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
        // Six bound views: index 0 is the root, index 1 is tvStartArea, and indices 2 to 5 are the
        // status, price, start and end address TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvStartArea = (TextView) bindings[1];
        this.tvStartArea.setTag(null);

        setRootTag(root);
        // Forces a first full bind so the row is filled with the defaults even before setInfo.
        invalidateAll();
	}
    @NonNull
    public static ItemDibaOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDibaOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDibaOrderBinding>inflate(inflater, R.layout.item_diba_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDibaOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDibaOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the layout tag check still
        // runs.
        return bind(inflater.inflate(R.layout.item_diba_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDibaOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDibaOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted. Any other tag, including null,
        // throws a RuntimeException naming it.
        if (!"layout/item_diba_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDibaOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
