/*
 * Keeps a form of one LinearLayout and six text views in sync with six ObservableField<String>
 * values on a TruckLineSetVM, both ways. Model to view: setViewModel or a field change sets bits
 * in mDirtyFlags and requests a rebind, and executeBindings takes and clears those bits,
 * re-registers listeners on the current field objects and pushes their values into the views. View
 * to model: a text watcher on each view calls one InverseBindingListener, which writes the edited
 * text back into the matching field. The view model's onClick command is attached to the two
 * address views. mDirtyFlags is shared state, read and written only while holding this object's
 * lock.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.BR;

public class FragmentTruckLineSetBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is exposed through a public id field; all seven views are reached only
     * through the private mboundView fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 6 map in order to lineName, startAddress, endAddress, channelAddress, contact and
     * phone, matching the setText calls in executeBindings.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    // variables
    @Nullable
    private com.dorneto.driver.ui.car.truck.TruckLineSetVM mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.lineName. When the view model or its field is
        // null, the edit is dropped without error and the field keeps its old value. The set
        // notifies with BR._all, which sets bit 0x8 and schedules a rebind that writes the same
        // text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.lineName.get()
            //         is viewModel.lineName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.lineName != null
            boolean viewModelLineNameJavaLangObjectNull = false;
            // viewModel.lineName
            android.databinding.ObservableField<java.lang.String> viewModelLineName = null;
            // viewModel.lineName.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The view model is read from mViewModel at edit time, not captured when the watcher
            // is installed, so one listener object keeps working after setViewModel swaps the
            // model.
            if (viewModelJavaLangObjectNull) {


                viewModelLineName = viewModel.lineName;

                viewModelLineNameJavaLangObjectNull = (viewModelLineName) != (null);
                if (viewModelLineNameJavaLangObjectNull) {




                    // When the text really changed, this set ends in onChangeViewModelLineName.
                    viewModelLineName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as the lineName listener, for view 2 and startAddress; a successful set comes
     * back through onChangeViewModelStartAddress and sets bit 0x10.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startAddress.get()
            //         is viewModel.startAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.startAddress != null
            boolean viewModelStartAddressJavaLangObjectNull = false;
            // viewModel.startAddress
            android.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;
            // viewModel.startAddress.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartAddress = viewModel.startAddress;

                viewModelStartAddressJavaLangObjectNull = (viewModelStartAddress) != (null);
                if (viewModelStartAddressJavaLangObjectNull) {




                    viewModelStartAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for view 3 and endAddress; a successful set comes back as bit 0x20.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endAddress.get()
            //         is viewModel.endAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.endAddress != null
            boolean viewModelEndAddressJavaLangObjectNull = false;
            // viewModel.endAddress
            android.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;
            // viewModel.endAddress.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndAddress = viewModel.endAddress;

                viewModelEndAddressJavaLangObjectNull = (viewModelEndAddress) != (null);
                if (viewModelEndAddressJavaLangObjectNull) {




                    viewModelEndAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for view 4 and channelAddress; a successful set comes back as bit 0x4.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.channelAddress.get()
            //         is viewModel.channelAddress.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.channelAddress != null
            boolean viewModelChannelAddressJavaLangObjectNull = false;
            // viewModel.channelAddress
            android.databinding.ObservableField<java.lang.String> viewModelChannelAddress = null;
            // viewModel.channelAddress.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChannelAddress = viewModel.channelAddress;

                viewModelChannelAddressJavaLangObjectNull = (viewModelChannelAddress) != (null);
                if (viewModelChannelAddressJavaLangObjectNull) {




                    viewModelChannelAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for view 5 and contact; a successful set comes back as bit 0x1.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get()
            //         is viewModel.contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel.contact
            android.databinding.ObservableField<java.lang.String> viewModelContact = null;
            // viewModel.contact.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContact = viewModel.contact;

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContact.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for view 6 and phone; a successful set comes back as bit 0x2.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone.set((java.lang.String) callbackArg_0)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit set of pending work, using the flag mapping at the end of the class. It starts with all
     * bits set, and the constructor's invalidateAll then narrows it to 0x80, which still selects
     * every group in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Only bind calls this constructor, after the root tag has been checked.
     */
    public FragmentTruckLineSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, ids 0 to 5, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6);
        // The 7 is the number of bound views; mapBindings returns them at indices 0 to 6 in layout
        // order, and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Each view's tag is cleared once it has been mapped, so the layout's binding tags are not
        // left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.EditText) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.EditText) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.EditText) bindings[6]);
        this.mboundView6.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first pass with bit 0x80, which is the only pass that installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, not ORed in: 0x80 is part of every group mask in
                // executeBindings, so it already implies all the narrower bits it replaces.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bit 0x80 from invalidateAll and bit 0x40 from
            // setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            // A null variable is accepted and passed on to setViewModel.
            setViewModel((com.dorneto.driver.ui.car.truck.TruckLineSetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next executeBindings then unregisters all six fields and sends null
     * text to every view.
     */
    public void setViewModel(@Nullable com.dorneto.driver.ui.car.truck.TruckLineSetVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so a new model rereads all six fields, re-registers
            // them and reattaches onClick.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that its viewModel property changed, separately from
        // the rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.dorneto.driver.ui.car.truck.TruckLineSetVM getViewModel() {
        // Returns the stored reference; it is null until setViewModel is called.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings: 0 contact, 1
        // phone, 2 channelAddress, 3 lineName, 4 startAddress, 5 endAddress. Each case casts to
        // ObservableField<String>, so slot numbers, casts and flag bits must change together.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLineName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelContact(android.databinding.ObservableField<java.lang.String> ViewModelContact, int fieldId) {
        // ObservableField reports a set with BR._all; only that marks bit 0x1 and returns true
        // to request a rebind. Other ids are ignored.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as the contact handler, but for the phone slot; it sets bit 0x2.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the channelAddress slot; it sets bit 0x4.
     */
    private boolean onChangeViewModelChannelAddress(android.databinding.ObservableField<java.lang.String> ViewModelChannelAddress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the lineName slot; it sets bit 0x8.
     */
    private boolean onChangeViewModelLineName(android.databinding.ObservableField<java.lang.String> ViewModelLineName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the startAddress slot; it sets bit 0x10.
     */
    private boolean onChangeViewModelStartAddress(android.databinding.ObservableField<java.lang.String> ViewModelStartAddress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the endAddress slot; it sets bit 0x20.
     */
    private boolean onChangeViewModelEndAddress(android.databinding.ObservableField<java.lang.String> ViewModelEndAddress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that a flag set during this pass is not cleared by it.
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock; a change that arrives while binding sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactGet = null;
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContact = null;
        java.lang.String viewModelEndAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        com.dorneto.driver.ui.car.truck.TruckLineSetVM viewModel = mViewModel;
        java.lang.String viewModelChannelAddressGet = null;
        java.lang.String viewModelLineNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelChannelAddress = null;
        java.lang.String viewModelStartAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLineName = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;

        // 0xff covers all eight flags; with none set there is nothing to read, although the view
        // updates below are checked again on their own.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1, so contact is reread on a full invalidate, a model swap
            // or a contact change. If only phone changed (0x2), 0x2 & 0xc1 is 0 and contact is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contact
                        viewModelContact = viewModel.contact;
                    }
                    // Moves slot 0's listener from the old field object to the current one, or
                    // drops it when the field is null; this runs even when the view model is null.
                    updateRegistration(0, viewModelContact);


                    if (viewModelContact != null) {
                        // read viewModel.contact.get()
                        viewModelContactGet = viewModelContact.get();
                    }
            }
            // 0xc2 adds the phone bit 0x2 to the shared 0xc0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // onClick is a plain field with no change listener, so it is reread only on 0xc0;
            // assigning a new onClick on the same model reaches the views only after setViewModel
            // or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            // 0xc4 adds the channelAddress bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelAddress
                        viewModelChannelAddress = viewModel.channelAddress;
                    }
                    updateRegistration(2, viewModelChannelAddress);


                    if (viewModelChannelAddress != null) {
                        // read viewModel.channelAddress.get()
                        viewModelChannelAddressGet = viewModelChannelAddress.get();
                    }
            }
            // 0xc8 adds the lineName bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lineName
                        viewModelLineName = viewModel.lineName;
                    }
                    updateRegistration(3, viewModelLineName);


                    if (viewModelLineName != null) {
                        // read viewModel.lineName.get()
                        viewModelLineNameGet = viewModelLineName.get();
                    }
            }
            // 0xd0 adds the startAddress bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.startAddress;
                    }
                    updateRegistration(4, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.get()
                        viewModelStartAddressGet = viewModelStartAddress.get();
                    }
            }
            // 0xe0 adds the endAddress bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddress
                        viewModelEndAddress = viewModel.endAddress;
                    }
                    updateRegistration(5, viewModelEndAddress);


                    if (viewModelEndAddress != null) {
                        // read viewModel.endAddress.get()
                        viewModelEndAddressGet = viewModelEndAddress.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the value passed here is the one just read, or
        // null when the model or field is null.
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLineNameGet);
        }
        // Bit 0x80 is set only by invalidateAll, so watchers are installed on the first pass after
        // construction and after later invalidateAll calls. Because the listener fields are fixed
        // objects, a model swap needs no new watchers.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        // View 2 shows startAddress under mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStartAddressGet);
        }
        // Uses the same 0xc0 mask as the onClick read, so both views get the current command, or
        // null when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            // One command goes to both address views; the third argument is 0 for the startAddress
            // view and 1 for the endAddress view.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOnClick, 0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelOnClick, 1);
        }
        // View 3 shows endAddress under mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEndAddressGet);
        }
        // View 4 shows channelAddress under mask 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelChannelAddressGet);
        }
        // View 5 shows contact under mask 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContactGet);
        }
        // View 6 shows phone under mask 0xc2.
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneGet);
        }
    }
    @NonNull
    public static FragmentTruckLineSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment_truck_line_set layout and may attach it to root
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentTruckLineSetBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_truck_line_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTruckLineSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // is checked.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_truck_line_set, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTruckLineSetBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTruckLineSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag. Any other tag, including null, throws a
        // RuntimeException that shows the actual tag, before any cast in the constructor can fail.
        if (!"layout/fragment_truck_line_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckLineSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contact
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.channelAddress
        flag 3 (0x8L): viewModel.lineName
        flag 4 (0x10L): viewModel.startAddress
        flag 5 (0x20L): viewModel.endAddress
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
