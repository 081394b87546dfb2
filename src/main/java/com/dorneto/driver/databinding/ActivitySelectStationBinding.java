/*
 * Each of the four observables (three tab labels and the selected position) has its own slot and
 * dirty bit, so a change to one updates only the views that depend on it. A rebind reads the view
 * model fields picked by the bits, and recomputes the tab colors when the position bit is set. It
 * then applies texts, colors and click commands in separate blocks under the same masks. The
 * setters and field listeners only set bits and request a rebind, while executeBindings clears the
 * bits and does the work.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.address.city.SelectStationVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds activity_select_station to a SelectStationVM: three tabs showing proStr, cityStr and
 * areaStr send onClick 0, 1 and 2, and the tab whose index equals viewModel.position is drawn red.
 * The pager and the empty area above the panel are driven by SelectStationActivity.
 */
public class ActivitySelectStationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id-only views take indices 4 and 5, after the root and the three tab views at 0 to
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_null, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final View viewNull;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private SelectStationVM mViewModel;
    // Bits 0x1-0x8: proStr, cityStr, areaStr, position; bit 0x10: view model; bit 0x20: full
    // rebind.
    private long mDirtyFlags = -1L;

    public ActivitySelectStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 proStr, 1 cityStr, 2 areaStr, 3 position.
        super(bindingComponent, root, 4);
        // Six entries: 0 is the root layout, 1 to 3 are the tabs, and 4 and 5 are the id-only
        // views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewNull = (View) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Sets 0x20, so the first pass reads all four fields and the command and sets every tab.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask below, so a full invalidate reruns each block; the assignment
            // drops any bits already pending.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is a known variable; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SelectStationVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectStationVM ViewModel) {
        // Bit 0x10 is also in every mask, so a new model, or null, refreshes all texts, colors and
        // commands. With null, the texts become null and the position reads as 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot and bit go together: slot n sets bit 1 << n. For example, slot 3 (position)
                // sets 0x8.
                return onChangeField((ObservableField<String>) object, fieldId, 0x1L);
            case 1:
                return onChangeField((ObservableField<String>) object, fieldId, 0x2L);
            case 2:
                return onChangeField((ObservableField<String>) object, fieldId, 0x4L);
            case 3:
                return onChangeField((ObservableField<Integer>) object, fieldId, 0x8L);
        }
        return false;
    }

    private boolean onChangeField(ObservableField<?> field, int fieldId, long flag) {
        // Only BR._all, as sent by ObservableField.set, marks the slot dirty; the field argument
        // itself is not read.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so a change that lands during this pass sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectStationVM viewModel = mViewModel;
        ObservableField<String> viewModelProStr = null;
        ObservableField<String> viewModelCityStr = null;
        ObservableField<String> viewModelAreaStr = null;
        ObservableField<Integer> viewModelPosition = null;
        String viewModelProStrGet = null;
        String viewModelCityStrGet = null;
        String viewModelAreaStrGet = null;
        int viewModelPositionGet = 0;
        int colorTab0 = 0;
        int colorTab1 = 0;
        int colorTab2 = 0;
        ReplyCommand viewModelOnClick = null;

        // 0x3f covers every bit, and each inner test is one field's bit plus 0x30 (new model or
        // full rebind). For example, a cityStr change gives 0x2, so only the 0x32 block runs and
        // only the middle tab's text is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelProStr = viewModel.proStr;
                }
                // Moves slot 0's listener to the current proStr field. A null field leaves the
                // slot unregistered.
                updateRegistration(0, viewModelProStr);
                if (viewModelProStr != null) {
                    viewModelProStrGet = viewModelProStr.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelCityStr = viewModel.cityStr;
                }
                updateRegistration(1, viewModelCityStr);
                if (viewModelCityStr != null) {
                    viewModelCityStrGet = viewModelCityStr.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelAreaStr = viewModel.areaStr;
                }
                updateRegistration(2, viewModelAreaStr);
                if (viewModelAreaStr != null) {
                    viewModelAreaStrGet = viewModelAreaStr.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPosition = viewModel.position;
                }
                // Registering again whenever the bit is set keeps slot 3 on the model's current
                // position field.
                updateRegistration(3, viewModelPosition);
                // A null model, field or value counts as 0, so the first tab is red at the start.
                viewModelPositionGet = ViewDataBinding.safeUnbox(viewModelPosition != null ? viewModelPosition.get() : null);
                // Each tab compares the position with its own index. Position 1 gives tab 0
                // tc_black, tab 1 bg_red and tab 2 tc_black. A position outside 0 to 2 leaves all
                // three black.
                colorTab0 = getColorFromResource(mboundView1, viewModelPositionGet == 0 ? R.color.bg_red : R.color.tc_black);
                colorTab1 = getColorFromResource(mboundView2, viewModelPositionGet == 1 ? R.color.bg_red : R.color.tc_black);
                colorTab2 = getColorFromResource(mboundView3, viewModelPositionGet == 2 ? R.color.bg_red : R.color.tc_black);
            }
            // The command depends only on the model, so only bit 0x10 or 0x20 reads onClick again.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnClick = viewModel.onClick;
                }
            }
        }
        // Texts are applied only under the same mask that read them, so a value not read in this
        // pass is never written as its null default.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelProStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCityStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAreaStrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // All three colors are set together, because a position change can move the red from
            // any tab to any other.
            this.mboundView1.setTextColor(colorTab0);
            this.mboundView2.setTextColor(colorTab1);
            this.mboundView3.setTextColor(colorTab2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The index passed to onClick tells which tab was tapped: 0 for the proStr tab, 1 for
            // cityStr, 2 for areaStr.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 2);
        }
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectStationBinding>inflate(inflater, R.layout.activity_select_station, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then does the tag check.
        return bind(inflater.inflate(R.layout.activity_select_station, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_select_station, as tagged by the layout.
        if (!"layout/activity_select_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectStationBinding(bindingComponent, view);
    }
}
