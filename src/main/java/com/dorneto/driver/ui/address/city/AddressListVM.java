/*
 * Backs the city list header: the location label is set to a fixed text, and the click command
 * either just closes the activity or first posts currentCity on RxBus.
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.ObservableField;

import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.support.rxbus.RxBus;
import com.kelin.mvvmlight.command.ReplyCommand;

public class AddressListVM {
    public ObservableField<String> locationCity = new ObservableField<>();
    private AddressListActivity mActivity;
    private CityInfo currentCity = new CityInfo();
    /**
     * Type 0 closes the activity. Type 1 posts currentCity, which this class never reassigns, and
     * then closes. Any other value does nothing.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(type->{
        switch (type){
            case 0:mActivity.finish();break;
            case 1:
                RxBus.getDefault().post(currentCity);mActivity.finish();
                break;
        }
    });

    public AddressListVM(AddressListActivity addressListActivity) {
        this.mActivity = addressListActivity;
        locationCity.set("全国");
    }
}
