/*
 * Fills the item_info_message row from one MessageInfo: three TextViews get title, content and
 * create time, and a fourth is visible only for an unread message. setMessage sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings read all four values and then write
 * them. The mDirtyFlags field is declared after the methods, but Java runs its initializer before
 * the constructor body, so the constructor's invalidateAll still sets the final start state.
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
import com.dorneto.driver.data.bean.MessageInfo;

/**
 * Binds one MessageInfo to the item_info_message row: title, an unread mark shown while
 * readStatus is "0", content and create time.
 */
public class ItemInfoMessageBinding extends ViewDataBinding {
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
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private MessageInfo mMessage;

    public ItemInfoMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields; five bound views, indices 0 to 4.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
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
        setRootTag(root);
        // The all-ones value from the field initializer below has already been assigned by now,
        // and this call replaces it with 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1, which is harmless because executeBindings
            // treats both bits alike.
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
        // Returns false for any id but BR.message; a wrongly typed value fails the cast.
        if (BR.message == variableId) {
            setMessage((MessageInfo) variable);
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
     * Null is allowed; the next pass then clears the three texts and hides the unread mark, since
     * null is not "0".
     */
    public void setMessage(@Nullable MessageInfo Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setMessage during
            // this pass leaves a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageInfo message = mMessage;
        String messageTitle = null;
        String messageContent = null;
        String messageCreateTime = null;
        String messageReadStatus = null;
        // "0".equals(message.readStatus) ? View.VISIBLE : View.GONE
        int messageReadStatusEquals0ViewVISIBLEViewGONE = 0;

        // 0x3 covers a new message (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null message all four strings stay null, which clears the texts.
            if (message != null) {
                // read message.title
                messageTitle = message.getTitle();
                // read message.content
                messageContent = message.getContent();
                // read message.createTime
                messageCreateTime = message.getCreateTime();
                // read message.readStatus
                messageReadStatus = message.getReadStatus();
            }
            // "0".equals tolerates a null status; for example, readStatus "0" gives VISIBLE, while
            // "1", an empty string or null gives GONE.
            messageReadStatusEquals0ViewVISIBLEViewGONE = "0".equals(messageReadStatus) ? View.VISIBLE : View.GONE;
        }
        // The writes test the same bits as the reads, so they run exactly when the values above
        // were freshly read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, messageTitle);
            this.mboundView2.setVisibility(messageReadStatusEquals0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, messageContent);
            TextViewBindingAdapter.setText(this.mboundView4, messageCreateTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInfoMessageBinding>inflate(inflater, R.layout.item_info_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false gives a detached root that bind then verifies.
        return bind(inflater.inflate(R.layout.item_info_message, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInfoMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInfoMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_info_message carries this tag; any other view throws.
        if (!"layout/item_info_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInfoMessageBinding(bindingComponent, view);
    }
}
