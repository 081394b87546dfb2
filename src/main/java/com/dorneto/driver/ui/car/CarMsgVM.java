/*
 * Backs the driver details form in the car registration flow with bindable fields. The constructor
 * keeps the CarAndUserInfo it is given and turns editing off when the registered car's audit
 * status is "0" or "1". It then copies any existing authorization data into the fields. Picker
 * taps arrive through onClick and go either to a bottom dialog of validity choices or to a date
 * picker that writes one of three date fields. commit checks every field in a fixed order, stores
 * a new AuthorizeDataInfo on the shared object and opens CarAuthFragment with it.
 */
package com.dorneto.driver.ui.car;

import android.app.DatePickerDialog;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AuthorizeDataInfo;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.databinding.FragmentCarMsgBinding;
import com.dorneto.driver.support.util.RegularUtil;
import com.dorneto.driver.support.util.TimeUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.support.widget.dialog.BottomDialog;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Calendar;

public class CarMsgVM {
    private CarMsgFragment mFragment;
    private FragmentCarMsgBinding mBinding;

    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> cardId = new ObservableField<>();
    public ObservableField<String> licenseNo = new ObservableField<>();
    public ObservableField<String> firstLicenseTime = new ObservableField<>();
    public ObservableField<String> vaildLicenseTime = new ObservableField<>();
    public ObservableField<String> validMonth = new ObservableField<>();
    public ObservableField<String> motorNo = new ObservableField<>();
    public ObservableField<String> registerData = new ObservableField<>();
    /**
     * Starts true, so a new form is editable. The constructor clears it for the two audit
     * statuses, and onClick then ignores every picker tap.
     */
    public ObservableField<Boolean> isEdit = new ObservableField<>(true);
    /**
     * This is the same instance the caller passed in. commit writes the new authorization data
     * onto it before handing it to the next screen.
     */
    private CarAndUserInfo carAndUserInfo;

    public CarMsgVM(CarMsgFragment fragment, FragmentCarMsgBinding binding, CarAndUserInfo carAndUserInfo) {
        mFragment = fragment;
        mBinding = binding;
        this.carAndUserInfo = carAndUserInfo;
        if (carAndUserInfo.getRegisterCarDTO() != null) {
            String auditStatus = carAndUserInfo.getRegisterCarDTO().getAuditStatus();

            if (auditStatus.equals("1") || auditStatus.equals("0")) {
                isEdit.set(false);
            }
        }
        initData();
    }

    private void initData() {
        // A record with no authorization data leaves every field empty, so commit stops at its
        // first check until the user fills them in.
        if (carAndUserInfo.getAuthorizeDataDTO() == null)
            return;
        realName.set(carAndUserInfo.getAuthorizeDataDTO().getRealName());
        cardId.set(carAndUserInfo.getAuthorizeDataDTO().getCardId());
        licenseNo.set(carAndUserInfo.getAuthorizeDataDTO().getLicenseNo());
        // The three stored dates are formatted with TimeUtil using the "yyyy-MM-dd" pattern before
        // they are shown.
        firstLicenseTime.set(TimeUtil.parseDate(carAndUserInfo.getAuthorizeDataDTO().getFirstLicenseTime(), "yyyy-MM-dd"));
        vaildLicenseTime.set(TimeUtil.parseDate(carAndUserInfo.getAuthorizeDataDTO().getVaildLicenseTime(), "yyyy-MM-dd"));
        validMonth.set(carAndUserInfo.getAuthorizeDataDTO().getValidMonth());
        motorNo.set(carAndUserInfo.getAuthorizeDataDTO().getMotorNo());
        registerData.set(TimeUtil.parseDate(carAndUserInfo.getAuthorizeDataDTO().getRegisterData(), "yyyy-MM-dd"));
    }

