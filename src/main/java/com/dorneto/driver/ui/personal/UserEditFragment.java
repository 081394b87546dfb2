/*
 * Hosts the profile edit form. The view model is built with the binding when the view is inflated.
 * The toolbar's commit item calls its commit, and the image picker's result is passed back to it
 * as the new avatar.
 */
package com.dorneto.driver.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentUserEditBinding;
import com.dorneto.driver.support.base.BaseFragment;

import java.util.ArrayList;

public class UserEditFragment extends BaseFragment {
    private UserEditVM viewModel;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentUserEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_edit,
                container, false);
        // Created here, not in onViewCreated, so it exists before the toolbar listener or an
        // activity result can use it.
        viewModel = new UserEditVM(this, binding);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("编辑资料");
    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_commit);

        toolbar.setOnMenuItemClickListener(item -> {
            viewModel.commit();
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one UserEditVM.picAvitar starts the picker with; cancelled and
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            ArrayList<String> returnList = data.getStringArrayListExtra("select_img_from_glance");
            // Only the first selected image path is used, matching the single-image limit the
            // picker was started with.
            viewModel.setAvatar(returnList.get(0));
        }
    }
}
