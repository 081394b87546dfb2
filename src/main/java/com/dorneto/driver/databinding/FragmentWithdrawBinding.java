/*
 * Binds the withdraw form to a WithdrawVM in both directions: the root layout, five EditTexts, a
 * bank-name TextView and a submit button. Each of the view model's six ObservableField<String>
 * values is registered under a local id from 0 to 5, and a change to one sets its own bit in
 * mDirtyFlags; setViewModel sets bit 0x40 and invalidateAll sets 0x80. executeBindings takes and
 * clears those bits under the lock, re-reads only the fields whose masks match, and writes their
 * text into the views. In the other direction, a text watcher on each text view calls an
 * InverseBindingListener that copies the typed text back into the matching field.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;

public class FragmentWithdrawBinding extends ViewDataBinding {


    /**
     * Neither included layouts nor id-only views exist here, so mapBindings fills all eight slots
     * from tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final EditText moneyInput;
    /**
     * Called on each text change of moneyInput once its watcher is attached in executeBindings;
     * copies the current text into viewModel.money and does nothing when the view model or its
     * money field is null. Setting the field reaches onFieldChange with local id 5, which sets bit
     * 0x20 and requests a rebind.
     */
    private android.databinding.InverseBindingListener moneyAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(moneyInput);
            // Reads mViewModel once into a local so that both null checks and the set act on the
            // same object even if setViewModel runs in between.
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelMoney = null;
                viewModelJavaLangObjectNull = (viewModel.money) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelMoney = viewModel.money;

                    viewModelMoney.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final TextView bankNameText;
    /**
     * Same path as moneyAttrChanged for the bank-name TextView, writing into viewModel.bankName
     * (local id 4, bit 0x10).
     */
    private android.databinding.InverseBindingListener bankNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankNameText);
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelBankName = null;
                viewModelJavaLangObjectNull = (viewModel.bankName) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelBankName = viewModel.bankName;

                    viewModelBankName.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final EditText bankDetailsNameInput;
    /**
     * Writes bankDetailsNameInput's text into viewModel.bankDetailsName (local id 2, bit 0x4),
     * skipping when either is null.
     */
    private android.databinding.InverseBindingListener bankDetailsNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankDetailsNameInput);
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelBankDetailsName = null;
                viewModelJavaLangObjectNull = (viewModel.bankDetailsName) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelBankDetailsName = viewModel.bankDetailsName;

                    viewModelBankDetailsName.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final EditText cardIdInput;
    /**
     * Writes cardIdInput's text into viewModel.cardId (local id 3, bit 0x8), skipping when either
     * is null.
     */
    private android.databinding.InverseBindingListener cardIdAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardIdInput);
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelCardId = null;
                viewModelJavaLangObjectNull = (viewModel.cardId) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelCardId = viewModel.cardId;

                    viewModelCardId.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final EditText realNameInput;
    /**
     * Writes realNameInput's text into viewModel.realName (local id 0, bit 0x1), skipping when
     * either is null.
     */
    private android.databinding.InverseBindingListener realNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(realNameInput);
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelRealName = null;
                viewModelJavaLangObjectNull = (viewModel.realName) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelRealName = viewModel.realName;

                    viewModelRealName.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final EditText phoneInput;
    /**
     * Writes phoneInput's text into viewModel.phone (local id 1, bit 0x2), skipping when either is
     * null.
     */
    private android.databinding.InverseBindingListener phoneAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                android.databinding.ObservableField<String> viewModelPhone = null;
                viewModelJavaLangObjectNull = (viewModel.phone) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPhone = viewModel.phone;

                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    @NonNull
    private final Button submitButton;

    /**
     * One bit per change source: 0x1 realName, 0x2 phone, 0x4 bankDetailsName, 0x8 cardId, 0x10
     * bankName, 0x20 money, 0x40 a new view model, 0x80 full invalidation. It starts at -1 (all
     * bits set), so hasPendingBindings is true until the constructor's invalidateAll narrows it to
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable local fields; the registrations in executeBindings use ids
        // 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the layout's 8 tagged views by tag index; the casts below assume index 0 is the
        // root LinearLayout and index 7 the Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag served only to locate the view, so it is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.moneyInput = (EditText) bindings[1];
        this.moneyInput.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.bankDetailsNameInput = (EditText) bindings[3];
        this.bankDetailsNameInput.setTag(null);
        this.cardIdInput = (EditText) bindings[4];
        this.cardIdInput.setTag(null);
        this.realNameInput = (EditText) bindings[5];
        this.realNameInput.setTag(null);
        this.phoneInput = (EditText) bindings[6];
        this.phoneInput.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        setRootTag(root);

        // Schedules the first full binding; until a view model is set, every value reads as null
        // and each view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone is in every mask of executeBindings. It
            // is also the only bit that attaches the text watchers.
            mDirtyFlags = 0x80L;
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorneto.driver.ui.user.wallet.WithdrawVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not compare with the old value. Every call sets bit 0x40, which is in every read mask,
     * so all six fields are re-read, re-registered and re-applied on the next rebind. Passing null
     * unregisters the fields and sets every view's text to null.
     */
    public void setViewModel(@Nullable com.dorneto.driver.ui.user.wallet.WithdrawVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.dorneto.driver.ui.user.wallet.WithdrawVM getViewModel() {
        return mViewModel;
    }

    @Nullable
    private com.dorneto.driver.ui.user.wallet.WithdrawVM mViewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local id given to updateRegistration, so this order
        // (0 realName through 5 money) must match those calls. An unknown id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRealName((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelBankDetailsName((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCardId((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelBankName((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelMoney((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification, which ObservableField.set sends, marks bit 0x1 and returns
     * true; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelRealName(android.databinding.ObservableField<String> ViewModelRealName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBankDetailsName(android.databinding.ObservableField<String> ViewModelBankDetailsName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCardId(android.databinding.ObservableField<String> ViewModelCardId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBankName(android.databinding.ObservableField<String> ViewModelBankName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMoney(android.databinding.ObservableField<String> ViewModelMoney, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRealNameGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<Integer> viewModelOnClick = null;
        java.lang.String viewModelPhoneGet = null;
        com.dorneto.driver.ui.user.wallet.WithdrawVM viewModel = mViewModel;
        java.lang.String viewModelBankDetailsNameGet = null;
        java.lang.String viewModelCardIdGet = null;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelMoneyGet = null;
        boolean viewModelJavaLangObjectNotNull = false;
        android.databinding.ObservableField<String> viewModelCardId = null;
        android.databinding.ObservableField<String> viewModelBankName = null;
        android.databinding.ObservableField<String> viewModelMoney = null;
        java.lang.String viewModelBankNameGet = null;
        android.databinding.ObservableField<String> viewModelBankDetailsName = null;
        android.databinding.ObservableField<String> viewModelRealName = null;
        android.databinding.ObservableField<String> viewModelPhone = null;

        // 0xff covers all eight bits, so reading from the view model is skipped only when nothing
        // is dirty.
        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xffL) != 0L;
        if (viewModelJavaLangObjectNotNull) {


            // Mask 0xc1 = 0x80 | 0x40 | 0x1, so realName is re-read on full invalidation, on a new
            // view model, or on a realName change. Example: after only phone was edited,
            // dirtyFlags is 0x2 and this block is skipped.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc1L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelRealName = viewModel.realName;
                }
                // Runs even when viewModel is null, so a field left from the previous view model
                // is unregistered and stops marking bits.
                updateRegistration(0, viewModelRealName);


                // When the field is null, its text stays null and realNameInput is cleared below.
                viewModelJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelRealNameGet = viewModelRealName.get();
                }
            }
            // Mask 0xc2 adds the phone bit 0x2 to the view-model and invalidation bits.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc2L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);


                viewModelJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // onClick is a plain field rather than an observable one, so it is picked up only on a
            // new view model or a full invalidation.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc0L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelOnClick = viewModel.onClick;
                }
            }
            // Mask 0xc4 covers bankDetailsName (bit 0x4), registered as local id 2.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc4L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelBankDetailsName = viewModel.bankDetailsName;
                }
                updateRegistration(2, viewModelBankDetailsName);


                viewModelJavaLangObjectNull = (viewModelBankDetailsName) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelBankDetailsNameGet = viewModelBankDetailsName.get();
                }
            }
            // Mask 0xc8 covers cardId (bit 0x8), registered as local id 3.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc8L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelCardId = viewModel.cardId;
                }
                updateRegistration(3, viewModelCardId);


                viewModelJavaLangObjectNull = (viewModelCardId) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelCardIdGet = viewModelCardId.get();
                }
            }
            // Mask 0xd0 = 0x80 | 0x40 | 0x10 covers bankName, registered as local id 4.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xd0L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelBankName = viewModel.bankName;
                }
                updateRegistration(4, viewModelBankName);


                viewModelJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelBankNameGet = viewModelBankName.get();
                }
            }
            // Mask 0xe0 covers money (bit 0x20), registered as local id 5.
            viewModelJavaLangObjectNotNull = (dirtyFlags & 0xe0L) != 0L;
            if (viewModelJavaLangObjectNotNull) {
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNotNull) {


                    viewModelMoney = viewModel.money;
                }
                updateRegistration(5, viewModelMoney);


                viewModelJavaLangObjectNull = (viewModelMoney) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
        }

        // Each setText below uses the same mask as the matching read above, so a view is written
        // only when its value was refreshed. Example: dirtyFlags 0x20 after a money change updates
        // only moneyInput.
        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xe0L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyInput, viewModelMoneyGet);
        }

        // Watchers are attached only when bit 0x80 is set, so setViewModel alone never adds them
        // again. Each watcher calls its listener on text changes.
        viewModelJavaLangObjectNotNull = (dirtyFlags & 0x80L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.moneyInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, moneyAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankNameText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, bankNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankDetailsNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, bankDetailsNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardIdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cardIdAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, realNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneAttrChanged);
        }

        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xd0L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, viewModelBankNameGet);
        }

        // The same ReplyCommand is bound to bankNameText and submitButton, with third arguments 0
        // and 1. When viewModel is null, a null command is passed.
        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc0L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.bankNameText, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.submitButton, viewModelOnClick, 1);
        }

        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc4L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankDetailsNameInput, viewModelBankDetailsNameGet);
        }

        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc8L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardIdInput, viewModelCardIdGet);
        }

        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc1L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.realNameInput, viewModelRealNameGet);
        }

        viewModelJavaLangObjectNotNull = (dirtyFlags & 0xc2L) != 0L;
        if (viewModelJavaLangObjectNotNull) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_withdraw, optionally attaches it to root, and creates
        // this binding for it.
        return android.databinding.DataBindingUtil.<FragmentWithdrawBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_withdraw, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_withdraw_0 is accepted. Any other view, including one
        // with a null tag, throws RuntimeException before the constructor casts the views.
        if (!"layout/fragment_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWithdrawBinding(bindingComponent, view);
    }

}
