/*
 * Keeps a car-details form of nine views in step with a CarMsgVM view model, in both directions.
 * Values flow out through executeBindings, which reads each observable field of the model,
 * registers for its change callbacks and writes it into its view; an isEdit flag also decides
 * whether the four EditTexts can take focus. Values flow back through five inverse listeners that
 * copy changed text into the matching observable fields. The shared mDirtyFlags bit set ties the
 * two together: setViewModel, invalidateAll and the per-field change handlers set bits under the
 * object's lock, and executeBindings takes a snapshot, clears them and touches only the views
 * whose bits are set. Instances come from the static inflate and bind factories, which require the
 * root view to carry this layout's tag.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.CarMsgVM;

public class FragmentCarMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view of the layout, held in bindings[0]; it is the only mapped view exposed publicly,
     * and the other eight are reached only through the binding code below.
     */
    @NonNull
    public final LinearLayout llContent;
    /**
     * Shows realName. The four EditTexts (views 1, 2, 3 and 7) are the only views whose
     * focusability follows isEdit.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    /**
     * TextViews 4, 5, 6 and 8 show firstLicenseTime, vaildLicenseTime, validMonth and
     * registerData, and each also carries a click binding to viewModel.onClick.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Write-back path for realName, run when the EditText's text changes. The view model is read
     * at call time, so after setViewModel the listener targets the new model without being
     * attached again. With no model, or a null realName field, the edit is dropped and the view
     * keeps text the model does not hold. The next three listeners repeat these steps for cardId,
     * licenseNo and motorNo.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into viewModel.realName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.realName != null
            boolean viewModelRealNameJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
            // viewModel.realName
            android.databinding.ObservableField<java.lang.String> viewModelRealName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRealName = viewModel.realName;
                // viewModel.realName != null
                viewModelRealNameJavaLangObjectNull = (viewModelRealName) != (null);
                if (viewModelRealNameJavaLangObjectNull) {

                    viewModelRealName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into viewModel.cardId
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardId != null
            boolean viewModelCardIdJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
            // viewModel.cardId
            android.databinding.ObservableField<java.lang.String> viewModelCardId = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardId = viewModel.cardId;
                // viewModel.cardId != null
                viewModelCardIdJavaLangObjectNull = (viewModelCardId) != (null);
                if (viewModelCardIdJavaLangObjectNull) {

                    viewModelCardId.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into viewModel.licenseNo
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.licenseNo != null
            boolean viewModelLicenseNoJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
            // viewModel.licenseNo
            android.databinding.ObservableField<java.lang.String> viewModelLicenseNo = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLicenseNo = viewModel.licenseNo;
                // viewModel.licenseNo != null
                viewModelLicenseNoJavaLangObjectNull = (viewModelLicenseNo) != (null);
                if (viewModelLicenseNoJavaLangObjectNull) {

                    viewModelLicenseNo.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into viewModel.motorNo
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.motorNo != null
            boolean viewModelMotorNoJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
            // viewModel.motorNo
            android.databinding.ObservableField<java.lang.String> viewModelMotorNo = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMotorNo = viewModel.motorNo;
                // viewModel.motorNo != null
                viewModelMotorNoJavaLangObjectNull = (viewModelMotorNo) != (null);
                if (viewModelMotorNoJavaLangObjectNull) {

                    viewModelMotorNo.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Unlike the other four, this listener sits on a plain TextView, so its text changes only when
     * code sets it, such as the setText for registerData in executeBindings. Writing that text
     * back notifies registerData and schedules one more pass. The loop ends there, because the
     * text adapter leaves a view alone when the new text matches what it already shows.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into viewModel.registerData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.registerData != null
            boolean viewModelRegisterDataJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
            // viewModel.registerData
            android.databinding.ObservableField<java.lang.String> viewModelRegisterData = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRegisterData = viewModel.registerData;
                // viewModel.registerData != null
                viewModelRegisterDataJavaLangObjectNull = (viewModelRegisterData) != (null);
                if (viewModelRegisterDataJavaLangObjectNull) {

                    viewModelRegisterData.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Read afresh by executeBindings and by each inverse listener. It is written only by
     * setViewModel, which setVariable forwards to.
     */
    @Nullable
    private CarMsgVM mViewModel;
    /**
     * Bits 0x1 to 0x100 match the local field ids 0 to 8 used in onFieldChange. 0x200 marks a new
     * view model and 0x400 a full invalidation. A view's refresh mask is its field bit plus 0x600,
     * so realName's is 0x601 and validMonth's is 0x604. Starting at -1 sets every bit, so
     * hasPendingBindings already reports true before the constructor's invalidateAll narrows the
     * value to 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Needs a root that is already inflated and tagged with this layout. The constructor maps the
     * nine bound views, clears their tags, stores itself on the root and schedules a first full
     * pass.
     */
    public FragmentCarMsgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        // 9 views are mapped, bindings[0] to bindings[8]. Both lookup tables are null: the layout
        // has no included layouts, and its id-only views (toolbar, toolbar_title) get no slot or
        // field here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The casts rely on the binding index of each view, so a layout whose views sit in
        // different slots would fail here with a ClassCastException. Each tag is cleared once its
        // view is mapped, because the tag only held the index.
        this.llContent = ((LinearLayout) bindings[0]);
        this.llContent.setTag(null);
        this.mboundView1 = ((EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((EditText) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((EditText) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((EditText) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so the data binding utilities can later find it
        // from that view.
        setRootTag(root);
        // Sets only 0x400. Every mask in executeBindings includes that bit, so the first pass
        // reads all fields, registers all nine observers, attaches the text watchers and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 alone already selects every refresh branch,
            // including the watcher attach that no other bit triggers.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some bit was set after the last snapshot in executeBindings
            // and has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under the viewModel id. Null is accepted, and the next pass then clears every bound
            // value.
            setViewModel((com.dorneto.driver.ui.car.CarMsgVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting 0x200, so the pass that requestRebind schedules sees the new
     * reference. Every refresh mask contains 0x200, so all fields are read again, registered
     * against the new model's observables and pushed to the views. The text watchers are not
     * attached again, because that step needs 0x400.
     */
    public void setViewModel(@Nullable com.dorneto.driver.ui.car.CarMsgVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // This binding is itself observable, so listeners on its viewModel property learn that the
        // variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.dorneto.driver.ui.car.CarMsgVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number given at registration, so these cases must match the ids
     * used in executeBindings (2 for validMonth, 8 for isEdit, and so on). A true return makes the
     * binding schedule a rebind; false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRealName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMotorNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelValidMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelFirstLicenseTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelCardId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelRegisterData((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelLicenseNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelVaildLicenseTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelIsEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // executeBindings registers only slots 0 to 8, so this path just reports that nothing
        // changed.
        return false;
    }

    private boolean onChangeViewModelRealName(android.databinding.ObservableField<java.lang.String> ViewModelRealName, int fieldId) {
        // Only BR._all marks the field dirty; that is the whole-value change ObservableField.set
        // reports. Any other id returns false and causes no rebind. The handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as the realName handler, with bit 0x2. Each handler in this group
     * differs only in its bit, which stays equal to 1 shifted left by its case number in
     * onFieldChange. For example, case 4 (cardId) gives 0x10.
     */
    private boolean onChangeViewModelMotorNo(android.databinding.ObservableField<java.lang.String> ViewModelMotorNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidMonth(android.databinding.ObservableField<java.lang.String> ViewModelValidMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstLicenseTime(android.databinding.ObservableField<java.lang.String> ViewModelFirstLicenseTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardId(android.databinding.ObservableField<java.lang.String> ViewModelCardId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRegisterData(android.databinding.ObservableField<java.lang.String> ViewModelRegisterData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLicenseNo(android.databinding.ObservableField<java.lang.String> ViewModelLicenseNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVaildLicenseTime(android.databinding.ObservableField<java.lang.String> ViewModelVaildLicenseTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEdit(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives during the
     * pass sets fresh bits and triggers another pass instead of being lost. Each needed value is
     * then read once, behind null checks, so a missing model or field yields null, or false for
     * isEdit. Finally only the views whose masks match the snapshot are written. For example,
     * after realName alone changes, dirtyFlags is 0x1: only the 0x601 read and the setText on
     * mboundView1 run, and the other views are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.validMonth.get()
        java.lang.String viewModelValidMonthGet = null;
        // viewModel.vaildLicenseTime.get()
        java.lang.String viewModelVaildLicenseTimeGet = null;
        // viewModel.realName.get()
        java.lang.String viewModelRealNameGet = null;
        // viewModel.onClick
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        // viewModel.firstLicenseTime
        android.databinding.ObservableField<java.lang.String> viewModelFirstLicenseTime = null;
        // safeUnbox(viewModel.isEdit.get())
        boolean safeUnboxViewModelIsEditGet = false;
        // viewModel.firstLicenseTime.get()
        java.lang.String viewModelFirstLicenseTimeGet = null;
        // viewModel.validMonth
        android.databinding.ObservableField<java.lang.String> viewModelValidMonth = null;
        // viewModel.registerData
        android.databinding.ObservableField<java.lang.String> viewModelRegisterData = null;
        // viewModel.motorNo
        android.databinding.ObservableField<java.lang.String> viewModelMotorNo = null;
        // viewModel.vaildLicenseTime
        android.databinding.ObservableField<java.lang.String> viewModelVaildLicenseTime = null;
        // viewModel.isEdit
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEdit = null;
        // viewModel
        com.dorneto.driver.ui.car.CarMsgVM viewModel = mViewModel;
        // viewModel.motorNo.get()
        java.lang.String viewModelMotorNoGet = null;
        // viewModel.cardId.get()
        java.lang.String viewModelCardIdGet = null;
        // viewModel.cardId
        android.databinding.ObservableField<java.lang.String> viewModelCardId = null;
        // viewModel.registerData.get()
        java.lang.String viewModelRegisterDataGet = null;
        // viewModel.isEdit.get()
        java.lang.Boolean viewModelIsEditGet = null;
        // viewModel.licenseNo
        android.databinding.ObservableField<java.lang.String> viewModelLicenseNo = null;
        // viewModel.licenseNo.get()
        java.lang.String viewModelLicenseNoGet = null;
        // viewModel.realName
        android.databinding.ObservableField<java.lang.String> viewModelRealName = null;

        // True whenever any bit is set, since 0x7ff covers all eleven bits. The branches inside
        // choose which fields to read again.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x604 combines validMonth (0x4), a new model (0x200) and full invalidation (0x400).
            // The field branches below share this shape, each with its own field bit.
            if (((dirtyFlags & 0x604L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.validMonth
                    viewModelValidMonth = viewModel.validMonth;
                }
                // Registers validMonth under slot 2 and replaces whatever that slot watched
                // before. When the model or field is missing, null is registered, so an old
                // model's field stops causing rebinds.
                updateRegistration(2, viewModelValidMonth);


                if (viewModelValidMonth != null) {
                    // read viewModel.validMonth.get()
                    viewModelValidMonthGet = viewModelValidMonth.get();
                }
            }
            if (((dirtyFlags & 0x680L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.vaildLicenseTime
                    viewModelVaildLicenseTime = viewModel.vaildLicenseTime;
                }
                updateRegistration(7, viewModelVaildLicenseTime);


                if (viewModelVaildLicenseTime != null) {
                    // read viewModel.vaildLicenseTime.get()
                    viewModelVaildLicenseTimeGet = viewModelVaildLicenseTime.get();
                }
            }
            if (((dirtyFlags & 0x601L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.realName
                    viewModelRealName = viewModel.realName;
                }
                updateRegistration(0, viewModelRealName);


                if (viewModelRealName != null) {
                    // read viewModel.realName.get()
                    viewModelRealNameGet = viewModelRealName.get();
                }
            }
            // onClick is not observable, so it has no field bit. It is read again only when the
            // model is replaced or everything is invalidated (0x600).
            if (((dirtyFlags & 0x600L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if (((dirtyFlags & 0x608L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.firstLicenseTime
                    viewModelFirstLicenseTime = viewModel.firstLicenseTime;
                }
                updateRegistration(3, viewModelFirstLicenseTime);


                if (viewModelFirstLicenseTime != null) {
                    // read viewModel.firstLicenseTime.get()
                    viewModelFirstLicenseTimeGet = viewModelFirstLicenseTime.get();
                }
            }
            // safeUnbox turns a null Boolean into false. With no model, no isEdit field or an
            // unset value, the four EditTexts therefore become non-focusable.
            if (((dirtyFlags & 0x700L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit;
                }
                updateRegistration(8, viewModelIsEdit);


                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }


                // read safeUnbox(viewModel.isEdit.get())
                safeUnboxViewModelIsEditGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsEditGet);
            }
            if (((dirtyFlags & 0x640L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.licenseNo
                    viewModelLicenseNo = viewModel.licenseNo;
                }
                updateRegistration(6, viewModelLicenseNo);


                if (viewModelLicenseNo != null) {
                    // read viewModel.licenseNo.get()
                    viewModelLicenseNoGet = viewModelLicenseNo.get();
                }
            }
            if (((dirtyFlags & 0x620L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.registerData
                    viewModelRegisterData = viewModel.registerData;
                }
                updateRegistration(5, viewModelRegisterData);


                if (viewModelRegisterData != null) {
                    // read viewModel.registerData.get()
                    viewModelRegisterDataGet = viewModelRegisterData.get();
                }
            }
            if (((dirtyFlags & 0x602L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.motorNo
                    viewModelMotorNo = viewModel.motorNo;
                }
                updateRegistration(1, viewModelMotorNo);


                if (viewModelMotorNo != null) {
                    // read viewModel.motorNo.get()
                    viewModelMotorNoGet = viewModelMotorNo.get();
                }
            }
            if (((dirtyFlags & 0x610L) != 0)) {


                if (viewModel != null) {
                    // read viewModel.cardId
                    viewModelCardId = viewModel.cardId;
                }
                updateRegistration(4, viewModelCardId);


                if (viewModelCardId != null) {
                    // read viewModel.cardId.get()
                    viewModelCardIdGet = viewModelCardId.get();
                }
            }
        }
        // Both setters are needed because focus in touch mode is tracked apart from plain
        // focusability. The text and watchers stay in place, so a non-editable form can still show
        // new model values.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView1.setFocusable(safeUnboxViewModelIsEditGet);
            this.mboundView1.setFocusableInTouchMode(safeUnboxViewModelIsEditGet);
            this.mboundView2.setFocusable(safeUnboxViewModelIsEditGet);
            this.mboundView2.setFocusableInTouchMode(safeUnboxViewModelIsEditGet);
            this.mboundView3.setFocusable(safeUnboxViewModelIsEditGet);
            this.mboundView3.setFocusableInTouchMode(safeUnboxViewModelIsEditGet);
            this.mboundView7.setFocusable(safeUnboxViewModelIsEditGet);
            this.mboundView7.setFocusableInTouchMode(safeUnboxViewModelIsEditGet);
        }
        // On a first pass this text is set before the watchers are attached below, so
        // mboundView1's initial value is not written back. Views 2, 3, 7 and 8 get their text
        // after their watchers, so their inverse listeners run on the initial values.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRealNameGet);
        }
        // Runs only under 0x400, which means on the first pass or after invalidateAll. The adapter
        // replaces the watcher it added before, so repeated invalidation does not stack listeners.
        // Only the inverse callbacks are passed; the other three slots are null.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCardIdGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLicenseNoGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFirstLicenseTimeGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The same command is bound to four TextViews, and only the integer passed with it
            // tells them apart: 0 for firstLicenseTime, 1 for vaildLicenseTime, 3 for validMonth
            // and 2 for registerData. The numbers therefore do not follow view order.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnClick, 1);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 3);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelOnClick, 2);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelVaildLicenseTimeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelValidMonthGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMotorNoGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRegisterDataGet);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static FragmentCarMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params a parent would supply are not applied. The
        // result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_car_msg, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCarMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_car_msg into root, attaching it when attachToRoot is
        // true, and builds the binding itself.
        return DataBindingUtil.<FragmentCarMsgBinding>inflate(inflater, R.layout.fragment_car_msg, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated elsewhere, using the default binding component.
     */
    @NonNull
    public static FragmentCarMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCarMsgBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of fragment_car_msg carries this tag. Any other view, or a view with no tag,
        // throws a RuntimeException naming the tag it found, instead of mapping the wrong
        // hierarchy.
        if (!"layout/fragment_car_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding. Binding the same view twice creates a second instance,
        // which also stores itself on the root.
        return new FragmentCarMsgBinding(bindingComponent, view);
    }
}
