/*
 * Binds a TruckTripAddVM to a form of six EditText fields and a confirm Button in both directions.
 * Each pass of executeBindings copies the view model's six ObservableField<String> values into the
 * matching EditText and gives the view model's onClick command to the button. Six
 * InverseBindingListener instances copy typed text back into those fields. Pending work is kept in
 * the long mDirtyFlags: bits 0 to 5 mark one field each, bit 6 a new view model and bit 7 a full
 * pass, and each method that touches it holds the lock on this. setViewModel, the field callbacks
 * and invalidateAll only set bits and request a rebind, and executeBindings later consumes them.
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

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.truck.TruckTripAddVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragmentTruckTripAddBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other binding layouts; handed to mapBindings together
     * with sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings is given no id-only views to collect; the eight views used here all
     * come back in its array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Copies lineNameEdit's text into viewModel.lineName when the user edits it; executeBindings
     * installs it as the text watcher's change callback when bit 0x80 is set.
     */
    private InverseBindingListener lineNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read first; if the view model or its lineName field is null, the edit is
            // dropped and no state changes.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lineNameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;
            // viewModel.lineName != null
            boolean viewModelLineNameJavaLangObjectNull = false;
            // viewModel.lineName
            ObservableField<String> viewModelLineName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLineName = viewModel.lineName;

                viewModelLineNameJavaLangObjectNull = (viewModelLineName) != (null);
                if (viewModelLineNameJavaLangObjectNull) {

                    // Setting the field fires its change callback, which marks bit 0x8 and
                    // schedules a pass that writes the same text back to lineNameEdit.
                    viewModelLineName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same inverse path as lineNameTextChanged, from startAddressEdit into viewModel.startAddress;
     * the write-back returns through bit 0x10.
     */
    private InverseBindingListener startAddressEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(startAddressEdit);
            // viewModel.startAddress != null
            boolean viewModelStartAddressJavaLangObjectNull = false;
            // viewModel.startAddress
            ObservableField<String> viewModelStartAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;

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
     * Same inverse path, from endAddressEdit into viewModel.endAddress; the write-back returns
     * through bit 0x20.
     */
    private InverseBindingListener endAddressEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(endAddressEdit);
            // viewModel.endAddress != null
            boolean viewModelEndAddressJavaLangObjectNull = false;
            // viewModel.endAddress
            ObservableField<String> viewModelEndAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;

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
     * Same inverse path, from channelAddressEdit into viewModel.channelAddress; the write-back
     * returns through bit 0x4.
     */
    private InverseBindingListener channelAddressEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(channelAddressEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;
            // viewModel.channelAddress
            ObservableField<String> viewModelChannelAddress = null;
            // viewModel.channelAddress != null
            boolean viewModelChannelAddressJavaLangObjectNull = false;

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
     * Same inverse path, from contactEdit into viewModel.contact; the write-back returns through
     * bit 0x1.
     */
    private InverseBindingListener contactEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEdit);
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;
            // viewModel.contact
            ObservableField<String> viewModelContact = null;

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
     * Same inverse path, from phoneEdit into viewModel.phone; the write-back returns through bit
     * 0x2.
     */
    private InverseBindingListener phoneEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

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
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The edits and the button are final and filled once in the constructor from mapBindings'
     * array: indexes 1 to 6 are the edits in field order, 7 is the button.
     */
    @NonNull
    private final EditText lineNameEdit;
    @NonNull
    private final EditText startAddressEdit;
    @NonNull
    private final EditText endAddressEdit;
    @NonNull
    private final EditText channelAddressEdit;
    @NonNull
    private final EditText contactEdit;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final Button confirmButton;
    // variables
    @Nullable
    private TruckTripAddVM viewModel;

    /**
     * The 6 given to super is the count of observer slots, matching the registration ids 0 to 5
     * used by updateRegistration and onFieldChange. mapBindings returns 8 views: index 0 the root
     * LinearLayout, 1 to 6 the edits, 7 the button.
     */
    public FragmentTruckTripAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's placeholder tag is cleared once the view is captured; for the root this
        // removes the layout tag that bind checks, so a second bind on this root fails that check.
        this.rootLayout.setTag(null);
        this.lineNameEdit = (EditText) bindings[1];
        this.lineNameEdit.setTag(null);
        this.startAddressEdit = (EditText) bindings[2];
        this.startAddressEdit.setTag(null);
        this.endAddressEdit = (EditText) bindings[3];
        this.endAddressEdit.setTag(null);
        this.channelAddressEdit = (EditText) bindings[4];
        this.channelAddressEdit.setTag(null);
        this.contactEdit = (EditText) bindings[5];
        this.contactEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[6];
        this.phoneEdit.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Requests the first pass with only bit 0x80 set; because every mask in executeBindings
        // includes 0x80, that pass reads every field, installs the six text watchers and binds the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits and the all-ones starting
                // value of mDirtyFlags, and loses nothing because 0x80 alone selects every step of
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For BR.viewModel the value goes through setViewModel, so the same bit, notification and
        // rebind apply as for a direct call.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TruckTripAddVM) variable);
        }
        else {
            // An unknown id leaves state untouched and returns false. BR.viewModel with an object
            // of another type throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every field mask, so a new view model, or null, makes the next pass reread
     * all six fields and onClick and move the observers onto the new fields. With null, every
     * EditText gets null text and the button a null command.
     */
    public void setViewModel(@Nullable TruckTripAddVM viewModel) {
        // Assigned outside the lock; only the flag update below is synchronized.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding learn that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TruckTripAddVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelAddress((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLineName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStartAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelEndAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContact(ObservableField<String> ViewModelContact, int fieldId) {
        // Only BR._all marks contact dirty. Any other id returns false and reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked case: phone.set("x") notifies with BR._all, this sets 0x2, and the next pass runs
     * only the phone steps, since among all the masks below 0x2 matches 0xc2 alone.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, so only the channelAddress steps (mask 0xc4) run next.
     */
    private boolean onChangeViewModelChannelAddress(ObservableField<String> ViewModelChannelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which selects the lineName read and its setText (mask 0xc8).
     */
    private boolean onChangeViewModelLineName(ObservableField<String> ViewModelLineName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which selects the startAddress steps (mask 0xd0).
     */
    private boolean onChangeViewModelStartAddress(ObservableField<String> ViewModelStartAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which selects the endAddress steps (mask 0xe0).
     */
    private boolean onChangeViewModelEndAddress(ObservableField<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // this pass runs sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null unless their step runs; a step that does not run also skips its setText
        // below, so these nulls only reach a view when the view model or field itself is null.
        String viewModelContactGet = null;
        String viewModelStartAddressGet = null;
        String viewModelEndAddressGet = null;
        ReplyCommand viewModelOnClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TruckTripAddVM viewModel = FragmentTruckTripAddBinding.this.viewModel;
        String viewModelChannelAddressGet = null;
        String viewModelLineNameGet = null;
        // viewModel.contact
        ObservableField<String> viewModelContact = null;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.channelAddress
        ObservableField<String> viewModelChannelAddress = null;
        String viewModelPhoneGet = null;
        // viewModel.startAddress
        ObservableField<String> viewModelStartAddress = null;
        // viewModel.lineName
        ObservableField<String> viewModelLineName = null;
        // viewModel.endAddress
        ObservableField<String> viewModelEndAddress = null;


        // 0xff covers every defined bit; with nothing dirty, no field is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc0 is bit 6 or bit 7: onClick is a plain field with no observer, so it is
            // read only when the view model is replaced or on a full pass.
            if ((dirtyFlags & 0xc0L) != 0) {
                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                            // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }

            // Each field step tests its own bit plus 0xc0. Example: 0xc1 runs for a contact change
            // (0x1), a new view model (0x40) or a full pass (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contact
                            viewModelContact = viewModel.contact;
                        }
                        // Puts slot 0's observer on the current contact field, moving it off a
                        // previous one; with null it only removes the old observer, so a dropped
                        // view model stops being observed.
                        updateRegistration(0, viewModelContact);


                        if (viewModelContact != null) {
                            // read viewModel.contact.get()
                            viewModelContactGet = viewModelContact.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        // Slot 1 follows phone, the id onFieldChange sends to the phone handler.
                        updateRegistration(1, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.channelAddress
                            viewModelChannelAddress = viewModel.channelAddress;
                        }
                        // Slot 2 follows channelAddress.
                        updateRegistration(2, viewModelChannelAddress);


                        if (viewModelChannelAddress != null) {
                            // read viewModel.channelAddress.get()
                            viewModelChannelAddressGet = viewModelChannelAddress.get();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.lineName
                            viewModelLineName = viewModel.lineName;
                        }
                        // Slot 3 follows lineName.
                        updateRegistration(3, viewModelLineName);


                        if (viewModelLineName != null) {
                            // read viewModel.lineName.get()
                            viewModelLineNameGet = viewModelLineName.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.startAddress
                            viewModelStartAddress = viewModel.startAddress;
                        }
                        // Slot 4 follows startAddress.
                        updateRegistration(4, viewModelStartAddress);


                        if (viewModelStartAddress != null) {
                            // read viewModel.startAddress.get()
                            viewModelStartAddressGet = viewModelStartAddress.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.endAddress
                            viewModelEndAddress = viewModel.endAddress;
                        }
                        // Slot 5 follows endAddress.
                        updateRegistration(5, viewModelEndAddress);


                        if (viewModelEndAddress != null) {
                            // read viewModel.endAddress.get()
                            viewModelEndAddressGet = viewModelEndAddress.get();
                        }
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Only lineName's inverse update comes back here, through flag 0x8.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the cursor in place and stops a loop with lineNameTextChanged.
            TextViewBindingAdapter.setText(this.lineNameEdit, viewModelLineNameGet);
        }
        // Only bit 7 installs the watchers, so they are set on the first pass and after a later
        // invalidateAll, not on each field change. Each call passes null for the before, on and
        // after callbacks and supplies only the inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            // set listeners
            TextViewBindingAdapter.setTextWatcher(this.lineNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lineNameTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.startAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, startAddressEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.endAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, endAddressEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.channelAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, channelAddressEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contactEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEditTextChanged);
        }
        // Text typed into startAddressEdit comes back here through bit 0x10 after
        // startAddressEditTextChanged writes the field.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.startAddressEdit, viewModelStartAddressGet);
        }
        // Text typed into endAddressEdit comes back through bit 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.endAddressEdit, viewModelEndAddressGet);
        }
        // Text typed into channelAddressEdit comes back through bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.channelAddressEdit, viewModelChannelAddressGet);
        }
        // Text typed into contactEdit comes back through bit 0x1.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.contactEdit, viewModelContactGet);
        }
        // Text typed into phoneEdit comes back through bit 0x2.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // The button is rebound only on bit 6 or 7, the same bits that trigger reading onClick;
        // with a null view model the command handed over is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapter.clickCommand(this.confirmButton, viewModelOnClick, 2);
        }
    }

    @NonNull
    public static FragmentTruckTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTruckTripAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_truck_trip_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTruckTripAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false leave the inflated view detached; bind then checks its tag and
     * builds the binding.
     */
    @NonNull
    public static FragmentTruckTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_truck_trip_add, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTruckTripAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTruckTripAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the layout tag; any other view, or a root already bound and so
        // with its tag cleared, throws a RuntimeException naming the tag found.
        if (!"layout/fragment_truck_trip_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTruckTripAddBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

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
