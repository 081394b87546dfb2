/*
 * Shows the user's profile: it binds the locally cached UserInfo at once, then replaces it with
 * the copy fetched from the server. The RxBus string event "update_userinfo", which UserEditVM
 * posts after a successful save, makes it fetch again. The toolbar's edit menu opens
 * UserEditFragment. Both subscriptions end with the fragment lifecycle through bindToLifecycle.
 */
package com.dorneto.driver.ui.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.UserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentUserPageBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.ToastUtil;

import rx.Subscriber;

public class PersonalFragment extends BaseFragment {

    private FragmentUserPageBinding mBinding;
    private CommonRepo commonRepo;

    @Override
    protected View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_page,
                container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的主页");
        // Must be set before initData runs below and before any update event arrives, since both
        // paths use it.
        commonRepo = Injection.provideRepo();
        RxBus.getDefault()
                .toObserverable(String.class)
                .compose(bindToLifecycle())
                .filter(s -> s.equals("update_userinfo"))
                .subscribe(s -> initData());
        initData();
    }

    private void initData() {
        commonRepo.getUserInfoByRomote()
                .compose(bindToLifecycle())
                .doOnSubscribe(() -> {
                    // Runs when the remote request is subscribed, so the cached profile is on
                    // screen while the network call is pending; onNext then overwrites it.
                    mBinding.setUserInfo(commonRepo.getUserInfo());
                })
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cached profile stays bound, and only the error message is
                        // toasted.
                        ToastUtil.INSTANCE.toast(e.getMessage());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mBinding.setUserInfo(userInfo);
                    }
                });

    }

    @Override
    protected void initMenuToolbar(Toolbar toolbar) {
        super.initMenuToolbar(toolbar);
        toolbar.inflateMenu(R.menu.menu_edit);
        toolbar.setOnMenuItemClickListener(item -> {
            // The listener ignores which item was chosen, so any menu item on this toolbar opens
            // the edit page.
            addFragment(new UserEditFragment());
            return false;
        });
    }
}
