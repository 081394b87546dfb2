/*
 * Keeps the drawer header views in step with a DrawerVM. A change only sets bits in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads just the view-model values they cover and writes just the matching views. Four listener
 * slots, filled by updateRegistration, turn set calls on the observable fields into bits, while
 * setViewModel and invalidateAll set bits that cover every view. The static inflate and bind
 * methods build an instance around the nav_header layout.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.main.DrawerVM;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the drawer header nav_header to a DrawerVM: the avatar (tap runs onAvatarClick), the
 * nickname, and the phone, shown only while isLogin. The root rlHomeHeadview is what
 * DrawerActivity adds to the NavigationView. Bits: 0x1 isLogin, 0x2 avatar, 0x4 phone, 0x8
 * nickName, 0x10 the view model, 0x20 a full invalidate.
 */
public class NavHeaderBinding extends ViewDataBinding {
    /**
     * Null for both tells mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rlHomeHeadview;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPhone;
    @Nullable
    private DrawerVM mViewModel;

    /**
     * Each bound view is taken from the mapBindings array by its index and has its binding tag
     * cleared, and the root is tagged with this binding. invalidateAll then schedules the first
     * full bind, so the views show view-model data only after that pass runs.
     */
    public NavHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots (0 isLogin, 1 avatar, 2 phone, 3 nickName) and four bound views.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rlHomeHeadview = (RelativeLayout) bindings[0];
        this.rlHomeHeadview.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so any pending bits are dropped. Nothing is lost,
     * because the full-bind bit redoes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask below.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from the first change until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is known here. Any other id returns false, so the caller can tell the
     * layout lacks that variable, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DrawerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is part of every read mask, so the next pass re-reads all four fields of the new
     * model and moves the four listener slots onto them. With null, every text becomes null and
     * the phone is hidden.
     */
    public void setViewModel(@Nullable DrawerVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Returning true asks for a
     * rebind; false, for an unknown slot or field id, leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLogin((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all report sets a bit, and ObservableField.set reports that way. So
     * isLogin.set(true) marks 0x1, and the next pass takes only the 0x31 branch, changing
     * tvPhone's visibility and nothing else.
     */
    private boolean onChangeViewModelIsLogin(ObservableField<Boolean> ViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared in one locked step, so a change arriving mid-pass sets new
     * bits and requests another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        final DrawerVM viewModel = mViewModel;
        // viewModel.onAvatarClick
        ReplyCommand viewModelOnAvatarClick = null;
        // viewModel.isLogin
        ObservableField<Boolean> viewModelIsLogin = null;
        // viewModel.isLogin.get()
        Boolean viewModelIsLoginGet = null;
        // viewModel.isLogin.get() ? View.VISIBLE : View.GONE, null taken as false
        int viewModelIsLoginViewVISIBLEViewGONE = 0;
        // viewModel.avatar
        ObservableField<String> viewModelAvatar = null;
        // viewModel.avatar.get()
        String viewModelAvatarGet = null;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        // viewModel.phone.get()
        String viewModelPhoneGet = null;
        // viewModel.nickName
        ObservableField<String> viewModelNickName = null;
        // viewModel.nickName.get()
        String viewModelNickNameGet = null;

        // Reading phase: 0x3f covers all six bits, and each inner mask is one value's bit plus
        // 0x30 (new view model or full bind). A value stays null when its branch is skipped, and
        // the writing phase never uses it because it tests the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onAvatarClick
                    viewModelOnAvatarClick = viewModel.onAvatarClick;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLogin
                    viewModelIsLogin = viewModel.isLogin;
                }
                // Moves slot 0's listener to the current isLogin field, or drops it when the field
                // or the model is null, so set calls on a replaced field no longer mark this
                // binding.
                updateRegistration(0, viewModelIsLogin);

                if (viewModelIsLogin != null) {
                    // read viewModel.isLogin.get()
                    viewModelIsLoginGet = viewModelIsLogin.get();
                }
                viewModelIsLoginViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsLoginGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(1, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            // Example: phone.set(...) alone leaves dirtyFlags = 0x4. 0x3f and 0x34 match while
            // 0x31, 0x32 and 0x38 do not, so only tvPhone's text is written and its visibility
            // stays.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                updateRegistration(3, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
            }
        }
        // Writing phase: a view is touched only when its value was read above. With a null view
        // model, the click command passed is null.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.clickCommand(this.ivAvatar, viewModelOnAvatarClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.tvPhone.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // An empty avatar shows the placeholder.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.ivAvatar, viewModelAvatarGet, R.mipmap.ic_userphoto);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickName, viewModelNickNameGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The inflate overloads without a component use DataBindingUtil's default one.
     */
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params; with true,
        // the header is added to it.
        return DataBindingUtil.<NavHeaderBinding>inflate(inflater, R.layout.nav_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied, then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.nav_header, null, false), bindingComponent);
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of nav_header carries this tag; any other view throws.
        if (!"layout/nav_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogin
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
