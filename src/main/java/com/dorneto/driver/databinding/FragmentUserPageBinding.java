/*
 * Shows one UserInfo's profile on fragment_user_page in a single repaint pass. setUserInfo stores
 * the bean and sets bit 0x1, and invalidateAll, which the constructor calls once, sets 0x2.
 * executeBindings takes both bits under the object lock. If either bit is set, it reads all nine
 * values through the getters and writes them to the avatar image and eight TextViews. Changes
 * inside the bean are not observed, so edits to the same instance appear only after setUserInfo or
 * invalidateAll runs again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.UserInfo;

/**
 * Binds the profile page fragment_user_page to a UserInfo: avatar, nickname, phone, sex, age,
 * trade, company, occupation and signature. There are no observable fields, so the page changes
 * only when setUserInfo is called. Bits: 0x1 userInfo, 0x2 a full invalidate.
 */
public class FragmentUserPageBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views exist, so mapBindings gets null for both.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private UserInfo mUserInfo;

    /**
     * Zero observable slots means onFieldChange never has work to do. The casts follow the layout:
     * 1 avatar image, 2 nickname, 3 phone, 4 sex, 5 age, 6 trade, 7 company, 8 occupation, 9
     * signature.
     */
    public FragmentUserPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields; ten bound views, indices 0 to 9.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Each view's marker tag is cleared after mapping, and the root then carries this
        // binding's own tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced with 0x2. Since every mask below tests 0x3, this alone
            // repaints all views from mUserInfo.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while bit 0x1 or 0x2 is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.userInfo is accepted; other ids return false. A value that is not a UserInfo
        // throws ClassCastException at the cast, and null blanks the page.
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every field notice is reported as unhandled.
        return false;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // The bean is stored before the lock; bit 0x1 then makes the next pass read from it.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setUserInfo during the pass
            // sets fresh bits and gets a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        String userInfoHeadPortrait = null;
        String userInfoNickname = null;
        String userInfoPhone = null;
        // userInfo.sex == null ? "" : userInfo.sexText
        String userInfoSexText = null;
        String userInfoAge = null;
        String userInfoTrade = null;
        String userInfoCompany = null;
        String userInfoOccupation = null;
        String userInfoPersonalSignature = null;

        // 0x3 covers a new userInfo (0x1) and a full invalidate (0x2). A null userInfo clears
        // every text and shows the avatar placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter is called once per pass, and getSexText is called only when getSex is
            // non-null. Example: sex null shows "" in mboundView4, whereas a null nickname passes
            // null to setText.
            if (userInfo != null) {
                // read userInfo.headPortrait
                userInfoHeadPortrait = userInfo.getHeadPortrait();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.phone
                userInfoPhone = userInfo.getPhone();
                // read userInfo.sex, then userInfo.sexText
                userInfoSexText = userInfo.getSex() == null ? "" : userInfo.getSexText();
                // read userInfo.age
                userInfoAge = userInfo.getAge();
                // read userInfo.trade
                userInfoTrade = userInfo.getTrade();
                // read userInfo.company
                userInfoCompany = userInfo.getCompany();
                // read userInfo.occupation
                userInfoOccupation = userInfo.getOccupation();
                // read userInfo.personalSignature
                userInfoPersonalSignature = userInfo.getPersonalSignature();
            }
        }
        // Uses the same mask as the read block. The values and the views are always updated
        // together, and with only two bits there is no partial repaint.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean or a null headPortrait passes a null url, together with the same
            // placeholder resource.
            com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView1, userInfoHeadPortrait, R.mipmap.ic_userphoto);
            TextViewBindingAdapter.setText(this.mboundView2, userInfoNickname);
            TextViewBindingAdapter.setText(this.mboundView3, userInfoPhone);
            // mboundView4 receives the sex text chosen above, not the raw value from getSex.
            TextViewBindingAdapter.setText(this.mboundView4, userInfoSexText);
            TextViewBindingAdapter.setText(this.mboundView5, userInfoAge);
            TextViewBindingAdapter.setText(this.mboundView6, userInfoTrade);
            TextViewBindingAdapter.setText(this.mboundView7, userInfoCompany);
            TextViewBindingAdapter.setText(this.mboundView8, userInfoOccupation);
            TextViewBindingAdapter.setText(this.mboundView9, userInfoPersonalSignature);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_user_page and builds the binding for its root.
        return DataBindingUtil.<FragmentUserPageBinding>inflate(inflater, R.layout.fragment_user_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_user_page, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserPageBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_user_page carries this tag; any other view throws.
        if (!"layout/fragment_user_page_0".equals(view.getTag())) {
            // The message carries the tag that was found, or null when the view has none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserPageBinding(bindingComponent, view);
    }
}
