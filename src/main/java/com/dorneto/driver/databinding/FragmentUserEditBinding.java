/*
 * Keeps a profile edit form and a UserEditVM in step through one word of dirty bits. setViewModel,
 * onFieldChange and invalidateAll set bits under the object lock and then ask for a rebind.
 * executeBindings later takes and clears all the bits. For each field whose own bit, 0x100 or
 * 0x200 is set, it re-reads the field, moves its observer slot onto it and writes the value into
 * its view. In the other direction, five InverseBindingListeners copy typed text back into the
 * view model. They are attached to the EditTexts only on a full invalidate, and the fields' change
 * notices come back through onFieldChange as dirty bits. The static inflate and bind methods build
 * the binding, and its constructor queues the first full pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.personal.UserEditVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the profile form fragment_user_edit to a UserEditVM. The avatar row (onClick 0) shows
 * headPortrait; sex (onClick 1) and trade (onClick 3) are one-way texts on tappable rows;
 * nickname, age, company, occupation and sign are EditTexts bound both ways. Bits: 0x1
 * headPortrait, 0x2 nickname, 0x4 sex, 0x8 age, 0x10 trade, 0x20 company, 0x40 occupation, 0x80
 * sign, 0x100 the view model, 0x200 a full invalidate.
 */
public class FragmentUserEditBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both
     * and finds the ten views from the layout alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each view sits at its layout index: 0 root, 1 avatar row, 2 avatar image, 3 nickname, 4 sex,
     * 5 age, 6 trade, 7 company, 8 occupation, 9 sign. executeBindings and the listeners depend on
     * this order.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final EditText mboundView9;
    /**
     * This field is read once at the start of each binding pass and again on each listener call.
     * Null is allowed; a pass with a null model binds null text, a null image url and a null click
     * command.
     */
    @Nullable
    private UserEditVM mViewModel;

    /**
     * Copies the text of mboundView3 into viewModel.nickname on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read at the moment of the change, not from the last value the binding
            // wrote.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // The field is copied to a local so that the null check and the set act on the same
            // model, even if setViewModel swaps it meanwhile.
            UserEditVM viewModel = mViewModel;
            if (viewModel != null && viewModel.nickname != null) {
                // When nickname reports this change, the notice reaches onFieldChange on slot 1
                // and sets bit 0x2. The next pass then writes the value back only into this
                // EditText.
                viewModel.nickname.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView5 into viewModel.age on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            UserEditVM viewModel = mViewModel;
            if (viewModel != null && viewModel.age != null) {
                // A notice from age comes back on slot 3 as bit 0x8 and rebinds only mboundView5.
                viewModel.age.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView7 into viewModel.company on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            UserEditVM viewModel = mViewModel;
            if (viewModel != null && viewModel.company != null) {
                // A notice from company comes back on slot 5 as bit 0x20 and rebinds only
                // mboundView7.
                viewModel.company.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView8 into viewModel.occupation on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            UserEditVM viewModel = mViewModel;
            if (viewModel != null && viewModel.occupation != null) {
                // A notice from occupation comes back on slot 6 as bit 0x40 and rebinds only
                // mboundView8.
                viewModel.occupation.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of mboundView9 into viewModel.sign on every change.
     * The edit is dropped while the view model or the field is null.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            UserEditVM viewModel = mViewModel;
            if (viewModel != null && viewModel.sign != null) {
                // A notice from sign comes back on slot 7 as bit 0x80 and rebinds only
                // mboundView9.
                viewModel.sign.set(callbackArg_0);
            }
        }
    };

    /**
     * root must be the root view of fragment_user_edit; bind checks its tag before calling. If a
     * view at some index has a different type, the matching cast below throws ClassCastException.
     */
    public FragmentUserEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight observable slots (see onFieldChange) and ten bound views, indices 0 to 9.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared once mapBindings has found it. The root instead
        // gets the binding's own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Queues the first pass with 0x200, replacing the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The bits are replaced, not ORed: 0x200 alone already selects every block in
        // executeBindings, including the watcher setup.
        synchronized (this) {
            // 0x200 is in every mask below.
            mDirtyFlags = 0x200L;
        }
        // This runs after the lock is released, so the scheduled pass sees the new bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits for executeBindings, which clears all of them at once
        // under the same lock.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // that is not a UserEditVM throws ClassCastException at the cast, while null clears the
        // model.
        if (BR.viewModel == variableId) {
            setViewModel((UserEditVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserEditVM ViewModel) {
        // The reference is written before the lock is taken. A pass that has already taken its
        // bits may still bind the old model, but bit 0x100 forces another pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding learn that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 headPortrait, 1 nickname, 2 sex, 3 age, 4 trade, 5 company, 6 occupation, 7 sign;
        // slot n sets bit 1 << n.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // All bits are taken and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and earns its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final UserEditVM viewModel = mViewModel;
        // viewModel.onClick
        ReplyCommand<Integer> viewModelOnClick = null;
        // viewModel.headPortrait
        ObservableField<String> viewModelHeadPortrait = null;
        // viewModel.headPortrait.get()
        String viewModelHeadPortraitGet = null;
        // viewModel.nickname
        ObservableField<String> viewModelNickname = null;
        // viewModel.nickname.get()
        String viewModelNicknameGet = null;
        // viewModel.sex
        ObservableField<String> viewModelSex = null;
        // viewModel.sex.get()
        String viewModelSexGet = null;
        // viewModel.age
        ObservableField<String> viewModelAge = null;
        // viewModel.age.get()
        String viewModelAgeGet = null;
        // viewModel.trade
        ObservableField<String> viewModelTrade = null;
        // viewModel.trade.get()
        String viewModelTradeGet = null;
        // viewModel.company
        ObservableField<String> viewModelCompany = null;
        // viewModel.company.get()
        String viewModelCompanyGet = null;
        // viewModel.occupation
        ObservableField<String> viewModelOccupation = null;
        // viewModel.occupation.get()
        String viewModelOccupationGet = null;
        // viewModel.sign
        ObservableField<String> viewModelSign = null;
        // viewModel.sign.get()
        String viewModelSignGet = null;

        // 0x3ff is the union of all ten bits. Each inner mask is a slot bit plus 0x300, so a new
        // model or a full invalidate re-reads every field. Example: with only age dirty, 0x8 &
        // 0x308 is nonzero but 0x8 & 0x304 is zero, so sex is left alone.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // onClick has no observer slot, so it is re-read only when the model is set or on a
            // full invalidate. Replacing viewModel.onClick by itself does not reach the rows.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headPortrait
                    viewModelHeadPortrait = viewModel.headPortrait;
                }
                // updateRegistration moves slot 0's observer onto the current headPortrait field,
                // or removes it when that field is null. A former model's field therefore stops
                // marking this binding dirty.
                updateRegistration(0, viewModelHeadPortrait);

                if (viewModelHeadPortrait != null) {
                    // read viewModel.headPortrait.get()
                    viewModelHeadPortraitGet = viewModelHeadPortrait.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                // Slot 1 follows nickname the same way; the value read here is what setText writes
                // into the EditText watched by the slot-1 listener.
                updateRegistration(1, viewModelNickname);

                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSex = viewModel.sex;
                }
                // Slot 2 follows sex, which feeds a TextView with no listener, so this value
                // changes only from the model side.
                updateRegistration(2, viewModelSex);

                if (viewModelSex != null) {
                    // read viewModel.sex.get()
                    viewModelSexGet = viewModelSex.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.age
                    viewModelAge = viewModel.age;
                }
                // Slot 3 follows age, the same way as slot 1.
                updateRegistration(3, viewModelAge);

                if (viewModelAge != null) {
                    // read viewModel.age.get()
                    viewModelAgeGet = viewModelAge.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trade
                    viewModelTrade = viewModel.trade;
                }
                // Slot 4 follows trade, which like sex feeds a read-only TextView.
                updateRegistration(4, viewModelTrade);

                if (viewModelTrade != null) {
                    // read viewModel.trade.get()
                    viewModelTradeGet = viewModelTrade.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.company;
                }
                // Slots 5 to 7 follow company, occupation and sign in the same way.
                updateRegistration(5, viewModelCompany);

                if (viewModelCompany != null) {
                    // read viewModel.company.get()
                    viewModelCompanyGet = viewModelCompany.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.occupation
                    viewModelOccupation = viewModel.occupation;
                }
                updateRegistration(6, viewModelOccupation);

                if (viewModelOccupation != null) {
                    // read viewModel.occupation.get()
                    viewModelOccupationGet = viewModelOccupation.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sign
                    viewModelSign = viewModel.sign;
                }
                updateRegistration(7, viewModelSign);

                if (viewModelSign != null) {
                    // read viewModel.sign.get()
                    viewModelSignGet = viewModelSign.get();
                }
            }
        }
        // This runs only on bit 0x100 or 0x200. With a null model, every row is given a null
        // command.
        if ((dirtyFlags & 0x300L) != 0) {
            // The rows pass their position: 0 avatar, 1 sex, 3 industry.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOnClick, 0);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 1);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 3);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The image is reset only when headPortrait or the model changes. A null model or
            // field passes a null url, together with the same placeholder resource.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView2, viewModelHeadPortraitGet, R.mipmap.ic_userphoto);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Each setText sits under its own mask. A typed change and the pass it triggers
            // rewrite only that field's view, while the other EditTexts keep their text.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The sex and trade TextViews get no watcher below, so nothing typed or shown there
            // flows back to the model.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSexGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAgeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTradeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelOccupationGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSignGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers are attached once, on the full invalidate.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            // Age, company, occupation and sign get the same wiring, with only the inverse
            // listener set and the three per-phase callbacks null. Views 4 and 6 get none.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView9androidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and builds the binding for its root view.
        return DataBindingUtil.<FragmentUserEditBinding>inflate(inflater, R.layout.fragment_user_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component for the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.fragment_user_edit, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserEditBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_user_edit carries this tag; any other view throws.
        if (!"layout/fragment_user_edit_0".equals(view.getTag())) {
            // The message includes the tag that was found; a view with no tag reports null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headPortrait
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel.sex
        flag 3 (0x8L): viewModel.age
        flag 4 (0x10L): viewModel.trade
        flag 5 (0x20L): viewModel.company
        flag 6 (0x40L): viewModel.occupation
        flag 7 (0x80L): viewModel.sign
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
