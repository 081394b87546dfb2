/*
 * Binds one truck line row. A nullable TruckLineInfo in mLineInfo supplies start address, action
 * time and end address to three TextViews. Its ObservableField isShow decides whether a fourth
 * TextView is VISIBLE or GONE. executeBindings listens to isShow through observable slot 0.
 * Setting that field later runs onChangeLineInfoIsShow, marks bit 0x1 and schedules a pass that
 * changes only the visibility. setLineInfo (bit 0x2) and invalidateAll (bit 0x4) refresh all four
 * views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TruckLineInfo;

public class ItemTruckLineBinding extends ViewDataBinding {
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
    // variables
    @Nullable
    private TruckLineInfo mLineInfo;

    public ItemTruckLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, which executeBindings fills with
        // lineInfo.isShow.
        super(bindingComponent, root, 1);
        // Five slots are filled: the RelativeLayout root at 0 and the four TextViews at 1 to 4.
        // The visibility-controlled view is slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 text mask and the 0x7 visibility mask, so an
                // invalidated binding redraws everything.
                mDirtyFlags = 0x4L;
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
        if (BR.lineInfo == variableId) {
            setLineInfo((TruckLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, and it always holds the isShow field, so the
                // cast matches.
                return onChangeLineInfoIsShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLineInfoIsShow(ObservableField<Boolean> LineInfoIsShow, int fieldId) {
        // ObservableField.set notifies with BR._all. That sets bit 0x1 and returns true so a
        // rebind follows; any other id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setLineInfo(@Nullable TruckLineInfo LineInfo) {
        this.mLineInfo = LineInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 triggers both the text and the visibility updates, and it re-registers slot 0
        // against the new line info's isShow.
        notifyPropertyChanged(BR.lineInfo);
        super.requestRebind();
    }
    @Nullable
    public TruckLineInfo getLineInfo() {
        return mLineInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean lineInfoIsShowGet = null;
        String lineInfoStartAddress = null;
        ObservableField<Boolean> lineInfoIsShow = null;
        int lineInfoIsShowGetBooleanVISIBLEGONE = 0;
        String lineInfoEndAddress = null;
        String lineInfoActionTime = null;
        boolean lineInfoIsShowGetBoolean = false;
        TruckLineInfo lineInfo = mLineInfo;

        // Any of the three bits enters this block. The inner 0x6 check limits the string reads to
        // a new line info or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            // If only isShow changed, the three strings are not read and stay null. The 0x6 guard
            // at the text writes keeps those nulls out of the views.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (lineInfo != null) {
                        // read lineInfo.endAddress
                        lineInfoEndAddress = lineInfo.getEndAddress();
                        // read lineInfo.actionTime
                        lineInfoActionTime = lineInfo.getActionTime();
                        // read lineInfo.startAddress
                        lineInfoStartAddress = lineInfo.getStartAddress();
                    }
            }

                if (lineInfo != null) {
                    // read lineInfo.isShow
                    lineInfoIsShow = lineInfo.isShow;
                }
                // Registering on every pass keeps the listener on the current isShow. When
                // lineInfo or isShow is null, the old listener is dropped and that field no longer
                // triggers passes.
                updateRegistration(0, lineInfoIsShow);


                if (lineInfoIsShow != null) {
                    // read lineInfo.isShow.get()
                    lineInfoIsShowGet = lineInfoIsShow.get();
                }


                // read lineInfo.isShow.get(), null counts as false
                lineInfoIsShowGetBoolean = ViewDataBinding.safeUnbox(lineInfoIsShowGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(lineInfoIsShowGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read lineInfo.isShow.get() ? VISIBLE : GONE
                lineInfoIsShowGetBooleanVISIBLEGONE = (lineInfoIsShowGetBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: isShow.set(true) alone gives dirtyFlags 0x1. That is 0 under 0x6, so these
            // three texts keep their values while mboundView4 becomes VISIBLE.
            TextViewBindingAdapter.setText(this.mboundView1, lineInfoStartAddress);
            TextViewBindingAdapter.setText(this.mboundView2, lineInfoActionTime);
            TextViewBindingAdapter.setText(this.mboundView3, lineInfoEndAddress);
        }
        // A null or false isShow gives View.GONE, which removes mboundView4 from layout rather
        // than leaving blank space.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setVisibility(lineInfoIsShowGetBooleanVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineInfo.isShow
        flag 1 (0x2L): lineInfo
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemTruckLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_truck_line, attaching it to root only when attachToRoot is
        // true, and returns the binding for its root view.
        return DataBindingUtil.<ItemTruckLineBinding>inflate(inflater, R.layout.item_truck_line, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTruckLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_truck_line, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTruckLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the item_truck_line root tag throws, and the message reports the tag it
        // found.
        if (!"layout/item_truck_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTruckLineBinding(bindingComponent, view);
    }
}
