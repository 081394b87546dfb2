/*
 * Hosts the account-and-password login screen, which is reached from the phone login toolbar menu.
 * It inflates the layout, binds a new LoginVM that holds the input fields and click handling, and
 * sets the toolbar once the view exists.
 */
package com.dorneto.driver.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentLoginBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class LoginFragment extends BaseFragment {
    private LoginVM loginVM;
    private FragmentLoginBinding mBinding;

    @Override protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The view model keeps this fragment so it can start activities, add fragments and tie its
        // requests to the fragment's lifecycle.
        loginVM = new LoginVM(this);
        mBinding.setViewModel(loginVM);
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("");
    }
}
