/*
 * Hosts the trip publishing form. newInstance stores an optional DebaLineTripInfo under "info",
 * and initBinding reads it back and passes it to a DibaTripAddVM. The toolbar's commit menu calls
 * that view model's commit. A null info starts a new trip, and a non-null one fills the form for
 * editing.
 */
package com.dorneto.driver.ui.car.diba;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.databinding.FragmentDibaTripAddBinding;
import com.dorneto.driver.support.base.BaseFragment;

/**
 * 大巴新增行程
 */
public class DibaTripAddFragment extends BaseFragment {
    private DibaTripAddVM viewModel;

    public static DibaTripAddFragment newInstance(DebaLineTripInfo info) {
        Bundle bundle = new Bundle();
        // A null info may be stored here; getSerializable then returns null, and the view model
        // treats that as add mode.
        bundle.putSerializable("info", info);
        DibaTripAddFragment fragment = new DibaTripAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDibaTripAddBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba_trip_add, container, false);
        viewModel = new DibaTripAddVM(this, binding, (DebaLineTripInfo) getArguments().getSerializable("info"));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("发布行程");

    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_commit);
        toolbar.setOnMenuItemClickListener(item -> {
            // The listener ignores which item was clicked, so any item of the inflated menu
            // triggers commit.
            viewModel.commit();
            return false;
        });
    }
}
