/*
 * Activity for the message screen; its root fragment is a new InfoMessageFragment showing the
 * paged message list.
 */
package com.dorneto.driver.ui.message;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class MessageActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new InfoMessageFragment();
    }
}
