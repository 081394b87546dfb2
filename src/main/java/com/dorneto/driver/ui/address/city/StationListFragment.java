/*
 * One page of the station picker. It builds a StationListVM from the page index and type in its
 * arguments. SelectStationActivity then pushes each loaded list into it through setDataList.
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.databinding.FragmentStationListBinding;
import com.dorneto.driver.support.base.BaseFragment;

import java.util.List;

public class StationListFragment extends BaseFragment {
    private StationListVM viewModel;

    public static StationListFragment newInstance(int position,int type){
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putInt("type",type);
        StationListFragment fragment = new StationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStationListBinding dataBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_station_list,container,false);
        // The arguments must come from newInstance. Position tells the view model which level this
        // page is, and type is passed through to the final event key.
        viewModel = new StationListVM(this,getArguments().getInt("position"),getArguments().getInt("type"));
        dataBinding.setViewModel(viewModel);
        return dataBinding.getRoot();
    }

    /**
     * Replaces the whole list; this works only after initBinding has created the view model.
     */
    public void setDataList(List<AreaTypeInfo> list){
        viewModel.items.clear();
        viewModel.items.addAll(list);
    }
}
