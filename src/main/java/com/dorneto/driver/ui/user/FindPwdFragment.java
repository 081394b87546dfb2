/*
 * Hosts the password-reset screen. It inflates the layout, hands the binding to a new FindPwdVM
 * that runs both steps of the flow, and sets the toolbar title once the view exists.
 */
package com.dorneto.driver.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentFindPwdBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class FindPwdFragment extends BaseFragment {

    @Override
    protected View initBinding(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFindPwdBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd, container, false);
        // The view model gets the binding itself because it rewrites button texts directly, not
        // only through observable fields.
        binding.setViewModel(new FindPwdVM(this, binding));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("设置密码");
    }
}
