/*
 * Shows a drawer screen whose layout is inflated with data binding and driven by a DibaVM built
 * over that binding. The toolbar gets a message menu that opens MessageActivity. Each time the
 * fragment becomes visible to the user, the view model's initData is called again to reload its
 * content.
 */
package com.dorneto.driver.ui.car.diba;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentDibaBinding;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.ui.main.BaseDrawerFragment;
import com.dorneto.driver.ui.message.MessageActivity;

public class DibaFragment extends BaseDrawerFragment {
    private DibaVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDibaBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diba, container, false);
        // viewModel is assigned only here, and setUserVisibleHint reads it whenever a visible hint
        // of true arrives.
        viewModel = new DibaVM(this, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("首页");

    }

    @Override
    protected void setTitleClick() {

    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_message);
        toolbar.setOnMenuItemClickListener(item -> {
            AppUtil.jumpActivity(mActivity, MessageActivity.class);
            // The listener ignores which item was clicked, so any item of the inflated menu opens
            // MessageActivity.
            return false;
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            viewModel.initData();
        }
    }
}
