/*
 * Row clicks route to password change, complaint, about or logout, and the first two require a
 * login. The stored login flag is read at construction for the layout and again on every click.
 * Navigation therefore follows the current state even if it changed while this page stayed open.
 */
package com.dorneto.driver.ui.system;

import android.databinding.ObservableBoolean;

import com.dorneto.driver.R;
import com.dorneto.driver.app.App;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentSettingBinding;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.support.widget.impl.CustomOnClick;
import com.dorneto.driver.ui.common.dialog.CustomConfirmDialog;
import com.dorneto.driver.ui.user.FindPwdFragment;
import com.dorneto.driver.ui.user.LoginActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Backs the settings list. It exposes the login flag to the layout, keeps the stored
 * location-sharing flag, and handles row clicks.
 */
public class SettingVM {
    public ObservableBoolean isShare = new ObservableBoolean();
    public ObservableBoolean isLogin = new ObservableBoolean();
    private CommonRepo commonRepo;
    private SettingFragment mFragment;
    /**
     * Working copy of the stored login flag; refreshed at the start of each click, unlike isLogin,
     * which is set only in the constructor.
     */
    private boolean loginState;

    public SettingVM(SettingFragment fragment, FragmentSettingBinding binding) {
        this.mFragment = fragment;
        commonRepo = Injection.provideRepo();
        loginState = commonRepo.getHawkDataSource().getLoginState();
        isLogin.set(loginState);
        isShare.set(commonRepo.getHawkDataSource().isShareLocation());
    }

    public final ReplyCommand<Integer> onClick = new ReplyCommand<>((position -> {
        // Re-read here because the user may log in or out after this view model is built, for
        // example through the login screen opened below.
        loginState = commonRepo.getHawkDataSource().getLoginState();
        switch (position) {
            case 0:
                if (loginState) {
                    mFragment.addFragment(new FindPwdFragment());
                } else {
                    // Positions 0 and 1 share this path: without a login the user gets a toast and
                    // the login screen instead of the requested page.
                    ToastUtil.INSTANCE.toast(mFragment.getResources().getString(R.string.user_no_login));
                    AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
                }
                break;
            case 1:
                if (loginState) {
                    mFragment.addFragment(new SuggestionFragmnent());
                } else {
                    ToastUtil.INSTANCE.toast(mFragment.getResources().getString(R.string.user_no_login));
                    AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
                }
                break;
            case 2:
                mFragment.addFragment(new AboutUsFragment());
                break;
            case 3:
                logout();
                break;
        }
    }));

    private void logout() {
        new CustomConfirmDialog(mFragment.mActivity, "是否退出登录？", new CustomOnClick() {

            @Override
            public void onClick(Object object) {
                // Clears the session first, then asks every activity to finish through
                // App.finishAll, and only then starts the login screen.
                commonRepo.logout();
                App.finishAll();
                AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
            }
        }).show();
    }
}
