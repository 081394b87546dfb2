/*
 * Hosts the taxi order list. initBinding builds a TaxiOrderListVM from this fragment and its
 * binding, which requests the first page right away. onViewCreated sets the toolbar title from a
 * fixed string rather than a string resource.
 */
package com.dorneto.driver.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentOrderListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class TaxiOrderListFragment extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderListBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        mBinding.setViewModel(new TaxiOrderListVM(this,mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的订单");
    }
}
