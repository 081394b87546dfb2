/*
 * Screen for setting a truck line. It builds TruckLineSetVM with the binding in initBinding,
 * titles the toolbar "线路设置", and sends the commit menu action to that view model.
 */
package com.dorneto.driver.ui.car.truck;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentTruckLineSetBinding;
import com.dorneto.driver.support.base.BaseFragment;

/**
 * 设置卡车线路
 */
public class TruckLineSetFragment extends BaseFragment {
    private TruckLineSetVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckLineSetBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_set, container, false);
        // Kept in a field because the menu listener below calls commit on it. It exists before the
        // menu can be tapped, since initBinding runs first.
        viewModel = new TruckLineSetVM(this, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("线路设置");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_commit);
        // Every item of this menu triggers commit, as the item id is never checked.
        toolbar.setOnMenuItemClickListener((item) -> {
            viewModel.commit();
            return false;
        });
    }
}
