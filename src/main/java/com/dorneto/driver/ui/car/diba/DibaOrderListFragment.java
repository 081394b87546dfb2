/*
 * Hosts the trip order list and sets its toolbar title. It inflates the layout with data binding
 * and hands the binding to a new DibaOrderListVM, which starts loading the first page in its
 * constructor.
 */
package com.dorneto.driver.ui.car.diba;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentDibaOrderListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class DibaOrderListFragment extends BaseFragment {
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDibaOrderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba_order_list, container, false);
        // Only the binding keeps this view model; the fragment holds no field for it.
        DibaOrderListVM viewModel = new DibaOrderListVM(this, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的订单");

    }


}
