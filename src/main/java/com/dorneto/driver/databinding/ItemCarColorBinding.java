/*
 * Shows a CarColor as an image plus its name, inside the LinearLayout root of the item_car_color
 * layout. setCarColor, or setVariable with BR.carColor, stores the bean, raises dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the mask and reads res and name from the
 * bean once. It passes res to ViewBindingAdapter.setImageUrlWithHolders for the ImageView and name
 * to the TextView. No field of the bean is registered for change events, so edits made inside a
 * CarColor that is already set appear only after setCarColor or invalidateAll.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarColor;
import com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter;

public class ItemCarColorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull private final LinearLayout mboundView0;
    @NonNull private final ImageView mboundView1;
    @NonNull private final TextView mboundView2;
    // variables
    @Nullable private CarColor mCarColor;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 0x1 means carColor was replaced and 0x2 means full refresh. The initial -1 is cut down
     * to 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to the full-refresh bit alone, discarding any other pending
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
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
        if (BR.carColor == variableId) {
            setCarColor((CarColor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before flagging it, so a pass that sees bit 0x1 reads the new bean. Passing
     * null is allowed and makes the next pass write the defaults.
     */
    public void setCarColor(@Nullable CarColor CarColor) {
        this.mCarColor = CarColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carColor);
        super.requestRebind();
    }
    @Nullable
    public CarColor getCarColor() {
        return mCarColor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared atomically, so a setCarColor racing with this pass
        // marks a new bit instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarColor carColor = mCarColor;

        // These defaults, res 0 and a null name, are what the views receive when carColor is null.
        // Clearing the bean therefore still updates both views rather than skipping them.
        int carColorRes = 0;
        java.lang.String carColorName = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A single null check guards both getter calls, so a null bean never reaches
                // getRes or getName.
                if (carColor != null) {
                    // read carColor.res
                    carColorRes = carColor.getRes();
                    // read carColor.name
                    carColorName = carColor.getName();
                }
        }
        // Uses the same 0x3 test as the read above. For example, setCarColor on a clean binding
        // leaves mask 0x1, and 0x1 & 0x3 is non-zero, so both the image and the name are rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setImageUrlWithHolders(this.mboundView1, carColorRes);
            TextViewBindingAdapter.setText(this.mboundView2, carColorName);
        }
    }

	public ItemCarColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
        // Three bound views: index 0 is the LinearLayout root, index 1 the ImageView and index 2
        // the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // Forces a first full bind, so the views are populated even if setCarColor is never
        // called.
        invalidateAll();
	}
    @NonNull
    public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCarColorBinding>inflate(inflater, R.layout.item_car_color, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_car_color, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarColorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted; anything else throws with the
        // tag it carried.
        if (!"layout/item_car_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarColorBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): carColor
        flag 1 (0x2L): null
    flag mapping end*/
}
