/*
 * Binds the fragment_web_view layout to typed fields and tracks whether a rebind is pending. Every
 * inflate overload ends either in DataBindingUtil.inflate with the layout id, or in a detached
 * inflate followed by bind(), which checks the root's tag before constructing. The constructor
 * maps the views, swaps the layout tag for this binding and marks everything dirty. mDirtyFlags is
 * shared under the lock on this: invalidateAll sets it and requests a rebind, executeBindings
 * reads and clears it, and hasPendingBindings reports whether it is non-zero.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorneto.driver.R;

/**
 * Holds the views of the web page screen. There are no variables: WebViewFragment drives webNews
 * and probarProgress itself.
 */
public class FragmentWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views looked up by id: each id maps to its slot in the array from mapBindings; slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.probar_progress, 1);
        sViewsWithIds.put(R.id.web_news, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar probarProgress;
    @NonNull
    public final WebView webNews;

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots; 3 views: the root and the ones looked up by id.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills an array of 3, with the root in slot 0
        // and the views at the slots given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag below attaches this binding to the
        // root instead.
        this.mboundView0.setTag(null);
        // Views found by id keep their tags.
        this.probarProgress = (ProgressBar) bindings[1];
        this.webNews = (WebView) bindings[2];
        setRootTag(root);
        // The flag is set during construction, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. The field's all-ones start value is
            // replaced here, before the constructor returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The flag goes back to 0 only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // There are no expressions to apply, so the only effect is clearing the flag, which
            // makes hasPendingBindings false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it; with attachToRoot the
        // root view is added to the given parent.
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind() so that the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_web_view carries this tag; any other view throws.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            // The message shows the tag that was found, which is null for a view with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
