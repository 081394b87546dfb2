/*
 * Gives typed access to the views of the fragment_wallet layout. Every inflate and bind factory
 * ends in the constructor, either through DataBindingUtil or through bind, and bind checks the
 * root tag first. The constructor calls mapBindings once to walk the view tree into a five-slot
 * array and copies the slots into final fields. mDirtyFlags is kept under a lock, but
 * executeBindings only reads and clears it without touching any view, so nothing here writes view
 * content.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.R;

/**
 * Holds the views of the wallet overview. There are no variables: WalletFragment sets the three
 * amounts and handles btnWithdraw itself.
 */
public class FragmentWalletBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views looked up by id: each id maps to its slot in the array from mapBindings; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.tv_today_money, 2);
        sViewsWithIds.put(R.id.tv_today_withdraw, 3);
        sViewsWithIds.put(R.id.btn_withdraw, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTodayMoney;
    @NonNull
    public final TextView tvTodayWithdraw;
    @NonNull
    public final Button btnWithdraw;

    public FragmentWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots; 5 views: the root and the ones looked up by id.
        super(bindingComponent, root, 0);
        // The count must stay one above the highest slot in sViewsWithIds; a view mapped to slot 5
        // would need an array of 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is only needed by bind's check; setRootTag below then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        // Views found by id keep their tags.
        this.tvMoney = (TextView) bindings[1];
        this.tvTodayMoney = (TextView) bindings[2];
        this.tvTodayWithdraw = (TextView) bindings[3];
        this.btnWithdraw = (Button) bindings[4];
        setRootTag(root);
        // Queues the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding ever sets, so any non-zero value means one
            // pass is pending.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means an invalidateAll that arrives during a
            // pass sets the flag again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and, if attachToRoot is true, adds it to
        // root before creating the binding.
        return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout_ attributes are not applied until a
        // caller adds the view to a parent.
        return bind(inflater.inflate(R.layout.fragment_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_wallet carries this tag; any other view throws.
        if (!"layout/fragment_wallet_0".equals(view.getTag())) {
            // The message carries the actual tag, which prints as null for a view with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWalletBinding(bindingComponent, view);
    }
}
