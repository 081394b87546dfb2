/*
 * Hosts a CarRegisterFragment as the root screen and hands it the "carId" string extra from the
 * launching intent.
 */
package com.dorneto.driver.ui.car;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class CarAuthActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return CarRegisterFragment.newInstance(getIntent().getStringExtra("carId"));
    }
}
