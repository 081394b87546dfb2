/*
 * Shows the wallet record list under the "明细" title. The inflated layout is bound to a
 * WalletListVM, which loads the rows and handles refresh and load-more.
 */
package com.dorneto.driver.ui.user.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentWalletListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class WalletListFragment extends BaseFragment {
    /**
     * The purse id is stored under "id" and handed to WalletListVM, which keeps it but lists the
     * logged-in driver's records with no date bound.
     */
    public static WalletListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        WalletListFragment fragment = new WalletListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWalletListBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_list, container, false);
        // This expects the fragment to be created through newInstance, since getArguments() is
        // otherwise null. The view model starts its first request in its constructor, before
        // onViewCreated runs.
        mBinding.setViewModel(new WalletListVM(this,mBinding,getArguments().getString("id")));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("明细");
    }
}
