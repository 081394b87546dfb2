/*
 * Binds one address-search row to a PoiItem: the item's title goes to tvAddress and its snippet to
 * snippetText, while ivTime is only exposed and never written. setAddressInfo sets dirty bit 0x1
 * and invalidateAll sets 0x2; executeBindings clears the bits under the lock and, if either bit
 * was set, reads both strings and writes them. The PoiItem is not observed, so later changes
 * inside it appear only after another set or invalidation.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.driver.BR;
import com.dorneto.driver.R;

public class ItemAddressSearchBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // ivTime has an id but no binding expression, so it is looked up by R.id.iv_time and
        // stored in slot 3, after the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_time, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    private final TextView snippetText;

    /**
     * Bit 0x1 marks a new addressInfo and 0x2 a full invalidation. The -1 start value is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemAddressSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields: nothing in this binding is registered for change
        // callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivTime = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.snippetText = (TextView) bindings[2];
        this.snippetText.setTag(null);
        this.tvAddress = (TextView) bindings[1];
        this.tvAddress.setTag(null);
        setRootTag(root);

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.addressInfo == variableId) {
            setAddressInfo((PoiItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the row dirty on every call, even when the same item is passed again.
     */
    public void setAddressInfo(@Nullable PoiItem AddressInfo) {
        this.mAddressInfo = AddressInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addressInfo);
        super.requestRebind();
    }

    @Nullable
    public PoiItem getAddressInfo() {
        return mAddressInfo;
    }

    @Nullable
    private PoiItem mAddressInfo;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressInfoGetSnippet = null;
        com.amap.api.services.core.PoiItem addressInfo = mAddressInfo;
        boolean addressInfoJavaLangObjectNotNull = false;
        java.lang.String addressInfoGetTitle = null;

        // 0x3 matches either bit. A null addressInfo leaves both strings null, so both TextViews
        // are cleared instead of keeping earlier text.
        addressInfoJavaLangObjectNotNull = (dirtyFlags & 0x3L) != 0L;
        if (addressInfoJavaLangObjectNotNull) {
            addressInfoJavaLangObjectNotNull = (addressInfo) != (null);
            if (addressInfoJavaLangObjectNotNull) {

                addressInfoGetSnippet = addressInfo.getSnippet();
                addressInfoGetTitle = addressInfo.getTitle();
            }

        }

        addressInfoJavaLangObjectNotNull = (dirtyFlags & 0x3L) != 0L;
        if (addressInfoJavaLangObjectNotNull) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.snippetText, addressInfoGetSnippet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressInfoGetTitle);
        }
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemAddressSearchBinding>inflate(inflater, com.dorneto.driver.R.layout.item_address_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.item_address_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAddressSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddressSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_address_search_0 by throwing a
        // RuntimeException.
        if (!"layout/item_address_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressSearchBinding(bindingComponent, view);
    }

}