    /**
     * Index 3 opens the validity period chooser. Every other index opens the date picker, and that
     * index decides which field the picked date goes to.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        if (!isEdit.get()) {
            return;
        }
        if (integer == 3) {
            showPopupwindow();
        } else
            showDialog(integer);
    });

    private void showPopupwindow() {
        View contentView = LayoutInflater.from(mFragment.mActivity).inflate(R.layout.dialog_vaild_date, null);
        BottomDialog dialog = new BottomDialog(mFragment.mActivity, contentView);
        TextView year6 = (TextView) contentView.findViewById(R.id.tv_year_6);
        TextView year10 = (TextView) contentView.findViewById(R.id.tv_year_10);
        TextView yearAlways = (TextView) contentView.findViewById(R.id.tv_year_always);
        // Each option copies its own displayed text into validMonth, so the stored value is
        // exactly the label shown in dialog_vaild_date; the option then closes the dialog.
        year6.setOnClickListener(view -> {
            validMonth.set(year6.getText().toString());
            dialog.dismiss();
        });
        year10.setOnClickListener(view -> {
            validMonth.set(year10.getText().toString());
            dialog.dismiss();
        });
        yearAlways.setOnClickListener(view -> {
            validMonth.set(yearAlways.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showDialog(int type) {
        // The picker opens on the current date taken from this calendar.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mFragment.mActivity, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePickerDialog counts months from 0, so one is added. A pick with month index 2
            // and day 5 becomes "year-3-5", with no zero padding.
            monthOfYear = monthOfYear + 1;
            switch (type) {
                case 0:
                    firstLicenseTime.set(year + "-" + monthOfYear + "-" + dayOfMonth);
                    break;
                case 1:
                    vaildLicenseTime.set(year + "-" + monthOfYear + "-" + dayOfMonth);
                    break;
                // Every type other than 0 and 1 lands here and sets the register date. Type 3
                // never arrives because onClick sends it to the popup instead.
                default:
                    registerData.set(year + "-" + monthOfYear + "-" + dayOfMonth);
                    break;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 提交
     */
    public void commit() {
        // Checks run top to bottom and each one returns after its toast, so only the first missing
        // or invalid field is reported per tap.
        if (TextUtils.isEmpty(realName.get())) {
            ToastUtil.INSTANCE.toast("请输入您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(cardId.get())) {
            ToastUtil.INSTANCE.toast("请输入您的身份证号码");
            return;
        }
        // This runs only after the emptiness check above, so RegularUtil always receives a
        // non-empty string.
        if (!RegularUtil.isIdCardNumber(cardId.get())) {
            ToastUtil.INSTANCE.toast("请输入15或18位身份证号码");
            return;
        }
        if (TextUtils.isEmpty(licenseNo.get())) {
            ToastUtil.INSTANCE.toast("请输入您的驾驶证号");
            return;
        }
        if (TextUtils.isEmpty(firstLicenseTime.get())) {
            ToastUtil.INSTANCE.toast("请选择驾驶本初次领证日期");
            return;
        }
        if (TextUtils.isEmpty(vaildLicenseTime.get())) {
            ToastUtil.INSTANCE.toast("请选择初驾驶本有效起始日期");
            return;
        }
        if (TextUtils.isEmpty(validMonth.get())) {
            ToastUtil.INSTANCE.toast("请选择初驾驶本有效期限");
            return;
        }
        if (TextUtils.isEmpty(motorNo.get())) {
            ToastUtil.INSTANCE.toast("请输入发动机号");
            return;
        }
        if (TextUtils.isEmpty(registerData.get())) {
            ToastUtil.INSTANCE.toast("请选择行驶本注册日期");
            return;
        }
        // A fresh object replaces any authorization data already on carAndUserInfo rather than
        // updating it field by field.
        AuthorizeDataInfo authorizeDataInfo = new AuthorizeDataInfo();
        authorizeDataInfo.setRealName(realName.get());
        authorizeDataInfo.setCardId(cardId.get());
        authorizeDataInfo.setLicenseNo(licenseNo.get());
        authorizeDataInfo.setFirstLicenseTime(firstLicenseTime.get());
        authorizeDataInfo.setVaildLicenseTime(vaildLicenseTime.get());
        authorizeDataInfo.setValidMonth(validMonth.get());
        authorizeDataInfo.setMotorNo(motorNo.get());
        authorizeDataInfo.setRegisterData(registerData.get());
        carAndUserInfo.setAuthorizeDataDTO(authorizeDataInfo);
        // The same carAndUserInfo, now holding both the car data and the authorization data, is
        // passed on with the value 1.
        mFragment.addFragment(CarAuthFragment.newInstance(carAndUserInfo, 1));
    }
}
