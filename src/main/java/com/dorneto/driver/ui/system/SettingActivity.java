/*
 * Activity shell whose root fragment is a new SettingFragment.
 */
package com.dorneto.driver.ui.system;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class SettingActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new SettingFragment();
    }
}
