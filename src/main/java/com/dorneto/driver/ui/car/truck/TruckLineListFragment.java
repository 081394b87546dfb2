/*
 * Paged list of truck lines or line trips whose behaviour comes from the "type" argument, which is
 * passed through to TruckLineListVM. Mode 1 loads trips. Mode 3 is a pick mode that posts the
 * tapped line and closes. Other values load lines and open the details screen. The add-line menu
 * pushes TruckLineSetFragment.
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
import com.dorneto.driver.databinding.FragmentTruckLineListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class TruckLineListFragment extends BaseFragment {
    private int type;

    /**
     * 线路管理
     */
    public static TruckLineListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TruckLineListFragment fragment = new TruckLineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckLineListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_list, container, false);
        // Read here rather than in onViewCreated, because the view model needs the type when it is
        // constructed, and construction starts the first load.
        type = getArguments().getInt("type");
        binding.setViewModelLine(new TruckLineListVM(this, binding, type));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TruckFragment embeds this list with mode 1 under its own toolbar, so this list's toolbar
        // is hidden.
        if (type == 1) {
            getToolbar().setVisibility(View.GONE);
        } else {
            initToolbar("我的线路");
        }
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
            toolbar.inflateMenu(R.menu.menu_add_line);
            toolbar.setOnMenuItemClickListener((item) -> {
                addFragment(new TruckLineSetFragment());
                return false;
            });

    }


}
