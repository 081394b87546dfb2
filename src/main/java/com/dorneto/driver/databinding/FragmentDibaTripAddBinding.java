/*
 * Keeps the fragment_diba_trip_add layout and a DibaTripAddVM in two-way sync. Seven string
 * ObservableFields of the view model fill four EditTexts and three TextViews, and text changes in
 * those views are written back to the same fields. A field change arrives through onFieldChange
 * and a new view model through setViewModel; each sets a bit in mDirtyFlags and leads to a rebind,
 * in which executeBindings takes and clears the bits under the lock and refreshes only the views
 * whose bits are set. The text watchers are attached only on a full refresh, and the three
 * TextViews also forward clicks to the view model's onClick command with the fixed arguments 2, 3
 * and 4.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.diba.DibaTripAddVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

/**
 * Holds the eight views of the layout as final fields from construction on, plus the current view
 * model, which may be null. Every read of the view model in this class is null-checked, so with no
 * view model the views receive null text and edits made in them are dropped.
 */
public class FragmentDibaTripAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout includes no other layouts and no extra views are mapped
        // by id, so mapBindings fills only the tagged slots 0 to 7.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 4 are EditTexts bound to startAddress, endAddress, seatCount and price, in that
     * order.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    /**
     * Slots 5 to 7 are TextViews bound to beginDate, time1 and time2, and they also take clicks.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Read without the lock by the seven listeners and by executeBindings, and replaced only
     * through setViewModel, which also raises flag 0x80.
     */
    @Nullable
    private DibaTripAddVM mViewModel;
    /**
     * Pushes the text of mboundView1 into viewModel.startAddress each time the watcher attached in
     * executeBindings reports a change.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startAddress.get()
            //         is viewModel.startAddress.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.startAddress
            ObservableField<String> viewModelStartAddress = null;
            // viewModel
            DibaTripAddVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startAddress != null
            boolean viewModelStartAddressJavaLangObjectNull = false;


            // If either the view model or its startAddress field is null, the text is discarded
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartAddress = viewModel.startAddress;

                viewModelStartAddressJavaLangObjectNull = (viewModelStartAddress) != (null);
                if (viewModelStartAddressJavaLangObjectNull) {




                    // Setting the field comes back through onFieldChange with local id 2, which
                    // raises flag 0x4, so the stored text is bound into mboundView1 again on the
                    // next rebind.
                    viewModelStartAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView2 into viewModel.endAddress, with the same null rules as the
     * startAddress listener.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endAddress.get()
            //         is viewModel.endAddress.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.endAddress != null
            boolean viewModelEndAddressJavaLangObjectNull = false;
            // viewModel.endAddress
            ObservableField<String> viewModelEndAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DibaTripAddVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndAddress = viewModel.endAddress;

                viewModelEndAddressJavaLangObjectNull = (viewModelEndAddress) != (null);
                if (viewModelEndAddressJavaLangObjectNull) {




                    // This set returns through local id 3 and raises flag 0x8.
                    viewModelEndAddress.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView3 into viewModel.seatCount as typed, with no numeric parsing,
     * so a non-numeric seat count reaches the view model unchanged.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seatCount.get()
            //         is viewModel.seatCount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            DibaTripAddVM viewModel = mViewModel;
            // viewModel.seatCount
            ObservableField<String> viewModelSeatCount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.seatCount != null
            boolean viewModelSeatCountJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSeatCount = viewModel.seatCount;

                viewModelSeatCountJavaLangObjectNull = (viewModelSeatCount) != (null);
                if (viewModelSeatCountJavaLangObjectNull) {




                    // This set returns through local id 1 and raises flag 0x2.
                    viewModelSeatCount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of mboundView4 into viewModel.price, which is also kept as a plain string.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.price.get()
            //         is viewModel.price.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel.price
            ObservableField<String> viewModelPrice = null;
            // viewModel
            DibaTripAddVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.price != null
            boolean viewModelPriceJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrice = viewModel.price;

                viewModelPriceJavaLangObjectNull = (viewModelPrice) != (null);
                if (viewModelPriceJavaLangObjectNull) {




                    // This set returns through local id 4 and raises flag 0x10.
                    viewModelPrice.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView5 is a TextView, so its watcher fires when its text is set from code, including
     * this binding's own setText from beginDate, and not from typing.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.beginDate.get()
            //         is viewModel.beginDate.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel.beginDate
            ObservableField<String> viewModelBeginDate = null;
            // viewModel.beginDate != null
            boolean viewModelBeginDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DibaTripAddVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBeginDate = viewModel.beginDate;

                viewModelBeginDateJavaLangObjectNull = (viewModelBeginDate) != (null);
                if (viewModelBeginDateJavaLangObjectNull) {




                    // This set returns through local id 6 and raises flag 0x40.
                    viewModelBeginDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of TextView mboundView6 into viewModel.time1 whenever that text is set.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.time1.get()
            //         is viewModel.time1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel
            DibaTripAddVM viewModel = mViewModel;
            // viewModel.time1
            ObservableField<String> viewModelTime1 = null;
            // viewModel.time1 != null
            boolean viewModelTime1JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTime1 = viewModel.time1;

                viewModelTime1JavaLangObjectNull = (viewModelTime1) != (null);
                if (viewModelTime1JavaLangObjectNull) {




                    // This set returns through local id 0 and raises flag 0x1.
                    viewModelTime1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the text of TextView mboundView7 into viewModel.time2 whenever that text is set.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.time2.get()
            //         is viewModel.time2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel.time2 != null
            boolean viewModelTime2JavaLangObjectNull = false;
            // viewModel.time2
            ObservableField<String> viewModelTime2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DibaTripAddVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTime2 = viewModel.time2;

                viewModelTime2JavaLangObjectNull = (viewModelTime2) != (null);
                if (viewModelTime2JavaLangObjectNull) {




                    // This set returns through local id 5 and raises flag 0x20.
                    viewModelTime2.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The 7 passed to super is the number of local observable ids, 0 through 6, that onFieldChange
     * handles. The 8 passed to mapBindings is the number of view slots, 0 through 7.
     */
    public FragmentDibaTripAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x100, so the first executeBindings refreshes
        // every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing is enough here, because every mask that
                // executeBindings tests contains 0x100, so this single bit already forces a full
                // refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x100 after invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, and a variable of another type fails at the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DibaTripAddVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DibaTripAddVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every per-field mask in executeBindings contains 0x80, so a new view model leads to
            // all seven fields and onClick being read again and re-registered. The bare 0x100 test
            // does not contain it, so the text watchers are not attached again.
            mDirtyFlags |= 0x80L;
        }
        // Lets observers of this binding learn that its viewModel variable was replaced.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DibaTripAddVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 time1, 1
        // seatCount, 2 startAddress, 3 endAddress, 4 price, 5 time2, 6 beginDate. For example, a
        // set() on viewModel.price arrives as id 4 and marks 0x10. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime1((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSeatCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartAddress((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndAddress((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTime2((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBeginDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1, so that executeBindings reads time1 again and refreshes mboundView6 under
     * mask 0x181. A true result signals that a rebind is needed.
     */
    private boolean onChangeViewModelTime1(ObservableField<String> ViewModelTime1, int fieldId) {
        // BR._all is the whole-object change an ObservableField reports on set(). Any other id
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which brings seatCount into mboundView3 through mask 0x182.
     */
    private boolean onChangeViewModelSeatCount(ObservableField<String> ViewModelSeatCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which brings startAddress into mboundView1 through mask 0x184.
     */
    private boolean onChangeViewModelStartAddress(ObservableField<String> ViewModelStartAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which brings endAddress into mboundView2 through mask 0x188.
     */
    private boolean onChangeViewModelEndAddress(ObservableField<String> ViewModelEndAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which brings price into mboundView4 through mask 0x190.
     */
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which brings time2 into mboundView7 through mask 0x1a0.
     */
    private boolean onChangeViewModelTime2(ObservableField<String> ViewModelTime2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which brings beginDate into mboundView5 through mask 0x1c0.
     */
    private boolean onChangeViewModelBeginDate(ObservableField<String> ViewModelBeginDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change flagged while the views
        // are being updated sets a fresh bit and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelTime1Get = null;
        java.lang.String viewModelSeatCountGet = null;
        java.lang.String viewModelBeginDateGet = null;
        java.lang.String viewModelEndAddressGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelStartAddressGet = null;
        java.lang.String viewModelTime2Get = null;
        // viewModel.time1
        ObservableField<String> viewModelTime1 = null;
        // viewModel
        DibaTripAddVM viewModel = mViewModel;
        // viewModel.time2
        ObservableField<String> viewModelTime2 = null;
        // viewModel.endAddress
        ObservableField<String> viewModelEndAddress = null;
        // viewModel.onClick
        com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
        // viewModel.startAddress
        ObservableField<String> viewModelStartAddress = null;
        // viewModel.seatCount
        ObservableField<String> viewModelSeatCount = null;
        // viewModel.price
        ObservableField<String> viewModelPrice = null;
        // viewModel.beginDate
        ObservableField<String> viewModelBeginDate = null;


        // 0x1ff covers all nine flags. When none is set, every value below stays null and no view
        // is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // For example, after viewModel.time2.set(...) dirtyFlags is 0x20, and 0x20 & 0x1a0 is
            // nonzero. Only time2 is read here, and only the text of mboundView7 is reset below.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time2
                        viewModelTime2 = viewModel.time2;
                    }
                    // Registers the current time2 object under local id 5, which is how its later
                    // changes reach onChangeViewModelTime2. When there is no view model, null is
                    // registered.
                    updateRegistration(5, viewModelTime2);


                    if (viewModelTime2 != null) {
                        // read viewModel.time2.get()
                        viewModelTime2Get = viewModelTime2.get();
                    }
            }
            // onClick is read only for a new view model or a full refresh, because nothing
            // registers it for change notification the way the ObservableFields are registered.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClick
                        viewModelOnClick = viewModel.onClick;
                    }
            }
            // Each remaining block follows the same pattern. Its mask is the field's own bit plus
            // 0x80 and 0x100, and it reads the field, registers it under its local id and then
            // reads its value.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seatCount
                        viewModelSeatCount = viewModel.seatCount;
                    }
                    updateRegistration(1, viewModelSeatCount);


                    if (viewModelSeatCount != null) {
                        // read viewModel.seatCount.get()
                        viewModelSeatCountGet = viewModelSeatCount.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beginDate
                        viewModelBeginDate = viewModel.beginDate;
                    }
                    updateRegistration(6, viewModelBeginDate);


                    if (viewModelBeginDate != null) {
                        // read viewModel.beginDate.get()
                        viewModelBeginDateGet = viewModelBeginDate.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.startAddress;
                    }
                    updateRegistration(2, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.get()
                        viewModelStartAddressGet = viewModelStartAddress.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddress
                        viewModelEndAddress = viewModel.endAddress;
                    }
                    updateRegistration(3, viewModelEndAddress);


                    if (viewModelEndAddress != null) {
                        // read viewModel.endAddress.get()
                        viewModelEndAddressGet = viewModelEndAddress.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.price;
                    }
                    updateRegistration(4, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time1
                        viewModelTime1 = viewModel.time1;
                    }
                    updateRegistration(0, viewModelTime1);


                    if (viewModelTime1 != null) {
                        // read viewModel.time1.get()
                        viewModelTime1Get = viewModelTime1.get();
                    }
            }
        }
        // A null value, from a missing view model or field, is passed on to setText unchanged.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelStartAddressGet);
        }
        // Watchers are attached only on a full refresh, which the constructor starts through
        // invalidateAll. A later setViewModel does not attach them again; the listeners read
        // mViewModel at change time, so they write into whichever view model is current.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelEndAddressGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelSeatCountGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelBeginDateGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All three TextViews share the one onClick command and differ only in the argument: 2
            // for mboundView5, 3 for mboundView6 and 4 for mboundView7. When there is no view
            // model the command passed is null.
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnClick, 2);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 3);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnClick, 4);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelTime1Get);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // time2 is applied last, but the order of these setText calls doesn't matter, because
            // each call touches a different view.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelTime2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.time1
        flag 1 (0x2L): viewModel.seatCount
        flag 2 (0x4L): viewModel.startAddress
        flag 3 (0x8L): viewModel.endAddress
        flag 4 (0x10L): viewModel.price
        flag 5 (0x20L): viewModel.time2
        flag 6 (0x40L): viewModel.beginDate
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    @NonNull
    public static FragmentDibaTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated views are
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding of this type for it.
        return DataBindingUtil.<FragmentDibaTripAddBinding>inflate(inflater, com.dorneto.driver.R.layout.fragment_diba_trip_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDibaTripAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.dorneto.driver.R.layout.fragment_diba_trip_add, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDibaTripAddBinding bind(@NonNull View view) {
        // Uses the default binding component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDibaTripAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted. Any other view, including one with no
        // tag, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/fragment_diba_trip_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDibaTripAddBinding(bindingComponent, view);
    }
}
