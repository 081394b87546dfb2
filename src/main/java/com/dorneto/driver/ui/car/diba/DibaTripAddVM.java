/*
 * Holds the add-or-edit trip form as bound string fields and turns user actions into values.
 * onClick sends indexes 0 and 1 to station selection, 2 to a date picker and any other value to a
 * time picker. Chosen stations come back as DataUpdateEvent bus events keyed address_select0 or
 * address_select1. commit checks the fields in a fixed order and builds a DebaLineTripInfo. It
 * sends that as an add or a modify depending on whether an existing info was passed in, and on
 * success posts a bus string and finishes the activity.
 */
package com.dorneto.driver.ui.car.diba;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentDibaTripAddBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Calendar;

public class DibaTripAddVM {
    public ObservableField<String> startAddress = new ObservableField<>();
    public ObservableField<String> endAddress = new ObservableField<>();
    public ObservableField<String> beginDate = new ObservableField<>();
    public ObservableField<String> seatCount = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> time1 = new ObservableField<>();
    public ObservableField<String> time2 = new ObservableField<>();
    /**
     * These keep the whole selected AreaTypeInfo, but only its name reaches the bound address
     * fields, and commit sends those text fields.
     */
    private AreaTypeInfo startArea;
    private AreaTypeInfo endArea;

    private DibaTripAddFragment mFragment;
    private FragmentDibaTripAddBinding mBinding;
    private CommonRepo commonRepo;
    private DebaLineTripInfo info;

    public DibaTripAddVM(DibaTripAddFragment fragment, FragmentDibaTripAddBinding binding, DebaLineTripInfo info) {
        mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();
        this.info = info;
        // setData runs before the bus subscription, so an edit first shows the saved line, and a
        // later station choice overwrites the matching address.
        setData();
        //接受事件总线操作，预过滤
        RxBus.getDefault().toObserverable(DataUpdateEvent.class).compose(fragment.bindToLifecycle()).filter(v -> v.getKey().contains("address_select")).subscribe(v -> {
            AreaTypeInfo areaTypeInfo = (AreaTypeInfo) v.getValue();
            switch (v.getKey()) {
                case "address_select0":
                    startArea = areaTypeInfo;
                    startAddress.set(areaTypeInfo.getName());
                    break;
                case "address_select1":
                    endArea = areaTypeInfo;
                    endAddress.set(areaTypeInfo.getName());
                    break;
            }

        });
    }

    /**
     * 如果是编辑进入，则进行数据的回显
     */
    private void setData() {
        if (info != null) {
            startAddress.set(info.getStartAddress());
            endAddress.set(info.getEndAddress());
            // The date field is filled from the end valid date, and commit sends it back as the
            // action time.
            beginDate.set(info.getEndValidDate());
            seatCount.set(info.getSeatNumber());
            price.set(info.getPrice());
            time1.set(info.getStartTime());
            time2.set(info.getEndTime());
        }
    }

    /**
     * The Integer is the control index from the layout. In showTimeDialog, index 3 edits time1 and
     * every value other than 0, 1, 2 or 3 edits time2.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        if (integer == 0 || integer == 1) {
            selectAddress(integer);
        } else if (integer == 2) {
            showDialog(integer);
        } else {
            showTimeDialog(integer);
        }
    });

    /**
     * 显示时间选择器
     *
     * @param index
     */
    private void showTimeDialog(Integer index) {
        Calendar c = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(mFragment.mActivity, TimePickerDialog.THEME_HOLO_LIGHT, (view, hourOfDay, minute) -> {
            if (index == 3) {
                // Hours and minutes are zero-padded to two digits: 9:05 becomes 09:05, and 14:30
                // stays 14:30.
                time1.set((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute < 10 ? "0" + minute : minute + ""));
            } else {
                time2.set((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":" + (minute < 10 ? "0" + minute : minute + ""));
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        dialog.show();
    }

    /**
     * 显示时间日期选择器
     *
     * @param index
     */
    private void showDialog(Integer index) {
        // 得到日历
        Calendar calendar = Calendar.getInstance();
        // 当前的年,月,日
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // 创建一个DatePickerDialog实例，并把它显示出来
        DatePickerDialog dialog = new DatePickerDialog(mFragment.mActivity, DatePickerDialog.THEME_HOLO_LIGHT, (view, year1, month, dayOfMonth1) -> {
            if (index == 2) {
                // The picker's month counts from 0, hence the +1. Day and month are not padded, so
                // month index 2 and day 5 give year-3-5.
                beginDate.set(year1 + "-" + (month + 1) + "-" + dayOfMonth1);
            }
        }, year, monthOfYear, dayOfMonth);
        dialog.show();
    }

    /**
     * 选择地址
     *
     * @param type 0=出发地点，1=目的地
     */
    private void selectAddress(int type) {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);
        // The constructor's switch handles address_select0 and address_select1, which line up with
        // types 0 and 1.
        intent.putExtra("type", type);
        mFragment.mActivity.startActivity(intent);
    }

    /**
     * 提交
     */
    public void commit() {
        if (TextUtils.isEmpty(startAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择出发地");
            return;
        } else if (TextUtils.isEmpty(endAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择目的地");
            return;
        } else if (TextUtils.isEmpty(seatCount.get()) || Integer.parseInt(seatCount.get()) == 0) {
            ToastUtil.INSTANCE.toast("请输入座位数");
            return;
        } else if (TextUtils.isEmpty(price.get()) || Double.parseDouble(price.get()) == 0) {
            ToastUtil.INSTANCE.toast("请输入单价");
            return;
        } else if (TextUtils.isEmpty(beginDate.get())) {
            ToastUtil.INSTANCE.toast("请选择发车日期");
            return;
        } else if (TextUtils.isEmpty(time1.get())) {
            ToastUtil.INSTANCE.toast("请选择发车时间");
            return;
        } else if (TextUtils.isEmpty(time2.get())) {
            ToastUtil.INSTANCE.toast("请选择发车时间");
            return;
        }
        // The request object is built from the form fields plus the user id. this.info decides
        // between add and modify, and gives the modify request the line's id.
        DebaLineTripInfo info = new DebaLineTripInfo();
        info.setActionTime(beginDate.get());
        info.setEndAddress(endAddress.get());
        info.setStartAddress(startAddress.get());
        info.setSeatNumber(seatCount.get());
        info.setPrice(price.get());
        info.setStartTime(time1.get());
        info.setEndTime(time2.get());
        info.setRegisterUserId(commonRepo.getUserId());
        if (this.info == null) {//新增行程
            commonRepo.addDibaTrip(info)
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber((saved, dialog) -> {
                        // Both success paths post the same string and close the host activity, so
                        // a listener gets no sign of whether this was an add or a modify.
                        RxBus.getDefault().post("diba_line_add_sucess");
                        mFragment.mActivity.finish();
                    }, mFragment.mActivity, "正在提交..."));
        } else {//修改行程
            // Only the line id is carried over from the edited line; every other value comes from
            // the form.
            info.setLineId(this.info.getLineId());
            commonRepo.modifyDibaLine(info)
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber((saved, dialog) -> {
                        RxBus.getDefault().post("diba_line_add_sucess");
                        mFragment.mActivity.finish();
                    }, mFragment.mActivity, "正在提交..."));
        }
    }

}
