/*
 * Puts a ComplaintInfo's content and create time into the two TextViews of the item_suggestion
 * row. setSuggestionInfo sets bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads both strings if either bit was
 * set, then writes them. The mDirtyFlags initializer sits after the methods but runs before the
 * constructor body, so the constructor's invalidateAll decides the start state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.ComplaintInfo;

/**
 * Binds one ComplaintInfo to the item_suggestion row: its content and create time.
 */
public class ItemSuggestionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private ComplaintInfo mSuggestionInfo;

    public ItemSuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields; three bound views, indices 0 to 2.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which runs
        // even if no suggestion is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a pending 0x1 is dropped, and that is harmless because both bits
            // produce the same writes.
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
        // Ids other than BR.suggestionInfo return false; a value of another type throws
        // ClassCastException at the cast.
        if (BR.suggestionInfo == variableId) {
            setSuggestionInfo((ComplaintInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Null is accepted and makes the next pass clear both texts.
     */
    public void setSuggestionInfo(@Nullable ComplaintInfo SuggestionInfo) {
        this.mSuggestionInfo = SuggestionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestionInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means a set during this pass raises a new bit
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplaintInfo suggestionInfo = mSuggestionInfo;
        String suggestionInfoContent = null;
        String suggestionInfoCreateTime = null;

        // 0x3 covers a new suggestionInfo (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null suggestionInfo leaves both strings null, so a reused row is emptied instead
            // of keeping the previous complaint's text.
            if (suggestionInfo != null) {
                // read suggestionInfo.content
                suggestionInfoContent = suggestionInfo.getContent();
                // read suggestionInfo.createTime
                suggestionInfoCreateTime = suggestionInfo.getCreateTime();
            }
        }
        // The writes repeat the same bit test as the reads, so both views are written only in a
        // pass where the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, suggestionInfoContent);
            TextViewBindingAdapter.setText(this.mboundView2, suggestionInfoCreateTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestionInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSuggestionBinding>inflate(inflater, R.layout.item_suggestion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_suggestion, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_suggestion carries this tag; any other view throws.
        if (!"layout/item_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSuggestionBinding(bindingComponent, view);
    }
}
