/*
 * Hosts the withdrawal form under the "提现" title. The purse id saved by newInstance is passed to
 * WithdrawVM, which does the validating and submitting.
 */
package com.dorneto.driver.ui.user.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentWithdrawBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class WithdrawFragment extends BaseFragment {
    /**
     * The purse id is stored under "purseId", the same key that initBinding reads back.
     */
    public static BaseFragment newInstance(String purseId) {
        Bundle args = new Bundle();
        args.putString("purseId", purseId);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWithdrawBinding withdrawBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false);
        // A new view model is created each time the view is inflated. It depends on the arguments
        // set by newInstance.
        withdrawBinding.setViewModel(new WithdrawVM(this, getArguments().getString("purseId")));
        return withdrawBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("提现");
    }
}
