/*
 * Keeps the car-registration form in step with a CarRegisterVM. Seven observable fields of the
 * view model drive text, row visibility and click commands, and two EditTexts write typed text
 * back into company and carNumber. Each change ORs a bit into mDirtyFlags (carNumber 0x1, company
 * 0x2, area 0x4, registType 0x8, carType 0x10, carModel 0x20, carColor 0x40, view model swap 0x80,
 * full refresh 0x100) and asks for a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose masks match. Until setViewModel or setVariable supplies a view
 * model, the bound texts are set to null and the carType rows are hidden.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.CarRegisterVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

public class FragmentCarRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only cb_taxi is looked up by id, and it lands in slot 13 of the 14-slot array. Slots 0 to 12
     * are filled from the bound views themselves.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_taxi, 13);
    }

    /**
     * No expression in executeBindings touches cbTaxi. It is exposed for callers to use directly
     * and keeps its tag, unlike the bound views below.
     */
    @NonNull
    public final CheckBox cbTaxi;
    @NonNull
    public final LinearLayout llContent;
    @Nullable
    private CarRegisterVM mViewModel;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Both listeners are built once in the constructor. They are attached to mboundView5 and
     * mboundView8 only in the full-refresh pass (bit 0x100).
     */
    private InverseBindingListener mboundView5androidTextAttrChanged;
    private InverseBindingListener mboundView8androidTextAttrChanged;
    /**
     * Outside the constructor, every read and write of this field shown here happens under
     * synchronized(this). The UI thread and observable callbacks can touch it concurrently.
     */
    private long mDirtyFlags;

    public FragmentCarRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots. It matches localFieldId 0 to 6 in onFieldChange
        // and the indexes passed to updateRegistration.
        super(bindingComponent, root, 7);
        // Reads the company EditText's current text and stores it into viewModel.company. If the
        // view model or its field is null, the typed text is dropped and the view model never sees
        // it.
        this.mboundView5androidTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
                CarRegisterVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelCompany = viewModel.company;

                    boolean viewModelCompanyJavaLangObjectNull = (viewModelCompany) != null;
                    if (viewModelCompanyJavaLangObjectNull) {
                        viewModelCompany.set(callbackArg_0);
                    }
                }
            }
        };
        // Same as above for the car-number EditText (mboundView8) feeding viewModel.carNumber.
        this.mboundView8androidTextAttrChanged = new InverseBindingListener() {

            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
                CarRegisterVM viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelCarNumber = viewModel.carNumber;

                    boolean viewModelCarNumberJavaLangObjectNull = (viewModelCarNumber) != null;
                    if (viewModelCarNumberJavaLangObjectNull) {
                        viewModelCarNumber.set(callbackArg_0);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // The casts below depend on each view's slot index in the layout, so the order of views in
        // the layout and these indexes must stay in step.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbTaxi = (CheckBox) bindings[13];
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.setRootTag(root);
        // This must run last. It replaces the -1L set above with 0x100 and schedules the first
        // pass, which reads every view field assigned above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because 0x100 is part of every section
            // mask in executeBindings and so already covers any bit it overwrites.
            this.mDirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from the moment any change sets a bit until the next executeBindings
            // clears them. This class has no included child bindings to consult.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows the value was not consumed.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel(((CarRegisterVM) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CarRegisterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every section mask. Swapping view models therefore re-reads all seven
            // fields, moves the registrations onto the new model's fields and rebinds the click
            // commands.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CarRegisterVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 carNumber, 1 company, 2 area, 3
        // registType, 4 carType, 5 carModel, 6 carColor. Returning true makes the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCarNumber(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeViewModelCompany(((ObservableField<String>) object), fieldId);
            case 2:
                return onChangeViewModelArea(((ObservableField<String>) object), fieldId);
            case 3:
                return onChangeViewModelRegistType(((ObservableField<String>) object), fieldId);
            case 4:
                return onChangeViewModelCarType(((ObservableField<Integer>) object), fieldId);
            case 5:
                return onChangeViewModelCarModel(((ObservableField<String>) object), fieldId);
            case 6:
                return onChangeViewModelCarColor(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCarNumber(ObservableField<String> ViewModelCarNumber, int fieldId) {
        // BR._all is a whole-value change, which ObservableField.set reports. Any other property
        // id returns false so no rebind is scheduled; the other six handlers follow the same rule.
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelCompany(ObservableField<String> ViewModelCompany, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelArea(ObservableField<String> ViewModelArea, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelRegistType(ObservableField<String> ViewModelRegistType, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Bit 0x10 differs from the other handlers' bits. In executeBindings it drives the visibility
     * of two rows rather than a text value.
     */
    private boolean onChangeViewModelCarType(ObservableField<Integer> ViewModelCarType, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelCarModel(ObservableField<String> ViewModelCarModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelCarColor(ObservableField<String> ViewModelCarColor, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelCarNumberGet = null;
        int viewModelCarTypeInt1TaxiViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCompanyGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarNumber = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarModel = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompany = null;
        java.lang.String viewModelAreaGet = null;
        ReplyCommand<Integer> viewModelOnClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelArea = null;
        android.databinding.ObservableField<java.lang.String> viewModelCarColor = null;
        java.lang.String viewModelCarModelGet = null;
        boolean viewModelCarTypeInt1Taxi = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelCarType = null;
        // The view model is read once into a local, so every section in this pass works against
        // the same model even if setViewModel runs meanwhile.
        com.dorneto.driver.ui.car.CarRegisterVM viewModel = mViewModel;
        java.lang.String viewModelRegistTypeGet = null;
        java.lang.Integer viewModelCarTypeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegistType = null;
        java.lang.String viewModelCarColorGet = null;

        // 0x1ff covers all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example, typing in the car-number field sets carNumber and
            // onChangeViewModelCarNumber ORs in 0x1. Here 0x1 & 0x181 is nonzero, so only this
            // read and the mboundView8 setText at the end run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carNumber
                        viewModelCarNumber = viewModel.carNumber;
                    }
                    // This is called even when the field is null, so a missing or replaced field
                    // stops the binding from listening to the previous one.
                    this.updateRegistration(0, viewModelCarNumber);


                    if (viewModelCarNumber != null) {
                        // read viewModel.carNumber.get()
                        viewModelCarNumberGet = viewModelCarNumber.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.company;
                    }
                    this.updateRegistration(1, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read viewModel.company.get()
                        viewModelCompanyGet = viewModelCompany.get();
                    }
            }
            // onClick is not observable. It is re-read only on a view model swap or a full
            // refresh, the two bits in 0x180.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.area
                        viewModelArea = viewModel.area;
                    }
                    this.updateRegistration(2, viewModelArea);


                    if (viewModelArea != null) {
                        // read viewModel.area.get()
                        viewModelAreaGet = viewModelArea.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.registType
                        viewModelRegistType = viewModel.registType;
                    }
                    this.updateRegistration(3, viewModelRegistType);


                    if (viewModelRegistType != null) {
                        // read viewModel.registType.get()
                        viewModelRegistTypeGet = viewModelRegistType.get();
                    }
            }
            // safeUnbox turns a null carType (or a missing view model) into 0. Only the value 1
            // shows the rows: 1 gives View.VISIBLE, while 0, 2 or null give View.GONE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carType
                        viewModelCarType = viewModel.carType;
                    }
                    this.updateRegistration(4, viewModelCarType);


                    if (viewModelCarType != null) {
                        // read viewModel.carType.get()
                        viewModelCarTypeGet = viewModelCarType.get();
                    }


                    // read viewModel.carType.get() == 1
                    viewModelCarTypeInt1Taxi = (ViewDataBinding.safeUnbox(viewModelCarTypeGet)) == (1);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelCarTypeInt1Taxi) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.carType.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelCarTypeInt1TaxiViewVISIBLEViewGONE = ((viewModelCarTypeInt1Taxi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carModel
                        viewModelCarModel = viewModel.carModel;
                    }
                    this.updateRegistration(5, viewModelCarModel);


                    if (viewModelCarModel != null) {
                        // read viewModel.carModel.get()
                        viewModelCarModelGet = viewModelCarModel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carColor
                        viewModelCarColor = viewModel.carColor;
                    }
                    this.updateRegistration(6, viewModelCarColor);


                    if (viewModelCarColor != null) {
                        // read viewModel.carColor.get()
                        viewModelCarColorGet = viewModelCarColor.get();
                    }
            }
        }
        // The four rows share one command, and each passes its own integer: mboundView1 0,
        // mboundView6 1, mboundView9 2, mboundView11 3.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelOnClick, 3);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelOnClick, 2);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelCarModelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelCarColorGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelRegistTypeGet);
        }
        // mboundView3 and mboundView4 always get the same visibility, taken from the carType test.
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView3.setVisibility(viewModelCarTypeInt1TaxiViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelCarTypeInt1TaxiViewVISIBLEViewGONE);
        }
        // Together with mboundView5androidTextAttrChanged, this gives company a two-way link: the
        // model writes the text here, and edits flow back through that listener.
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelCompanyGet);
        }
        // The watchers are attached only on a full refresh, the first pass after construction or
        // after invalidateAll. Ordinary field changes do not add them again.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelAreaGet);
        }
        // Pushes carNumber into mboundView8, the other two-way field, whose edits return through
        // mboundView8androidTextAttrChanged.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelCarNumberGet);
        }
    }
    @NonNull
    public static FragmentCarRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, this uses DataBindingUtil's default component, as the other
        // overloads without one do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCarRegisterBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_car_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check below
        // applies to this path too.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_car_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCarRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root must carry this exact tag. Any other view, including the root of a
        // different layout, throws before a binding is built.
        if (!"layout/fragment_car_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCarRegisterBinding(bindingComponent, view);
    }
}
