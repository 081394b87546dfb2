/*
 * Shows a trip's details through a root DibaTripDetailsFragment built from the "id" intent extra.
 * The activity keeps that fragment, so a new intent delivered here makes it reload rather than
 * replacing it; the new intent's extras are not read.
 */
package com.dorneto.driver.ui.car.diba;

import android.content.Intent;

import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;

public class DibaTripDetailsActivity extends BaseFragmentActivity {
    private DibaTripDetailsFragment dibaTripDetailsFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (dibaTripDetailsFragment != null) {
            dibaTripDetailsFragment.refresh();
        }
    }

    @Override
    protected BaseFragment getRootFragment() {
        dibaTripDetailsFragment = DibaTripDetailsFragment.newInstance(getIntent().getStringExtra("id"));
        return dibaTripDetailsFragment;
    }
}
