/*
 * Shows one message in detail. newInstance puts a MessageInfo into the fragment's arguments under
 * the key "info", and initBinding reads it back and hands it to the data-binding layout. The
 * toolbar title is set once the view exists.
 */
package com.dorneto.driver.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.MessageInfo;
import com.dorneto.driver.databinding.FragmentMessageDetailsBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class InfoMessageDetailsFragment extends BaseFragment {
    /**
     * Create this fragment through this factory so its arguments carry the message. initBinding
     * expects the "info" entry and casts it back to MessageInfo.
     */
    public static InfoMessageDetailsFragment newInstance(MessageInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        InfoMessageDetailsFragment fragment = new InfoMessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMessageDetailsBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_details, container, false);
        MessageInfo info = (MessageInfo) getArguments().getSerializable("info");
        mBinding.setInfo(info);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(R.string.message_details);
    }
}
