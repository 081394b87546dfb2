/*
 * Binds one wallet entry. A nullable WalletInfo in mMoneyInfo supplies five strings to five
 * TextViews under a RelativeLayout root: classify text, details content, money, order number and
 * create time. setMoneyInfo and setVariable store the value, set bit 0x1 and request a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits, clears them and
 * writes all five texts when either bit is present. No observable fields are tracked, so changes
 * inside a WalletInfo show only after setMoneyInfo or invalidateAll runs again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.WalletInfo;

public class ItemWalletBinding extends ViewDataBinding {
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
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private WalletInfo mMoneyInfo;

    public ItemWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: the root at 0, then mboundView1 to mboundView5 in the order their
        // texts are written.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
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
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the constructor's call makes the first pass
                // fill all five views, even with no wallet set yet.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.moneyInfo and false for any other id. A non-null value of the
        // wrong type throws a ClassCastException at the cast.
        if (BR.moneyInfo == variableId) {
            setMoneyInfo((WalletInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots were reserved (the 0 in the constructor), so no field listener exists and this
        // always declines.
        return false;
    }

    public void setMoneyInfo(@Nullable WalletInfo MoneyInfo) {
        this.mMoneyInfo = MoneyInfo;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses when it copies and
            // clears the flags. A set that comes after the copy is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.moneyInfo);
        super.requestRebind();
    }
    @Nullable
    public WalletInfo getMoneyInfo() {
        return mMoneyInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together, so later bits survive for a later pass instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String moneyInfoMoney = null;
        String moneyInfoCreateTime = null;
        String moneyInfoDetailsClassifyTxt = null;
        WalletInfo moneyInfo = mMoneyInfo;
        String moneyInfoOrderNo = null;
        String moneyInfoDetailsContent = null;



        if ((dirtyFlags & 0x3L) != 0) {



                // With a null moneyInfo, all five strings stay null, and the writes below empty
                // each view instead of leaving the previous entry visible.
                if (moneyInfo != null) {
                    // read moneyInfo.detailsClassifyTxt
                    moneyInfoDetailsClassifyTxt = moneyInfo.detailsClassifyTxt();
                    // read moneyInfo.money
                    moneyInfoMoney = moneyInfo.getMoney();
                    // read moneyInfo.orderNo
                    moneyInfoOrderNo = moneyInfo.getOrderNo();
                    // read moneyInfo.createTime
                    moneyInfoCreateTime = moneyInfo.getCreateTime();
                    // read moneyInfo.detailsContent
                    moneyInfoDetailsContent = moneyInfo.getDetailsContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setMoneyInfo sets 0x1, and 0x1 & 0x3 is nonzero, so all five views are
            // written even if only one value differs.
            TextViewBindingAdapter.setText(this.mboundView1, moneyInfoDetailsClassifyTxt);
            TextViewBindingAdapter.setText(this.mboundView2, moneyInfoDetailsContent);
            TextViewBindingAdapter.setText(this.mboundView3, moneyInfoMoney);
            TextViewBindingAdapter.setText(this.mboundView4, moneyInfoOrderNo);
            TextViewBindingAdapter.setText(this.mboundView5, moneyInfoCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moneyInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWalletBinding>inflate(inflater, R.layout.item_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the inflater ignores the root's layout
        // params and the caller must attach the view.
        return bind(inflater.inflate(R.layout.item_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the item_wallet root tag, including one with a null tag, throws with
        // the tag it found.
        if (!"layout/item_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletBinding(bindingComponent, view);
    }
}
