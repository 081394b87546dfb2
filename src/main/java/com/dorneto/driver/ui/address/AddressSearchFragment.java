/*
 * Shows the address search screen. The fragment reads the city from its arguments and hands it,
 * with the binding, to AddressSearchVM. It also wires the city label and the cancel button.
 * Tapping the label opens AddressListActivity, and the city picked there comes back over RxBus to
 * the view model, not to this fragment.
 */
package com.dorneto.driver.ui.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentAddressSearchBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.ui.address.city.AddressListActivity;

public class AddressSearchFragment extends BaseFragment{

    private FragmentAddressSearchBinding mBinding;
    private AddressSearchVM searchVM;
    private String city;

    /**
     * Stores the city in the arguments bundle so initBinding can read it back; a null or empty
     * city leaves the search unrestricted by city.
     */
    public static AddressSearchFragment newInstance(String cityName){
        Bundle bundle = new Bundle();
        bundle.putString("city",cityName);
        AddressSearchFragment fragment = new AddressSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_search, container,false);
        city = getArguments().getString("city");
        searchVM = new AddressSearchVM(this,mBinding,city);
        mBinding.setViewModel(searchVM);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label starts at a fixed text whatever city was passed in; AddressSearchVM replaces
        // it when a city is picked.
        mBinding.tvCity.setText("全国");
        mBinding.tvCity.setOnClickListener(v->{
            Intent intent = new Intent(mActivity, AddressListActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        });
        mBinding.tvCancel.setOnClickListener(v->mActivity.finish());
    }
}
