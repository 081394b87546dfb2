/*
 * Complaint history page: it inflates the list layout, binds a SuggestionListVM whose constructor
 * requests the first page at once, then titles the toolbar.
 */
package com.dorneto.driver.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentSuggestionListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class SuggestionListFragmnent extends BaseFragment {

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentSuggestionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion_list,
                container, false);
        // The view model needs this fragment for lifecycle binding and the binding for the refresh
        // layout, so both are passed in.
        binding.setViewModel(new SuggestionListVM(this, binding));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("历史投诉");
    }
}
