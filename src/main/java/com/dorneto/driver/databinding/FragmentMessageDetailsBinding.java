/*
 * Binds a MessageInfo to the fragment_message_details layout, writing its title and content into
 * two text views. There are no observable fields. setInfo marks bit 0x1 and requests a rebind,
 * invalidateAll marks 0x2, and executeBindings reads the getters once per pass. Changes made
 * inside a MessageInfo are not watched, so the views update only when setInfo or invalidateAll
 * runs.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.data.bean.MessageInfo;

public class FragmentMessageDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    // variables
    @Nullable
    private MessageInfo mInfo;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMessageDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Three view slots hold the root, title and content views. sViewsWithIds is null because
        // no view is looked up by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with 0x2, so the first pass writes both texts even before
        // setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.info == variableId) {
            // A value that is not a MessageInfo fails here with a ClassCastException.
            setInfo((MessageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable MessageInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 0x1 falls inside mask 0x3, so the next pass rewrites both title and content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public MessageInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setInfo that arrives during this pass schedule
            // another one instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String infoContent = null;
        com.dorneto.driver.data.bean.MessageInfo info = mInfo;
        java.lang.String infoTitle = null;

        // 0x3 covers both a new info and a full refresh. With a null info, infoTitle and
        // infoContent stay null and are passed to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.content
                    infoContent = info.getContent();
                    // read info.title
                    infoTitle = info.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, infoContent);
        }
    }

    @NonNull
    public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMessageDetailsBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_message_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_message_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMessageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMessageDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout throws
        // here.
        if (!"layout/fragment_message_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageDetailsBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): info
    flag 1 (0x2L): null
flag mapping end*/
}
