/*
 * Shows a car's registration and audit details, fetched from the remote repository by the id
 * argument once the view exists. Until that fetch succeeds, carAndUserInfo stays null and every
 * click handler returns early. From here the user can open the registration details or the
 * attachments in read-only mode. The confirm button either restarts registration or exits,
 * depending on the audit status. The toolbar offers a switch to the login screen.
 */
package com.dorneto.driver.ui.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentCarAuthMsgBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.widget.impl.CustomOnClick;
import com.dorneto.driver.ui.common.dialog.CustomConfirmDialog;
import com.dorneto.driver.ui.user.LoginFragment;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CarAuthMsgFragment extends BaseFragment {

    private FragmentCarAuthMsgBinding mBinding;
    private CarAndUserInfo carAndUserInfo;
    private CommonRepo commonRepo;

    public static CarAuthMsgFragment newInstance(String carId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", carId);
        CarAuthMsgFragment fragment = new CarAuthMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_auth_msg, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repo must be obtained before initData, which uses it immediately.
        commonRepo = Injection.provideRepo();
        initToolbar("车辆信息");
        initView();
        initData();
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_change_account);
        toolbar.setOnMenuItemClickListener(item -> {
            // Opens LoginFragment through addFragment; this handler does not finish the activity.
            addFragment(new LoginFragment());
            return false;
        });
    }

    private void initView() {
        mBinding.tvAuthInfo.setOnClickListener((v) -> {
            if (carAndUserInfo == null) return;
            // Type 2 opens the details read-only, so CarMsgFragment skips its next menu.
            addFragment(CarMsgFragment.newInstance(carAndUserInfo, 2));
        });

        mBinding.tvAuthAtta.setOnClickListener((v) -> {
            if (carAndUserInfo == null) return;
            addFragment(CarAuthFragment.newInstance(carAndUserInfo, 2));
        });

        mBinding.btnConfirm.setOnClickListener((v) -> {
            if (carAndUserInfo == null) return;
            // Status "2" sends the user back through registration with the same car id and closes
            // this screen. Any other status shows a dialog whose confirm only finishes the
            // activity.
            if (carAndUserInfo.getRegisterCarDTO().getAuditStatus().equals("2")) {
                Intent intent = new Intent(mActivity, CarAuthActivity.class);
                intent.putExtra("carId", carAndUserInfo.getRegisterCarDTO().getCarId());
                startActivity(intent);
                mActivity.finish();
            } else {
                new CustomConfirmDialog(mActivity, "车辆信息正在审核，点击确定，程序将会退出", new CustomOnClick() {
                    @Override
                    public void onClick(Object o) {
                        mActivity.finish();
                    }
                }).show();
            }
        });
    }


    private void initData() {
        commonRepo.getCarInfoByRomote(getArguments().getString("id"))
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<CarAndUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the screen keeps no data and its buttons do
                        // nothing.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(CarAndUserInfo carAndUserInfo) {
                        // Stored on the fragment field, not the parameter of the same name, so the
                        // click handlers can use it.
                        CarAuthMsgFragment.this.carAndUserInfo = carAndUserInfo;
                        mBinding.setAuthInfo(carAndUserInfo);
                        // Status "1" makes the plate number field non-editable by turning off both
                        // kinds of focusability.
                        if (carAndUserInfo.getRegisterCarDTO().getAuditStatus().equals("1")) {
                            mBinding.etPlateNo.setFocusable(false);
                            mBinding.etPlateNo.setFocusableInTouchMode(false);
                        }
                    }
                });
    }
}
