/*
 * Activity shell whose root fragment is a new PersonalFragment.
 */
package com.dorneto.driver.ui.personal;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class UserActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new PersonalFragment();
    }
}
