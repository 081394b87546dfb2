/*
 * Hosts the trip publishing screen: newInstance stores the given type under the "type" argument
 * key, initBinding inflates the layout and attaches a TruckTripAddVM built from this fragment and
 * its binding, and onViewCreated sets the toolbar title after the base setup.
 */
package com.dorneto.driver.ui.car.truck;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentTruckTripAddBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class TruckTripAddFragment extends BaseFragment {
    public static TruckTripAddFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TruckTripAddFragment addFragment = new TruckTripAddFragment();
        addFragment.setArguments(bundle);
        return addFragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckTripAddBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_truck_trip_add, container, false);
        // The view model keeps this fragment to bind requests to its lifecycle, to reach its
        // activity and to remove it after a successful submit.
        binding.setViewModel(new TruckTripAddVM(this, binding));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("发布行程");
    }
}
