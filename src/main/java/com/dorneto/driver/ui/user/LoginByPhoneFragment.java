/*
 * Hosts the SMS-code login screen and binds a LoginByPhoneVM to its layout. It adds a toolbar menu
 * whose item opens the password login screen. It also exposes setCodeState, so the view model's
 * countdown can write the code button text.
 */
package com.dorneto.driver.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentLoginByPhoneBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class LoginByPhoneFragment extends BaseFragment {
    private LoginByPhoneVM loginVM;
    private FragmentLoginByPhoneBinding mBinding;

    @Override protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_login_pwd);
        // Any menu item click adds LoginFragment on top of this one; returning false reports the
        // click as not consumed.
        toolbar.setOnMenuItemClickListener(item -> {
            addFragment(new LoginFragment());
            return false;
        });
    }

    @Override protected View initBinding(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_by_phone, container, false);
        loginVM = new LoginByPhoneVM(this);
        mBinding.setViewModel(loginVM);
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("");
    }

    /**
     * Called by LoginByPhoneVM on each countdown tick and when the countdown ends. It relies on
     * mBinding having been set in initBinding.
     */
    public void setCodeState(String text) {
        mBinding.tvCode.setText(text);
    }
}
