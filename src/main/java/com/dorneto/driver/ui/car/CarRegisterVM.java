/*
 * Collects the car part of a registration: type, area, plate number, brand and model, colour and,
 * for taxis, the company. Results from other screens arrive over RxBus as DataUpdateEvent with the
 * keys "select_car_type" and "address_select4", through a subscription tied to the fragment's
 * lifecycle. A non-empty carId loads the existing record and prefills the fields, while an empty
 * one starts from a blank CarAndUserInfo. commit validates in order, builds a CarUserInfo,
 * attaches it to the held CarAndUserInfo and opens CarMsgFragment with it.
 */
package com.dorneto.driver.ui.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.bean.CarUserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentCarRegisterBinding;
import com.dorneto.driver.databinding.PopupwindowCarColorBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.support.widget.dialog.BottomDialog;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CarRegisterVM {
    private CarRegisterFragment mFragment;
    private FragmentCarRegisterBinding mBinding;
    private CommonRepo commonRepo;

    public ObservableField<String> registType = new ObservableField<>();
    public ObservableField<Integer> carType = new ObservableField<>();
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> area = new ObservableField<>();
    /**
     * Kept in step with area, since the bus handler and initData always set the two together.
     * commit sends this id but validates only the visible area name.
     */
    private String areaUid = "0";
    public ObservableField<String> carNumber = new ObservableField<>();
    public ObservableField<String> carModel = new ObservableField<>();
    public ObservableField<String> carColor = new ObservableField<>();
    /**
     * Starts empty for a new registration. initData swaps in the loaded object, so any
     * authorization data it carries travels on to the next screen.
     */
    private CarAndUserInfo carAndUserInfo = new CarAndUserInfo();

    public CarRegisterVM(CarRegisterFragment fragment, FragmentCarRegisterBinding binding, String carId) {
        mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();

        // bindToLifecycle ends the subscription along with the fragment. The filter drops every
        // other event key before the handler runs.
        RxBus.getDefault()
                .toObserverable(DataUpdateEvent.class)
                .compose(fragment.bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().equals("select_car_type") || dataUpdateEvent.getKey().equals("address_select4"))
                .subscribe(dataUpdateEvent -> {
                    // The brand list posts its brand and model joined as one string, which becomes
                    // the model field as is.
                    if (dataUpdateEvent.getKey().equals("select_car_type")) {
                        String typeName = (String) dataUpdateEvent.getValue();
                        carModel.set(typeName);
                    } else {
                        // Any event that passes the filter without the car type key is the area
                        // selection. Its value is an AreaTypeInfo that gives both the name to show
                        // and the id to send.
                        AreaTypeInfo item = (AreaTypeInfo) dataUpdateEvent.getValue();
                        area.set(item.getName());
                        areaUid = item.getUid();
                    }
                });

        initData(carId);

    }

    private void initData(String carId) {
        if (TextUtils.isEmpty(carId))
            return;
        commonRepo.getCarInfoByRomote(carId)
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((carAndUserInfo1, progressDialog) -> {
                    // Replacing the held object means commit later overwrites its car data but
                    // keeps whatever else the server returned.
                    carAndUserInfo = carAndUserInfo1;
                    CarUserInfo data = carAndUserInfo1.getRegisterCarDTO();
                    // Car types "1" and "2" map to the first two labels offered in showTypeDialog,
                    // and any other value maps to the third, so registType matches what the dialog
                    // would have set.
                    registType.set(data.getCarType().equals("1") ? "出租" : data.getCarType().equals("2") ? "顺风" : "物流");
                    carType.set(Integer.parseInt(data.getCarType()));
                    // The taxi checkbox is set directly on the binding, and commit reads its state
                    // back from the binding too.
                    mBinding.cbTaxi.setChecked(data.getIsTaxi().equals("1"));
                    areaUid = data.getAreaUid();
                    area.set(data.getAreaName());
                    carNumber.set(data.getPlateNo());
                    carModel.set(data.getCarBrand());
                    carColor.set(data.getCarColour());
                    company.set(data.getCompanyName());
                }, mFragment.mActivity, "正在获取..."));
    }

    /**
     * Indices 0 to 3 open, in turn, the type chooser, the area screen, the brand list and the
     * colour chooser. Any other value does nothing.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        switch (integer) {
            case 0:
                showTypeDialog();
                break;
            case 1:
                selectArea();
                break;
            case 2:
                mFragment.addFragment(new CarTypeListFragment());
                break;
            case 3:
                showColorDialog();
                break;
        }
    });

    private void selectArea() {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);
        // No activity result is read here. area and areaUid change only in the RxBus handler in
        // the constructor or in initData.
        intent.putExtra("type", 4);
        mFragment.startActivity(intent);
    }

    private void showColorDialog() {
        PopupwindowCarColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mFragment.mActivity), R.layout.popupwindow_car_color, null, false);
        View contentView = binding.getRoot();
        BottomDialog dialog = new BottomDialog(mFragment.mActivity, contentView);
        dialog.show();
        binding.setViewModel(new CarColorVM(this, dialog));
    }

    private void showTypeDialog() {
        View contentView = LayoutInflater.from(mFragment.mActivity).inflate(R.layout.popupwindow_car_type, null);
        BottomDialog dialog = new BottomDialog(mFragment.mActivity, contentView);
        TextView taxi = (TextView) contentView.findViewById(R.id.tv_taxi);
        TextView diba = (TextView) contentView.findViewById(R.id.tv_diba);
        TextView truck = (TextView) contentView.findViewById(R.id.tv_truck);
        taxi.setOnClickListener(view -> {
            registType.set(taxi.getText().toString());
            // Each option sets the label and the numeric type together. commit sends only the
            // number, for example 2 for the second option.
            carType.set(1);
            dialog.dismiss();
        });
        diba.setOnClickListener(view -> {
            registType.set(diba.getText().toString());
            carType.set(2);
            dialog.dismiss();
        });
        truck.setOnClickListener(view -> {
            registType.set(truck.getText().toString());
            carType.set(3);
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * 提交
     */
    public void commit() {
        if (TextUtils.isEmpty(registType.get())) {
            ToastUtil.INSTANCE.toast("请选择注册类型");
            return;
        }
        // The company is required only for type 1 with the taxi box checked. Type 1 without the
        // box, and types 2 and 3, pass without it.
        if (carType.get() == 1 && mBinding.cbTaxi.isChecked() && TextUtils.isEmpty(company.get())) {
            ToastUtil.INSTANCE.toast("请输入出租车所属公司");
            return;
        }
        if (TextUtils.isEmpty(area.get())) {
            ToastUtil.INSTANCE.toast("请选择区域");
            return;
        }
        if (TextUtils.isEmpty(carNumber.get())) {
            ToastUtil.INSTANCE.toast("请输入车牌号");
            return;
        }
        if (TextUtils.isEmpty(carModel.get())) {
            ToastUtil.INSTANCE.toast("请选择品牌型号");
            return;
        }
        if (TextUtils.isEmpty(carColor.get())) {
            ToastUtil.INSTANCE.toast("请选择车辆颜色");
            return;
        }
        CarUserInfo carUserInfo = new CarUserInfo();
        // Appending "" turns the Integer into its decimal text, so type 3 is sent as "3".
        carUserInfo.setCarType(carType.get() + "");
        carUserInfo.setAreaUid(areaUid);
        carUserInfo.setPlateNo(carNumber.get());
        carUserInfo.setCarBrand(carModel.get());
        carUserInfo.setCarColour(carColor.get());
        // The company name is sent only for type 1 and is blanked otherwise, even if the field
        // still holds text from an earlier choice.
        carUserInfo.setCompanyName(carType.get() == 1 ? company.get() : "");
        carUserInfo.setIsTaxi(mBinding.cbTaxi.isChecked() ? "1" : "0");
        carUserInfo.setRegisterUserId(commonRepo.getUserId());
        carAndUserInfo.setRegisterCarDTO(carUserInfo);
        // Moves on to the driver details step with the value 1, carrying the object that now holds
        // this car data.
        mFragment.addFragment(CarMsgFragment.newInstance(carAndUserInfo, 1));
    }
}
