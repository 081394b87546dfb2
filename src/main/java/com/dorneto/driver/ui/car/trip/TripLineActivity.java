/*
 * Hosts the truck line list in mode 2, which loads lines rather than trips and shows the "我的线路"
 * toolbar with an add-line menu.
 */
package com.dorneto.driver.ui.car.trip;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;
import com.dorneto.driver.ui.car.truck.TruckLineListFragment;

public class TripLineActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return TruckLineListFragment.newInstance(2);
    }
}
