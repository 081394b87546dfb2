/*
 * Picks the order list shown as the activity's root fragment from the car type the repository
 * reports. The value "1" gives TaxiOrderListFragment, and any other value gives
 * DibaOrderListFragment.
 */
package com.dorneto.driver.ui.order;

import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.base.BaseFragmentActivity;
import com.dorneto.driver.ui.car.diba.DibaOrderListFragment;

public class OrderActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        CommonRepo commonRepo = Injection.provideRepo();
        String carType = commonRepo.getCarInfo().getCarType();
        if(carType.equals("1")){
            return new TaxiOrderListFragment();
        }else{
            return new DibaOrderListFragment();
        }
    }
}
