/*
 * Keeps the fragment_login form in step with a LoginVM in both directions. setViewModel and
 * changes to the observed accountStr and psdStr fields set bits in mDirtyFlags and lead to a
 * scheduled rebind. executeBindings then takes and clears those bits under a lock and updates only
 * the views whose masks they hit. Going the other way, two text watchers copy each edit of the
 * EditTexts into the matching field of the current view model. Instances come from the static
 * inflate and bind methods, and bind rejects any view without the layout's root tag.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.user.LoginVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds fragment_login to a LoginVM: the account and password EditTexts both ways, the login
 * button (onClick 0) and the agreement text (onClick 1). Bits: 0x1 accountStr, 0x2 psdStr, 0x4 the
 * view model, 0x8 a full invalidate.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private LoginVM mViewModel;

    /**
     * Copies the text of mboundView1 into viewModel.accountStr on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read when the change fires, so the field gets the edit that triggered
            // this call.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read once into a local, so the null check and the set act on the same
            // object even if setViewModel runs in between.
            LoginVM viewModel = mViewModel;
            if (viewModel != null && viewModel.accountStr != null) {
                // set notifies the slot 0 registration, which marks 0x1 and schedules a pass that
                // writes the same text back.
                viewModel.accountStr.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView2 into viewModel.psdStr on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // Same single read of mViewModel as the account listener, for the same reason.
            LoginVM viewModel = mViewModel;
            if (viewModel != null && viewModel.psdStr != null) {
                viewModel.psdStr.set(callbackArg_0);
            }
        }
    };

    /**
     * Expects the root of fragment_login, which bind checks by tag. Field initializers, including
     * mDirtyFlags and both listeners, have run before the body starts, so invalidateAll at the end
     * leaves 0x8 as the only pending bit.
     */
    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots (0 accountStr, 1 psdStr) and five bound views, indices 0 to 4.
        super(bindingComponent, root, 2);
        // mapBindings finds the five views by their layout tags. Both lookup tables are null
        // because the layout has no includes and no views fetched by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag after mapping removes the markers mapBindings used, which leaves the
        // views' tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can
        // return it later.
        setRootTag(root);
        // Only schedules the first pass; until it runs the EditTexts are empty and have no
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask below, so a full invalidate sets texts, watchers and clicks.
            mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it, so several changes
        // before the next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, because the layout includes no child bindings with
        // pending work of their own.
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
        // Any other id returns false and changes nothing. A BR.viewModel value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next pass unregisters both fields, sets both texts to null and gives
     * both clickable views a null command. Example: 0x4 meets 0xd, 0xe and 0xc but not 0x8, so
     * texts, registrations and clicks are redone and the watchers stay attached.
     */
    public void setViewModel(@Nullable LoginVM ViewModel) {
        // Assigned before the bit is set, so a pass started by that bit reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // This binding is itself observable; its observers learn that the viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for accountStr and 1 for psdStr.
        // Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccountStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPsdStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAccountStr(ObservableField<String> ViewModelAccountStr, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks the bit. Returning true
        // asks the library to rebind, and false leaves the views alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPsdStr(ObservableField<String> ViewModelPsdStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final LoginVM viewModel = mViewModel;
        // viewModel.onClick
        ReplyCommand<Integer> viewModelOnClick = null;
        // viewModel.accountStr
        ObservableField<String> viewModelAccountStr = null;
        // viewModel.accountStr.get()
        String viewModelAccountStrGet = null;
        // viewModel.psdStr
        ObservableField<String> viewModelPsdStr = null;
        // viewModel.psdStr.get()
        String viewModelPsdStrGet = null;

        // 0xf covers all four bits, so an empty mask reads and registers nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is a new view model or a full invalidate; field changes do not re-read the
            // command.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            // Example: typing an account sets 0x1. 0x1 & 0xd is 1, so this branch re-reads
            // accountStr, while 0x1 & 0xe and 0x1 & 0xc are 0, so the password and the clicks are
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountStr
                    viewModelAccountStr = viewModel.accountStr;
                }
                // Registering null drops the listener on a previous view model's field.
                updateRegistration(0, viewModelAccountStr);

                // With no view model or no field, the value stays null and the EditText is given
                // null text.
                if (viewModelAccountStr != null) {
                    // read viewModel.accountStr.get()
                    viewModelAccountStrGet = viewModelAccountStr.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.psdStr
                    viewModelPsdStr = viewModel.psdStr;
                }
                // Same rule as slot 0: a null field drops the psdStr listener of an earlier model.
                updateRegistration(1, viewModelPsdStr);

                if (viewModelPsdStr != null) {
                    // read viewModel.psdStr.get()
                    viewModelPsdStrGet = viewModelPsdStr.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setText skips an unchanged text, so the watcher does not echo the value back.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountStrGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached once, on the full invalidate.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPsdStrGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both views get the same command and differ only in the index passed with it. With no
            // view model the command is null.
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies the layout params, and with attachToRoot true the inflated layout is also
        // added to root.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no parent params, and then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_login carries this tag; any other view throws.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            // The message shows the tag that was found, which is null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.accountStr
        flag 1 (0x2L): viewModel.psdStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
