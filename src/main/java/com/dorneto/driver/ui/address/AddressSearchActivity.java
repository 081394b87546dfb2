/*
 * Hosts the address search screen and passes the intent's "city" extra into the fragment it
 * creates as its root.
 */
package com.dorneto.driver.ui.address;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class AddressSearchActivity extends BaseFragmentActivity{
    @Override
    protected BaseFragment getRootFragment() {
        return AddressSearchFragment.newInstance(getIntent().getStringExtra("city"));
    }
}
