/*
 * Holds the picker's header texts and its current page index. Clicking a header tab sets the index
 * and moves the pager, which in turn runs the activity's page listener.
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.ObservableField;

import com.dorneto.driver.databinding.ActivitySelectStationBinding;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SelectStationVM {
    private ActivitySelectStationBinding mBinding;
    public ObservableField<String> proStr = new ObservableField<>("请选择");
    public ObservableField<String> cityStr = new ObservableField<>("选择市");
    public ObservableField<String> areaStr = new ObservableField<>("选择区");
    /**
     * Starts empty and is set both here and by the activity's page listener.
     */
    public ObservableField<Integer> position = new ObservableField<>();

    public ReplyCommand<Integer> onClick = new ReplyCommand<>(index -> {
        position.set(index);
        mBinding.viewPager.setCurrentItem(index);
    });

    public SelectStationVM(SelectStationActivity selectStationActivity, ActivitySelectStationBinding mBinding) {
        this.mBinding = mBinding;
    }

}
