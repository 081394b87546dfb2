/*
 * Shows the attachment-upload screen for a car. It is built from a serialized CarAndUserInfo
 * argument and driven by CarAuthVM. The fragment owns the toolbar submit action, which forwards to
 * the view model's commit. It also receives image-picker results and hands them back to the view
 * model, keyed by request code.
 */
package com.dorneto.driver.ui.car;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarAndUserInfo;
import com.dorneto.driver.databinding.FragmentCarAuthBinding;
import com.dorneto.driver.support.base.BaseFragment;

import java.util.ArrayList;

public class CarAuthFragment extends BaseFragment {

    private CarAuthVM viewModel;
    private CarAndUserInfo carAndUserInfo;

    /**
     * Type 2 marks a read-only opening, which is what CarAuthMsgFragment passes; initMenuToolbar
     * then adds no submit action.
     */
    public static BaseFragment newInstance(CarAndUserInfo carAndUserInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("carAndUserInfo", carAndUserInfo);
        bundle.putInt("type", type);
        CarAuthFragment fragment = new CarAuthFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCarAuthBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_auth, container, false);
        // initMenuToolbar reads this field, so it has to be filled before the toolbar menu is
        // built.
        carAndUserInfo = (CarAndUserInfo) getArguments().getSerializable("carAndUserInfo");
        viewModel = new CarAuthVM(this, binding, carAndUserInfo);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("车主认证");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        // Read-only mode, and audit status "1" or "0", both leave the toolbar without the submit
        // menu.
        if (getArguments().getInt("type") == 2) return;
        String auditStatus = carAndUserInfo.getRegisterCarDTO().getAuditStatus();
        if (auditStatus.equals("1") || auditStatus.equals("0")) return;
        toolbar.inflateMenu(R.menu.menu_apply_auth);
        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.commit();
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker is launched with max_selected_img 1, so only the first path is used; the
            // request code tells setPic which photo slot it fills.
            ArrayList<String> imgSet = data.getStringArrayListExtra("select_img_from_glance");
            viewModel.setPic(imgSet.get(0), requestCode);
        }
    }
}
