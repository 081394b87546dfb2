/*
 * Backs the trip publishing form, whose text fields are ObservableFields read by the layout.
 * onClick runs commit for index 2 and does nothing for any other index. commit checks the fields
 * in turn, showing a toast and stopping at the first failure, and this includes a mobile number
 * format check on the phone. It then fills a TruckLineInfo stamped with the current time and sends
 * it through addTruckLineTrip. On success it posts the same RxBus string as line setup, so TruckVM
 * reloads, and then removes the fragment.
 */
package com.dorneto.driver.ui.car.truck;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentTruckTripAddBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.RegularUtil;
import com.dorneto.driver.support.util.TimeUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.kelin.mvvmlight.command.ReplyCommand;

public class TruckTripAddVM {
    public ObservableField<String> lineName = new ObservableField<>();
    public ObservableField<String> startAddress = new ObservableField<>();
    public ObservableField<String> endAddress = new ObservableField<>();
    /**
     * Starts as "" so an untouched channel field submits an empty string rather than null.
     */
    public ObservableField<String> channelAddress = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();

    private FragmentTruckTripAddBinding mBinding;
    private TruckTripAddFragment mFragment;
    private CommonRepo commonRepo;
    private PoiItem poiItem;

    public TruckTripAddVM(TruckTripAddFragment fragment, FragmentTruckTripAddBinding binding) {
        this.mFragment = fragment;
        this.mBinding = binding;
        this.commonRepo = Injection.provideRepo();
    }

    public ReplyCommand<Integer> onClick = new ReplyCommand<Integer>((integer) -> {
        switch (integer) {
            case 2:
                commit();
                break;
        }
    });

    private void commit() {
        if (TextUtils.isEmpty(lineName.get())) {
            ToastUtil.INSTANCE.toast("请选择线路");
            return;
        }
        if (TextUtils.isEmpty(lineName.get())) {
            ToastUtil.INSTANCE.toast("请输入线路名称");
            return;
        }
        if (TextUtils.isEmpty(startAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择发车地点");

            return;
        }
        if (TextUtils.isEmpty(endAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择到达地点");

            return;
        }
        if (TextUtils.isEmpty(contact.get())) {
            ToastUtil.INSTANCE.toast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.INSTANCE.toast("请输入联系电话");
            return;
        }
        // This runs only after the empty check above has passed, so RegularUtil.isMobile always
        // gets a non-empty phone value.
        if (!RegularUtil.isMobile(phone.get())) {
            ToastUtil.INSTANCE.toast("请输入11位手机号");
            return;
        }
        TruckLineInfo lineInfo = new TruckLineInfo();
        lineInfo.setLineName(lineName.get());
        lineInfo.setStartAddress(startAddress.get());
        lineInfo.setEndAddress(endAddress.get());
        lineInfo.setPhone(phone.get());
        lineInfo.setContact(contact.get());
        lineInfo.setChannelAddress(channelAddress.get());
        // No channel area uids are collected on this screen, so the uid field is sent as an empty
        // string.
        lineInfo.setChannelAddressAreaUid("");
        lineInfo.setUserId(commonRepo.getUserId());
        // The action time is the moment of submitting, formatted to the minute with the pattern
        // shown, so seconds are dropped.
        lineInfo.setActionTime(TimeUtil.parseDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // The request is bound to the fragment lifecycle, and the success callback touches the
        // fragment by posting and removing it.
        commonRepo.addTruckLineTrip(lineInfo)
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((o, dialog) -> {
                    // This is the same key TruckLineSetVM posts, so TruckVM's single filter
                    // reloads after either kind of add.
                    RxBus.getDefault().post("truce_line_add_sucess");
                    mFragment.removeFragment();
                }, mFragment.mActivity, "正在发布..."));
    }
}
