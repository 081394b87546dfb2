/*
 * Keeps the fragment_login_by_phone form in step with a LoginByPhoneVM. The account and code
 * EditTexts are two-way and tvCode's enabled state follows a boolean. setViewModel and changes to
 * the three observed fields accountStr, codeStr and isCodeEnable set bits in mDirtyFlags and lead
 * to a scheduled rebind. executeBindings then takes and clears the bits under a lock and redoes
 * only the parts whose masks they hit. Two text watchers copy each edit back into the current view
 * model's fields. Instances come from the static inflate and bind methods, and bind first checks
 * the root tag.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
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
import com.dorneto.driver.ui.user.LoginByPhoneVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds fragment_login_by_phone to a LoginByPhoneVM: account and code EditTexts both ways, tvCode
 * enabled by isCodeEnable, and onClick 0 (tvCode, get code), 1 (login) and 2 (agreement). Bits:
 * 0x1 accountStr, 0x2 codeStr, 0x4 isCodeEnable, 0x8 the view model, 0x10 a full invalidate.
 */
public class FragmentLoginByPhoneBinding extends ViewDataBinding {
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
    public final TextView tvCode;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private LoginByPhoneVM mViewModel;

    /**
     * Copies the text of mboundView1 into viewModel.accountStr on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read when the change fires, so the field receives exactly the edit that
            // triggered this call.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Read once into a local, so the null check and the set use the same view model even
            // if setViewModel runs meanwhile.
            LoginByPhoneVM viewModel = mViewModel;
            if (viewModel != null && viewModel.accountStr != null) {
                // set notifies slot 0, which marks 0x1 and schedules a pass. That pass only
                // touches the account EditText (0x1 & 0x1a and 0x1 & 0x1c are 0).
                viewModel.accountStr.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView2 into viewModel.codeStr on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // Same single read of mViewModel as the account listener.
            LoginByPhoneVM viewModel = mViewModel;
            if (viewModel != null && viewModel.codeStr != null) {
                // set notifies slot 1, so codeStr changes come back as bit 0x2.
                viewModel.codeStr.set(callbackArg_0);
            }
        }
    };

    /**
     * Expects the root of fragment_login_by_phone, which bind checks by tag. Field initializers
     * have run before this body, so invalidateAll at the end leaves 0x10 as the only pending bit.
     */
    public FragmentLoginByPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots (0 accountStr, 1 codeStr, 2 isCodeEnable) and six bound views.
        super(bindingComponent, root, 3);
        // mapBindings finds all six views by their layout tags. The layout has no includes and no
        // views looked up by id, so both tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCode = (TextView) bindings[3];
        // tvCode is public for callers, but its tag is still cleared like the private views,
        // because mapping used it.
        this.tvCode.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, which lets DataBindingUtil.getBinding find it again.
        setRootTag(root);
        // Only schedules the first pass. Until it runs, tvCode keeps the enabled state from the
        // layout file, and neither EditText has a watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings for a later frame, so several invalidations before it run fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, because there are no included child bindings.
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
        // Ids other than BR.viewModel return false and leave the binding as it was. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LoginByPhoneVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass unregisters all three fields, sets both texts to null,
     * disables tvCode and hands a null command to the three clickable views. Example: 0x8 meets
     * 0x18, 0x19, 0x1a and 0x1c but not 0x10, so everything except the watchers is redone.
     */
    public void setViewModel(@Nullable LoginByPhoneVM ViewModel) {
        // Assigned before the bit is set, so the pass that bit starts reads this model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 accountStr, 1 codeStr, 2
        // isCodeEnable. An unknown slot returns false and sets no bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccountStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCodeStr((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsCodeEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAccountStr(ObservableField<String> ViewModelAccountStr, int fieldId) {
        // Only BR._all marks the bit and asks for a rebind. Any other id returns false and is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeStr(ObservableField<String> ViewModelCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCodeEnable(ObservableBoolean ViewModelIsCodeEnable, int fieldId) {
        // ObservableBoolean.set notifies only when the value actually changes, so setting the same
        // state again starts no pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen under one lock. A change arriving mid-pass therefore
            // sets new bits and gets a pass of its own rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final LoginByPhoneVM viewModel = mViewModel;
        // viewModel.onClick
        ReplyCommand<Integer> viewModelOnClick = null;
        // viewModel.accountStr
        ObservableField<String> viewModelAccountStr = null;
        // viewModel.accountStr.get()
        String viewModelAccountStrGet = null;
        // viewModel.codeStr
        ObservableField<String> viewModelCodeStr = null;
        // viewModel.codeStr.get()
        String viewModelCodeStrGet = null;
        // viewModel.isCodeEnable
        ObservableBoolean viewModelIsCodeEnable = null;
        // viewModel.isCodeEnable.get()
        boolean viewModelIsCodeEnableGet = false;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 covers a new view model or a full invalidate. Field changes never re-read the
            // command.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            // Example: a changed account sets 0x1. 0x1 & 0x19 is 1, so this branch runs, while 0x1
            // & 0x1a, 0x1 & 0x1c and 0x1 & 0x18 are 0.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountStr
                    viewModelAccountStr = viewModel.accountStr;
                }
                // Registering null drops the listener left on a previous view model's accountStr.
                updateRegistration(0, viewModelAccountStr);

                if (viewModelAccountStr != null) {
                    // read viewModel.accountStr.get()
                    viewModelAccountStrGet = viewModelAccountStr.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeStr
                    viewModelCodeStr = viewModel.codeStr;
                }
                // Same rule for slot 1: a null codeStr removes the earlier model's listener.
                updateRegistration(1, viewModelCodeStr);

                if (viewModelCodeStr != null) {
                    // read viewModel.codeStr.get()
                    viewModelCodeStrGet = viewModelCodeStr.get();
                }
            }
            // Example: the countdown flips isCodeEnable and sets 0x4. 0x4 & 0x1c is 4, so only
            // this branch and the setEnabled below run.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCodeEnable
                    viewModelIsCodeEnable = viewModel.isCodeEnable;
                }
                // Slot 2 ties isCodeEnable's changes back to onChangeViewModelIsCodeEnable.
                updateRegistration(2, viewModelIsCodeEnable);

                // With no view model or no field the value stays false, so tvCode ends up
                // disabled.
                if (viewModelIsCodeEnable != null) {
                    // read viewModel.isCodeEnable.get()
                    viewModelIsCodeEnableGet = viewModelIsCodeEnable.get();
                }
            }
        }
        // Runs on account changes, a new model or a full invalidate, and never on code or enable
        // changes.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountStrGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners look up mViewModel on every edit, so a new view model needs no new
            // watchers.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCodeStrGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The three views share one command and differ only in the index passed: 0 for tvCode,
            // 1 for the button, 2 for the last text. With no view model, each gets null.
            ViewBindingAdapter.clickCommand(this.tvCode, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnClick, 2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // While the countdown runs the code view takes no taps.
            this.tvCode.setEnabled(viewModelIsCodeEnableGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless the app has installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root provides layout params, and with attachToRoot true the inflated layout is also
        // added to root.
        return DataBindingUtil.<FragmentLoginByPhoneBinding>inflate(inflater, R.layout.fragment_login_by_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no parent params, and then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_login_by_phone, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginByPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginByPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_login_by_phone carries this tag; any other view throws.
        if (!"layout/fragment_login_by_phone_0".equals(view.getTag())) {
            // The message includes the tag that was found, which is null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginByPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.accountStr
        flag 1 (0x2L): viewModel.codeStr
        flag 2 (0x4L): viewModel.isCodeEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
