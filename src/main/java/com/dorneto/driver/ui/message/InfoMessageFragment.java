/*
 * Hosts the message list. initBinding inflates the list layout and gives it an InfoMessageVM built
 * from this fragment and the binding, which starts loading the first page at once. onViewCreated
 * then sets the toolbar title.
 */
package com.dorneto.driver.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentInfoMessageBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class InfoMessageFragment extends BaseFragment {
    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInfoMessageBinding mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_info_message,container,false);
        // The view model keeps the binding so it can reach refreshLayout when pages arrive.
        mBinding.setViewModel(new InfoMessageVM(this,mBinding));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(R.string.my_message);
    }
}
