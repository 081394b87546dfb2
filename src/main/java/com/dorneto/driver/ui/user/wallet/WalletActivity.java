/*
 * Hosts the wallet screen as a fragment container whose root fragment is a new WalletFragment.
 */
package com.dorneto.driver.ui.user.wallet;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

/**
 * 钱包管理
 */

public class WalletActivity extends BaseFragmentActivity{
    @Override
    protected BaseFragment getRootFragment() {
        return new WalletFragment();
    }
}
