/*
 * Hosts TruckTripAddFragment, created with argument 1, as the root of the shared fragment-activity
 * shell.
 */
package com.dorneto.driver.ui.car.truck;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class TruckLineAddActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return TruckTripAddFragment.newInstance(1);
    }
}
