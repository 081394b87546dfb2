/*
 * Shows one trip's details. newInstance stores the trip id, and initBinding passes it to a
 * DibaTripDetailsVM, whose initData reloads when the fragment turns visible or refresh is called.
 * After the view is created, it checks the call-phone permission through
 * DibaTripDetailsFragmentPermissionsDispatcher, which reports back to the annotated methods.
 * Toolbar menu clicks go to the view model, and setMenu hides the refuse item unless the line's
 * status is "1".
 */
package com.dorneto.driver.ui.car.diba;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.databinding.FragmentDibaTripDetailsBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.util.ToastUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class DibaTripDetailsFragment extends BaseFragment {
    public static DibaTripDetailsFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        DibaTripDetailsFragment fragment = new DibaTripDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private DibaTripDetailsVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDibaTripDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba_trip_details, container, false);
        viewModel = new DibaTripDetailsVM(this, binding, getArguments().getString("id"));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("行程详情");
        // This runs on each view creation. If the permission is missing, the system request is
        // made and its answer returns through onRequestPermissionsResult.
        DibaTripDetailsFragmentPermissionsDispatcher.showPermissionWithPermissionCheck(this);
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_refuse_order);
        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.setMenuClick();
            return false;
        });
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void showPermission() {
    }

    // 获取权限失败
    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onCallPhoneDenied() {
        ToastUtil.INSTANCE.toast(R.string.permission_location_denied);
    }

    // 获取权限并勾选不再询问
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onCallPhoneNeverAskAgain() {
        ToastUtil.INSTANCE.toast(R.string.permission_camera_never_ask_again);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher learns the outcome only through this call; without it, neither the denied
        // handler nor the never-ask handler would run.
        DibaTripDetailsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a visibility hint that arrives before initBinding has created the
        // view model.
        if (isVisibleToUser && viewModel != null) {
            viewModel.initData();
        }
    }

    public void refresh() {
        if (viewModel != null) {
            viewModel.initData();
        }
    }

    public void setMenu(DibaTripAndPeopleInfo entity) {
        // Status "1" keeps the refuse item visible. Any other status hides it, and nothing here
        // shows it again once hidden.
        if (!entity.getDebaLineTripDTO().getStatus().equals("1")) {
            getToolbar().getMenu().findItem(R.id.menu_refuse).setVisible(false);
        }
    }
}
