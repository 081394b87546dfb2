/*
 * Holds the state and actions for the attachment-upload screen: a status header and six photo
 * slots, each an ObservableField bound by the layout. The constructor seeds these from the
 * CarAndUserInfo passed by CarAuthFragment. The onClick command launches the image picker for one
 * slot, and CarAuthFragment routes the result back to setPic. commit checks all six slots, sends
 * them through the repo and moves to CarAuthMsgActivity on success.
 */
package com.dorneto.driver.ui.car;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentCarAuthBinding;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.common.SelectImageActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CarAuthVM {

    public ObservableField<Integer> icon = new ObservableField<>();
    public ObservableField<String> auditStatusText = new ObservableField<>();
    public ObservableField<String> auditStatusDesText = new ObservableField<>();

    /**
     * Photo slots: each holds a value from the attachment DTO or a path returned by the picker,
     * and commit requires all six to be non-empty.
     */
    public ObservableField<String> licenseBlueUrl = new ObservableField<>();
    public ObservableField<String> licenseBlackUrl = new ObservableField<>();
    public ObservableField<String> cardNegativeUrl = new ObservableField<>();
    public ObservableField<String> cardPositiveUrl = new ObservableField<>();
    public ObservableField<String> idCardUrl = new ObservableField<>();
    public ObservableField<String> insuranceUrl = new ObservableField<>();

    private FragmentCarAuthBinding mBinding;
    private CarAuthFragment mFragment;
    private CommonRepo commonRepo;
    private CarAndUserInfo carAndUserInfo;

    public CarAuthVM(CarAuthFragment mFragment, FragmentCarAuthBinding mBinding, CarAndUserInfo carAndUserInfo) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        commonRepo = Injection.provideRepo();
        this.carAndUserInfo = carAndUserInfo;
        // A null register DTO falls back to a fixed waiting icon and prompt texts instead of the
        // DTO's header values.
        if (carAndUserInfo.getRegisterCarDTO() != null) {
            icon.set(carAndUserInfo.getRegisterCarDTO().getIcon());
            auditStatusText.set(carAndUserInfo.getRegisterCarDTO().getAuditStatusText());
            auditStatusDesText.set(carAndUserInfo.getRegisterCarDTO().getAuditStatusDesText());
        } else {
            icon.set(R.mipmap.ic_wait);
            auditStatusText.set("待审批");
            auditStatusDesText.set("请上传以下认证资料，提交申请！");
        }
        initData();
    }

    private void initData() {
        // Without an attachment DTO all slots stay null, so commit will ask for every photo in
        // turn.
        if (carAndUserInfo.getAuthorizeAttachmentDTO() == null) return;
        licenseBlueUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getLicenseBlueUrl());
        licenseBlackUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getLicenseBlackUrl());
        cardNegativeUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getCardNegativeUrl());
        cardPositiveUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getCardPositiveUrl());
        idCardUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getUserAndCardUrl());
        insuranceUrl.set(carAndUserInfo.getAuthorizeAttachmentDTO().getSaliUrl());
    }


    /**
     * The command's argument becomes the activity request code and identifies the photo slot;
     * setPic maps it back. Statuses "1" and "0" block picking, matching the hidden submit menu.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>((requestCode) -> {
        String auditStatus = carAndUserInfo.getRegisterCarDTO().getAuditStatus();
        if (auditStatus.equals("1") || auditStatus.equals("0")) return;
        Intent intent = new Intent(mFragment.mActivity, SelectImageActivity.class);
        // Cropping is off and the limit is one image, so the first entry in the result list is the
        // only pick.
        intent.putExtra("enable_clipper_img", false);
        intent.putExtra("max_selected_img", 1);
        mFragment.startActivityForResult(intent, requestCode);
    });

    public void setPic(String path, int requestCode) {
        if (TextUtils.isEmpty(path)) return;
        // Codes map as follows: 0 licenseBlue, 1 licenseBlack, 2 cardNegative, 3 cardPositive, 5
        // idCard, 6 insurance; code 4 or any other value is ignored. For example, a result for
        // code 5 replaces idCardUrl.
        switch (requestCode) {
            case 0:
                licenseBlueUrl.set(path);
                break;
            case 1:
                licenseBlackUrl.set(path);
                break;
            case 2:
                cardNegativeUrl.set(path);
                break;
            case 3:
                cardPositiveUrl.set(path);
                break;
            case 5:
                idCardUrl.set(path);
                break;
            case 6:
                insuranceUrl.set(path);
                break;
        }
    }

    public void commit() {
        // Checks run in slot order and stop at the first empty slot, showing a toast that names
        // that photo.
        if (TextUtils.isEmpty(licenseBlueUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择行驶证照片");
            return;
        }
        if (TextUtils.isEmpty(licenseBlackUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择驾驶证照片");
            return;
        }
        if (TextUtils.isEmpty(cardNegativeUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(cardPositiveUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择手持身份证照片");
            return;
        }
        if (TextUtils.isEmpty(insuranceUrl.get())) {
            ToastUtil.INSTANCE.toast("请选择交强险照片");
            return;
        }
        // The argument order follows applyCar's parameters: insuranceUrl comes before idCardUrl,
        // unlike the field order.
        commonRepo.applyCar(carAndUserInfo,
                licenseBlueUrl.get(),
                licenseBlackUrl.get(),
                cardNegativeUrl.get(),
                cardPositiveUrl.get(),
                insuranceUrl.get(),
                idCardUrl.get())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<CarAndUserInfo>((info, dialog) -> {
                    // On a non-null result, opens the details screen for the returned car id and
                    // finishes the current activity, so the form is not left behind it.
                    if (info != null) {
                        Intent intent = new Intent(mFragment.mActivity, CarAuthMsgActivity.class);
                        intent.putExtra("id", info.getRegisterCarDTO().getCarId());
                        mFragment.startActivity(intent);
                        mFragment.mActivity.finish();
                    }
                }, mFragment.mActivity, "正在提交..."));
    }
}
