/*
 * Renders an AreaTypeInfo as one TextView from the item_city layout. The text is the info's name,
 * and the text color follows the observable isSelect flag. Three dirty bits drive it: 0x1 when the
 * watched isSelect field fires, 0x2 when setCityInfo replaces the bean, and 0x4 for a full
 * refresh. executeBindings rereads the name only on 0x2 or 0x4. On any of the three bits it
 * rereads isSelect, re-registers it as local field 0 so onFieldChange hears later flips, and picks
 * bg_red when the flag is true and tc_black otherwise. So toggling isSelect recolors the row
 * without rewriting its text.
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
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;

public class ItemCityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull private final TextView mboundView0;
    // variables
    @Nullable private AreaTypeInfo mCityInfo;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSelect ObservableField registered in executeBindings. Returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCityInfoIsSelect((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityInfoIsSelect(android.databinding.ObservableField<java.lang.Boolean> cityInfoIsSelect, int fieldId) {
        // An ObservableField set reports BR._all. Any other field id is ignored and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks only the selection bit, so the next pass updates the color but leaves
                    // the text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: with 0x4 set, both the 0x6 and the 0x7 tests below pass, so the
                // text and the color are both rewritten.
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
        if (BR.cityInfo == variableId) {
            setCityInfo((AreaTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new bean and sets bit 0x2. The next pass reads the name and points the field-0
     * listener at the new bean's isSelect, or at nothing when the bean or its field is null.
     */
    public void setCityInfo(@Nullable AreaTypeInfo CityInfo) {
        this.mCityInfo = CityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityInfo);
        super.requestRebind();
    }
    @Nullable
    public AreaTypeInfo getCityInfo() {
        return mCityInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaTypeInfo cityInfo = mCityInfo;
        java.lang.String cityInfoName = null;
        // If the bean is null, its isSelect is null, or the field holds null, the value stays
        // false and the color falls to tc_black.
        boolean cityInfoIsSelectGet = false;
        int colorCityInfoIsTrueBgRedElseTcBlack = 0;
        android.databinding.ObservableField<java.lang.Boolean> cityInfoIsSelect = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 means the bean was replaced or a full refresh is due. For example, an
            // isSelect flip alone gives 0x1, and 0x1 & 0x6 = 0, so the name is neither read nor
            // written.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (cityInfo != null) {
                        // read cityInfo.name
                        cityInfoName = cityInfo.getName();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (cityInfo != null) {
                        // read cityInfo.isSelect
                        cityInfoIsSelect = cityInfo.isSelect;
                    }
                    // Registration happens on every pass that reaches here, so a replaced bean's
                    // old isSelect stops driving this row. Passing null drops the listener.
                    updateRegistration(0, cityInfoIsSelect);


                    if (cityInfoIsSelect != null) {
                        // read cityInfo.isSelect.get()
                        cityInfoIsSelectGet = ViewDataBinding.safeUnbox(cityInfoIsSelect.get());
                    }
                // Bits 0x10 (selected) and 0x8 (not selected) are added only to the local copy,
                // never to mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(cityInfoIsSelectGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read cityInfo.isSelect.get() ? @color/bg_red : @color/tc_black
                    colorCityInfoIsTrueBgRedElseTcBlack = cityInfoIsSelectGet ? getColorFromResource(mboundView0, R.color.bg_red) : getColorFromResource(mboundView0, R.color.tc_black);
            }
        }
        // Text is written only for a new bean or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, cityInfoName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Color is rewritten on any of the three bits, including a bare isSelect flip.
            this.mboundView0.setTextColor(colorCityInfoIsTrueBgRedElseTcBlack);
        }
    }

	public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one local observable slot, the one that isSelect occupies.
		super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Forces a first full bind, which also registers the isSelect listener for the first time.
        invalidateAll();
	}
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_city, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, throwing with the tag it found.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): cityInfo.isSelect
        flag 1 (0x2L): cityInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
