/*
 * Settings page: it inflates the settings layout, binds a new SettingVM that keeps this fragment
 * for navigation, and titles the toolbar.
 */
package com.dorneto.driver.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentSettingBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting,
                container, false);
        // The view model reads the stored login and location-sharing flags in its constructor, so
        // they are read again each time the view is inflated.
        binding.setViewModel(new SettingVM(this, binding));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("设置");
    }
}
