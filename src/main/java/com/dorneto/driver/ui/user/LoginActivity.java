/*
 * Opens the phone-and-code login screen as the root fragment of the shared fragment-hosting
 * activity.
 */
package com.dorneto.driver.ui.user;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class LoginActivity extends BaseFragmentActivity {
    @Override protected BaseFragment getRootFragment() {
        return new LoginByPhoneFragment();
    }
}
