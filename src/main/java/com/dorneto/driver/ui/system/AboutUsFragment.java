/*
 * Shows the about page, with the app's versionName in tvVersion, read through
 * AppUtil.getPackageInfo for the hosting activity.
 */
package com.dorneto.driver.ui.system;

import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentAboutUsBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.util.AppUtil;

public class AboutUsFragment extends BaseFragment {
    private FragmentAboutUsBinding mBinding;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_us,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("关于我们");
        // Read in onViewCreated because mBinding is only set once initBinding has inflated the
        // layout; the text is set once and not refreshed while the page stays open.
        PackageInfo info = AppUtil.getPackageInfo(mActivity);
        mBinding.tvVersion.setText(info.versionName);
    }
}
