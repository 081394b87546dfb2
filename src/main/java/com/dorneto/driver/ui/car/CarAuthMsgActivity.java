/*
 * Hosts CarAuthMsgFragment as the root screen and passes on the "id" extra that the fragment uses
 * to fetch car details.
 */
package com.dorneto.driver.ui.car;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class CarAuthMsgActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return CarAuthMsgFragment.newInstance(getIntent().getStringExtra("id"));
    }

}
