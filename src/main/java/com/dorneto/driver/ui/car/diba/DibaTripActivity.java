/*
 * Uses DibaTripAddFragment with null info as its root, so the trip form opens empty in add mode.
 */
package com.dorneto.driver.ui.car.diba;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class DibaTripActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return DibaTripAddFragment.newInstance(null);
    }
}
