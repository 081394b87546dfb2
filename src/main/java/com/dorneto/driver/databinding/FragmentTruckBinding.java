/*
 * Connects the layout's views to a TruckVM so that a tap on the button reaches the view model's
 * onClick command. inflate and bind check the root's layout tag and then run the constructor,
 * which maps the views and schedules a first pass. setViewModel and setVariable set a dirty bit
 * and request a rebind. executeBindings later copies and clears those bits and rewires the click
 * command. Nothing inside the view model is observed, so a change to onClick takes effect only
 * after setViewModel is called again or invalidateAll runs.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.truck.TruckVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds fragment_truck to a TruckVM. The add button runs viewModel.onClick; fl_truck_lines only
 * holds the embedded line list, which TruckFragment adds itself.
 */
public class FragmentTruckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by a binding marker are listed here with their array
        // index. flTruckLines, at index 2, is found this way, which is why the constructor clears
        // no tag on it.
        sViewsWithIds.put(R.id.fl_truck_lines, 2);
    }

    @NonNull
    public final FrameLayout flTruckLines;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @Nullable
    private TruckVM mViewModel;
    // Bit 0x1: view model; bit 0x2: full rebind.
    private long mDirtyFlags = -1L;

    public FragmentTruckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observable slots, which matches onFieldChange returning false. The 3
        // passed to mapBindings is the number of mapped views, indices 0 to 2.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flTruckLines = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first pass wire the button even before any view model is set,
        // in which case the command bound is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending view model bit, but nothing is lost: 0x2 alone still
            // passes the 0x3 mask and rereads the view model.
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
        if (BR.viewModel == variableId) {
            setViewModel((TruckVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TruckVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending full rebind bit. For example, 0x2 | 0x1 = 0x3, and either bit
            // passes the mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel that arrives during the view
        // update sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TruckVM viewModel = mViewModel;
        ReplyCommand viewModelOnClick = null;

        // Both bits lead to the same work. A null view model passes a null command to
        // clickCommand.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnClick = viewModel.onClick;
            }
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick);
        }
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTruckBinding>inflate(inflater, R.layout.fragment_truck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_truck, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_truck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckBinding(bindingComponent, view);
    }
}
