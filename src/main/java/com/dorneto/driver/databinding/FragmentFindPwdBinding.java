/*
 * Binds a two-way form. The view model's observables flow into the views on each rebind, and three
 * InverseBindingListeners copy text typed in the code box and the two password boxes back into the
 * view model. Each observable has its own slot and bit, so a change to one field rewrites only its
 * own views, while a new view model or a full invalidate rewrites them all. Text watchers are
 * attached only on the full invalidate. The listeners look up mViewModel at each edit, so they
 * follow a model that is set later. The setters and field callbacks only set bits and request a
 * rebind, while executeBindings clears the bits and applies them.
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
import com.dorneto.driver.ui.user.FindPwdVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds fragment_find_pwd to a FindPwdVM. Step one (masked phone, code, btnGetCode) shows while
 * isStepOne is true, step two (new password twice) once it is false; btnGetCode is enabled by
 * isCodeEnable. Bits: 0x1 isStepOne, 0x2 phone, 0x4 code, 0x8 pwd, 0x10 pwdConfirm, 0x20
 * isCodeEnable, 0x40 the view model, 0x80 a full invalidate.
 */
public class FragmentFindPwdBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Step-one panel, visible only while isStepOne reads true.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Shows viewModel.phone one way only; no inverse listener is attached to it.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Code box, two-way with viewModel.code through mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView3;
    @NonNull
    public final Button btnGetCode;
    /**
     * Step-two panel, visible whenever isStepOne reads false, including when there is no view
     * model.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * New-password box, two-way with viewModel.pwd.
     */
    @NonNull
    private final EditText mboundView6;
    /**
     * Confirm-password box, two-way with viewModel.pwdConfirm.
     */
    @NonNull
    private final EditText mboundView7;
    @NonNull
    public final Button btnCommit;
    @Nullable
    private FindPwdVM mViewModel;

    /**
     * Copies the text of mboundView3 into viewModel.code on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the box's CharSequence into a String, so the model always holds
            // a plain String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // mViewModel is read at each edit, so the text goes to whichever model is bound at
            // that moment, not the one bound when the watcher was attached.
            FindPwdVM viewModel = mViewModel;
            if (viewModel != null && viewModel.code != null) {
                // When set changes the value, slot 2 marks bit 0x4 and a rebind writes the same
                // text back. TextViewBindingAdapter.setText skips that write when the contents
                // already match, so typing does not loop.
                viewModel.code.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView6 into viewModel.pwd on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            FindPwdVM viewModel = mViewModel;
            if (viewModel != null && viewModel.pwd != null) {
                // Same path as the code box, through slot 3 and bit 0x8.
                viewModel.pwd.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView7 into viewModel.pwdConfirm on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            FindPwdVM viewModel = mViewModel;
            if (viewModel != null && viewModel.pwdConfirm != null) {
                // Same path, through slot 4 and bit 0x10.
                viewModel.pwdConfirm.set(callbackArg_0);
            }
        }
    };

    public FragmentFindPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots (see onFieldChange) and nine bound views, indices 0 to 8.
        super(bindingComponent, root, 6);
        // sViewsWithIds is null, so every view here is found by its binding tag, at indices 0 to
        // 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.btnGetCode = (Button) bindings[4];
        this.btnGetCode.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.btnCommit = (Button) bindings[8];
        this.btnCommit.setTag(null);
        setRootTag(root);
        // Sets 0x80, so the first pass reads every field, sets both commands and attaches the
        // three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask below.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // before the next frame share one pass.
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
        // Only viewModel is a known variable; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((FindPwdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FindPwdVM ViewModel) {
        // Bit 0x40 is in every mask except the watcher mask, so a new model refreshes all values
        // and commands while the watchers already attached stay in place.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 isStepOne, 1 phone, 2 code, 3 pwd, 4 pwdConfirm, 5 isCodeEnable.
        switch (localFieldId) {
            case 0:
                // Slot n sets bit 1 << n. For example, slot 5 (isCodeEnable) sets 0x20.
                return onChangeField(fieldId, 0x1L);
            case 1:
                return onChangeField(fieldId, 0x2L);
            case 2:
                return onChangeField(fieldId, 0x4L);
            case 3:
                return onChangeField(fieldId, 0x8L);
            case 4:
                return onChangeField(fieldId, 0x10L);
            case 5:
                return onChangeField(fieldId, 0x20L);
        }
        return false;
    }

    private boolean onChangeField(int fieldId, long flag) {
        // Only BR._all marks the field dirty. ObservableField.set and ObservableBoolean.set both
        // report through that id.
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
            // Bits are read and cleared under the lock, so a change during this pass sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final FindPwdVM viewModel = mViewModel;
        // viewModel.onCodeClick
        ReplyCommand viewModelOnCodeClick = null;
        // viewModel.onConfirmClick
        ReplyCommand viewModelOnConfirmClick = null;
        // viewModel.isStepOne
        ObservableBoolean viewModelIsStepOne = null;
        // viewModel.isStepOne.get()
        boolean viewModelIsStepOneGet = false;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;
        // viewModel.code
        ObservableField<String> viewModelCode = null;
        // viewModel.code.get()
        String viewModelCodeGet = null;
        // viewModel.pwd
        ObservableField<String> viewModelPwd = null;
        // viewModel.pwd.get()
        String viewModelPwdGet = null;
        // viewModel.pwdConfirm
        ObservableField<String> viewModelPwdConfirm = null;
        // viewModel.pwdConfirm.get()
        String viewModelPwdConfirmGet = null;
        // viewModel.isCodeEnable
        ObservableBoolean viewModelIsCodeEnable = null;
        // viewModel.isCodeEnable.get()
        boolean viewModelIsCodeEnableGet = false;

        // 0xff covers every bit, and each inner test pairs one field's bit with 0xc0 (new model or
        // full invalidate). For example, a pwd change gives 0x8, so only the 0xc8 block reads pwd
        // and only mboundView6 is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                // The commands are plain fields, not observables, so they are read again only with
                // a new model or a full invalidate.
                if (viewModel != null) {
                    // read viewModel.onCodeClick
                    viewModelOnCodeClick = viewModel.onCodeClick;
                    // read viewModel.onConfirmClick
                    viewModelOnConfirmClick = viewModel.onConfirmClick;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStepOne
                    viewModelIsStepOne = viewModel.isStepOne;
                }
                // Moves slot 0 to the current isStepOne. With a null model the slot is cleared and
                // isStepOne reads as false.
                updateRegistration(0, viewModelIsStepOne);

                if (viewModelIsStepOne != null) {
                    // read viewModel.isStepOne.get()
                    viewModelIsStepOneGet = viewModelIsStepOne.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // The phone field is registered like the others, so a later phone.set rewrites
                // mboundView2 through bit 0x2.
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateRegistration(2, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pwd
                    viewModelPwd = viewModel.pwd;
                }
                updateRegistration(3, viewModelPwd);

                if (viewModelPwd != null) {
                    // read viewModel.pwd.get()
                    viewModelPwdGet = viewModelPwd.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pwdConfirm
                    viewModelPwdConfirm = viewModel.pwdConfirm;
                }
                updateRegistration(4, viewModelPwdConfirm);

                if (viewModelPwdConfirm != null) {
                    // read viewModel.pwdConfirm.get()
                    viewModelPwdConfirmGet = viewModelPwdConfirm.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCodeEnable
                    viewModelIsCodeEnable = viewModel.isCodeEnable;
                }
                // With a null model or field, isCodeEnable stays false, so the code button ends up
                // disabled.
                updateRegistration(5, viewModelIsCodeEnable);

                if (viewModelIsCodeEnable != null) {
                    // read viewModel.isCodeEnable.get()
                    viewModelIsCodeEnableGet = viewModelIsCodeEnable.get();
                }
            }
        }
        // Values are applied under the same masks as the reads, so a value not read in this pass
        // is never written as its null or false default.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.clickCommand(this.btnGetCode, viewModelOnCodeClick);
            ViewBindingAdapter.clickCommand(this.btnCommit, viewModelOnConfirmClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // viewModel.isStepOne.get() ? View.VISIBLE : View.GONE, and the reverse for step two
            this.mboundView1.setVisibility(viewModelIsStepOneGet ? View.VISIBLE : View.GONE);
            // Exactly one panel shows. With a null model isStepOne is false, so step two shows and
            // step one is gone.
            this.mboundView5.setVisibility(viewModelIsStepOneGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Writes the code back to its own box. setText leaves the box alone when the text
            // already matches, which keeps the cursor in place while typing.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers are attached once, on the full invalidate.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Like the code box, the password boxes take model values only under their own bit or
            // 0xc0.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPwdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPwdConfirmGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // During the countdown the code button takes no taps.
            this.btnGetCode.setEnabled(viewModelIsCodeEnableGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFindPwdBinding>inflate(inflater, R.layout.fragment_find_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_find_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFindPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_find_pwd carries this tag; any other view throws.
        if (!"layout/fragment_find_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindPwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isStepOne
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.pwd
        flag 4 (0x10L): viewModel.pwdConfirm
        flag 5 (0x20L): viewModel.isCodeEnable
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
