/*
 * Home screen of the truck section. It inflates its layout with a TruckVM view model, titles the
 * toolbar "首页" and embeds the truck line list in mode 1, which lists line trips. The toolbar menu
 * opens the message screen.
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
import com.dorneto.driver.databinding.FragmentTruckBinding;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.ui.main.BaseDrawerFragment;
import com.dorneto.driver.ui.message.MessageActivity;

public class TruckFragment extends BaseDrawerFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTruckBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck, container, false);
        mBinding.setViewModel(new TruckVM(this,mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("首页");
        // Mode 1 hides the list's own toolbar, so this fragment's toolbar is the only one shown
        // above the embedded list.
        getChildFragmentManager().beginTransaction().add(R.id.fl_truck_lines, TruckLineListFragment.newInstance(1)).commit();
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_message);
        toolbar.setOnMenuItemClickListener((item) -> {
            AppUtil.jumpActivity(mActivity, MessageActivity.class);
            // Any menu item opens the messages screen, since the item is never checked.
            return false;
        });
    }

    @Override
    protected void setTitleClick() {

    }


}
