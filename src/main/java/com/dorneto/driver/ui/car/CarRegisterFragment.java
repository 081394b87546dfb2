/*
 * Hosts the car information screen. It inflates the bound layout, hands the carId from its
 * arguments to CarRegisterVM, and wires the toolbar's next action to the view model's commit.
 */
package com.dorneto.driver.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentCarRegisterBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class CarRegisterFragment extends BaseFragment {

    private CarRegisterVM viewModel;

    /**
     * Stores carId under the "carId" key that initBinding reads back. An empty or null id makes
     * the view model skip loading an existing car.
     */
    public static CarRegisterFragment newInstance(String carId) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        CarRegisterFragment fragment = new CarRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCarRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_register, container, false);
        viewModel = new CarRegisterVM(this, binding, getArguments().getString("carId"));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("车辆信息");
    }

    @Override
    protected void initMenuToolbar(Toolbar mToolbar) {
        super.initMenuToolbar(mToolbar);
        mToolbar.inflateMenu(R.menu.menu_next);
        // Every tap on the menu runs commit, which does its own validation. The listener returns
        // false, leaving the event marked as not consumed.
        mToolbar.setOnMenuItemClickListener(menuItem -> {
            viewModel.commit();
            return false;
        });
    }
}
