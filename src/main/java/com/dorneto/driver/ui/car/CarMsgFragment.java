/*
 * Shows the registration details screen for a car, built from a serialized CarAndUserInfo argument
 * and backed by CarMsgVM. Unless it is opened read-only or the audit status is "1" or "0", the
 * toolbar offers a next action that calls the view model's commit.
 */
package com.dorneto.driver.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.databinding.FragmentCarMsgBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.orhanobut.logger.Logger;

public class CarMsgFragment extends BaseFragment {

    private CarMsgVM viewModel;
    private CarAndUserInfo carAndUserInfo;

    /**
     * Type 2 is the read-only mode that CarAuthMsgFragment uses.
     */
    public static BaseFragment newInstance(CarAndUserInfo carAndUserInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("carAndUserInfo", carAndUserInfo);
        bundle.putInt("type", type);
        CarMsgFragment fragment = new CarMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCarMsgBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_msg, container, false);
        // Kept on the fragment because initMenuToolbar reads its audit status.
        carAndUserInfo = (CarAndUserInfo) getArguments().getSerializable("carAndUserInfo");
        viewModel = new CarMsgVM(this, binding, carAndUserInfo);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("认证资料");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        if (getArguments().getInt("type") == 2) return;
        String auditStatus = carAndUserInfo.getRegisterCarDTO().getAuditStatus();
        // This uses the same gating as CarAuthFragment: statuses "1" and "0" leave the menu empty,
        // and any other status is logged at error level before the menu is added.
        if (auditStatus.equals("1") || auditStatus.equals("0")) return;
        Logger.e(auditStatus);
        toolbar.inflateMenu(R.menu.menu_next);
        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.commit();
            return false;
        });
    }
}
