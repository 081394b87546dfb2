/*
 * Binds one nullable string to the text of the single TextView that roots the item_car_child
 * layout. setStr, or setVariable with BR.str, stores the string, raises bit 0x1 in a dirty mask
 * and requests a rebind. executeBindings then takes and clears that mask under the object's lock.
 * It writes the string only when bit 0x1 or the full-refresh bit 0x2 is set. Every inflate and
 * bind path ends in the constructor, which maps the root view and calls invalidateAll, so the
 * first rebind writes the text.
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

public class ItemCarChildBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings collects only the tagged root
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull private final TextView mboundView0;
    // variables
    @Nullable private String mStr;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2. Bit 0x1 means
     * str changed and bit 0x2 means refresh everything.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with the full-refresh
                // bit. executeBindings treats that bit like a str change because it tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so callers can tell it was
        // not applied.
        if (BR.str == variableId) {
            setStr((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is stored before the bit is raised, so a rebind that sees bit 0x1 always reads the
     * new string. notifyPropertyChanged tells listeners on this binding that BR.str changed.
     */
    public void setStr(@Nullable String Str) {
        this.mStr = Str;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.str);
        super.requestRebind();
    }
    @Nullable
    public String getStr() {
        return mStr;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A setStr that arrives after this point
        // raises a fresh bit and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String str = mStr;
        // Mask 0x3 covers both str (0x1) and full refresh (0x2). For example, after invalidateAll
        // the mask is 0x2, and 0x2 & 0x3 = 0x2, so the text is written even when str is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, str);
        }
    }

	public ItemCarChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
        // Asks for one bound view; index 0 is the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
	}
    @NonNull
    public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemCarChildBinding>inflate(inflater, R.layout.item_car_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_car_child, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCarChildBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCarChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string, including the _0 suffix. Any other view, including
        // one with a null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_car_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): str
        flag 1 (0x2L): null
    flag mapping end*/
}
