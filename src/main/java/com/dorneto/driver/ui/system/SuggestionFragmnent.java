/*
 * Complaint form: the confirm button sends the text of etContent through CommonRepo.addComplaint.
 * On success it closes this page and toasts the result message returned in the response.
 */
package com.dorneto.driver.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentSuggestionBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.util.ToastUtil;

public class SuggestionFragmnent extends BaseFragment {

    private FragmentSuggestionBinding mBinding;
    private CommonRepo commonRepo;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("投诉");
        commonRepo = Injection.provideRepo();
        // The listener is set after commonRepo is assigned, so the repository is ready when a
        // click arrives.
        mBinding.btnConfirm.setOnClickListener(v -> {
            String content = mBinding.etContent.getText().toString();
            // Empty input is rejected locally with a toast and no request is made; whitespace-only
            // text passes, since TextUtils.isEmpty checks only for null or zero length.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.INSTANCE.toast("请输入你遇到的问题");
                return;
            }

            commonRepo.addComplaint(content).compose(bindToLifecycle())
                    .subscribe(new ProgressSubscriber<Abs>((result, dialog) -> {
                        removeFragment();
                        ToastUtil.INSTANCE.toast(result.getResultMessage());
                    }, mActivity, "正在提交..."));
        });
    }
}
