/*
 * Binds one selectable channel item to a single TextView. mInfo, a nullable AreaTypeInfo, supplies
 * the text through merger_name and the background through its ObservableField isSelect. During
 * each pass, executeBindings registers a listener on the current isSelect in observable slot 0.
 * When that field is later set, onFieldChange runs, marks bit 0x1 and schedules another pass. Bits
 * 0x2 (setInfo) and 0x4 (invalidateAll) refresh both text and background. Bit 0x1 alone refreshes
 * only the background.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;

public class ItemTruckChannelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private AreaTypeInfo mInfo;

    public ItemTruckChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot. executeBindings fills it with
        // info.isSelect.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and the 0x6 masks, so an invalidated binding
                // rewrites both the background and the text.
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
        if (BR.info == variableId) {
            setInfo((AreaTypeInfo) variable);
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
                // Slot 0 is the only registered observable. Its object is the
                // ObservableField<Boolean> that updateRegistration stored, so the cast matches.
                return onChangeInfoIsSelect((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoIsSelect(ObservableField<Boolean> InfoIsSelect, int fieldId) {
        // Only a whole-object notification (BR._all) counts, which is what ObservableField.set
        // sends. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setInfo(@Nullable AreaTypeInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 falls inside both masks, so a new info rebinds text and background. It also
            // moves the slot-0 listener to the new info's isSelect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public AreaTypeInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean infoIsSelectGet = null;
        Drawable infoIsSelectMboundView0AndroidDrawableTextViewShapeRectCorGrayAndroidDrawableTextViewShapeRectCorGrayWhite = null;
        ObservableField<Boolean> infoIsSelect = null;
        String infoMergerName = null;
        AreaTypeInfo info = mInfo;
        boolean infoIsSelectGetBoolean = false;

        // The 0x7 mask covers all three bits, so every pass with any bit set reads isSelect again
        // and registers it again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (info != null) {
                    // read info.isSelect
                    infoIsSelect = info.isSelect;
                }
                // This moves the slot-0 listener to the current isSelect. With a null info or
                // field, the old listener is dropped, so the previous info's field no longer
                // triggers passes.
                updateRegistration(0, infoIsSelect);


                if (infoIsSelect != null) {
                    // read info.isSelect.get()
                    infoIsSelectGet = infoIsSelect.get();
                }


                // read info.isSelect.get(), null counts as false
                infoIsSelectGetBoolean = ViewDataBinding.safeUnbox(infoIsSelectGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(infoIsSelectGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read info.isSelect.get() ? @drawable/shape_rect_cor_gray : @drawable/shape_rect_cor_gray_white
            infoIsSelectMboundView0AndroidDrawableTextViewShapeRectCorGrayAndroidDrawableTextViewShapeRectCorGrayWhite = infoIsSelectGetBoolean ? getDrawableFromResource(this.mboundView0, (R.drawable.shape_rect_cor_gray)) : getDrawableFromResource(this.mboundView0, (R.drawable.shape_rect_cor_gray_white));

            // merger_name is read only for bits 0x2 or 0x4. A pass started by isSelect alone
            // leaves infoMergerName null here, and the 0x6 guard below keeps that null out of the
            // view.
            if ((dirtyFlags & 0x6L) != 0) {

                if (info != null) {
                    // read info.merger_name
                    infoMergerName = info.getMerger_name();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a true isSelect gives shape_rect_cor_gray. False, null, or a missing info
            // all unbox to false and give shape_rect_cor_gray_white.
            ViewBindingAdapter.setBackground(this.mboundView0, infoIsSelectMboundView0AndroidDrawableTextViewShapeRectCorGrayAndroidDrawableTextViewShapeRectCorGrayWhite);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after info.isSelect.set(false), dirtyFlags is 0x1. Since 0x1 & 0x7 is
            // nonzero, the background is set above. Since 0x1 & 0x6 is 0, this line is skipped and
            // the current text stays.
            TextViewBindingAdapter.setText(this.mboundView0, infoMergerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.isSelect
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemTruckChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTruckChannelBinding>inflate(inflater, R.layout.item_truck_channel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTruckChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view unattached, so the caller adds it
        // to a container.
        return bind(inflater.inflate(R.layout.item_truck_channel, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTruckChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTruckChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the item_truck_channel root tag throws, and the message names the tag
        // it found.
        if (!"layout/item_truck_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTruckChannelBinding(bindingComponent, view);
    }
}
