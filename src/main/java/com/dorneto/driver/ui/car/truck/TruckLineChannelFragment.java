/*
 * Edits the list of waypoints (途经地点) for a truck line. The starting list arrives as a parcelable
 * argument and is handed to TruckLineChannelVM, which keeps the list from then on. The toolbar
 * menu forwards confirm and delete to that view model. The view model is created in initBinding,
 * which runs before onViewCreated, so it exists before the menu can be tapped.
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
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.databinding.FragmentTruckLineChannelBinding;
import com.dorneto.driver.support.base.BaseFragment;

import java.util.ArrayList;

public class TruckLineChannelFragment extends BaseFragment {
    private TruckLineChannelVM viewModel;
    /**
     * Packs the waypoints under "typeInfos" so they are kept as fragment arguments. initBinding
     * reads the same key back.
     */
    public static TruckLineChannelFragment newInstance(ArrayList<AreaTypeInfo> infos){
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("typeInfos",infos);
        TruckLineChannelFragment fragment=new TruckLineChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckLineChannelBinding binding=DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_channel, container, false);
        viewModel=new TruckLineChannelVM(this,getArguments().getParcelableArrayList("typeInfos"));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("途经地点");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_truck_channel);
        toolbar.setOnMenuItemClickListener(item -> {
            // Confirm posts the list and closes the screen only when the list is non-empty. Delete
            // removes the items marked as selected. Other item ids are ignored.
            switch (item.getItemId()){
                case R.id.action_confirm:
                    viewModel.confirm();
                    break;
                case R.id.action_delete:
                    viewModel.delete();
                    break;
            }
            return false;
        });
    }
}
