/*
 * Hosts a selectable list. newInstance stores the list key under the "name" argument, and
 * initBinding inflates the layout and hands that key to a ListVM bound as the view model.
 * onViewCreated then sets the toolbar title once the base setup has run.
 */
package com.dorneto.driver.ui.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentListBinding;
import com.dorneto.driver.support.base.BaseFragment;

public class ListFragment extends BaseFragment {

  public static ListFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("name", type);
    ListFragment fragment = new ListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
    // Relies on the fragment having been created through newInstance, which puts in place the key
    // that the view model loads.
    ListVM viewModel = new ListVM(binding, this, getArguments().getString("name"));
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolbar("请选择");
  }
}
