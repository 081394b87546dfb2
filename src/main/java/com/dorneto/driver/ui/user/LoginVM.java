/*
 * Backs the password login screen. Command 0 validates the account and password, then calls the
 * repository's password login with the device id; command 1 opens the terms page. The login result
 * is routed the same way as the SMS-code login. Classification "1" is rejected; other users go to
 * car authentication, the main screen or the audit message screen, and the login activity then
 * finishes.
 */
package com.dorneto.driver.ui.user;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.R;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.support.util.DeviceUtils;
import com.dorneto.driver.support.util.RegularUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.car.CarAuthActivity;
import com.dorneto.driver.ui.car.CarAuthMsgActivity;
import com.dorneto.driver.ui.main.MainActivity;
import com.dorneto.driver.ui.system.WebViewFragment;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

public class LoginVM implements ViewModel {

    private LoginFragment mFragment;
    private CommonRepo mCommonRepo;
    public ObservableField<String> accountStr = new ObservableField<>();
    public ObservableField<String> psdStr = new ObservableField<>();

    /**
     * 0 and 1 come from the layout bindings; any other value is ignored.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        switch (integer) {
            case 0:
                toLogin();
                break;
            case 1:
                mFragment.addFragment(WebViewFragment.newInstance("http://api.rideapp.example:7070/common/clause/index", 2));
                break;
            default:
                break;
        }
    });

    public LoginVM(LoginFragment fragment) {
        mFragment = fragment;
        mCommonRepo = Injection.provideRepo();
    }

    /**
     * Checks stop at the first failure: empty account, non-mobile account, empty password, then a
     * password failing RegularUtil.isPassword. Each failure shows its own toast and sends nothing.
     */
    private void toLogin() {
        if (TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return;
        }
        if (!RegularUtil.isMobile(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.tips_input_correct_account);
            return;
        }
        if (TextUtils.isEmpty(psdStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.tips_input_psd);
            return;
        }
        if (!RegularUtil.isPassword(psdStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.input_correct_psd);
            return;
        }
        mFragment.hideKeyboard();

        mCommonRepo.loginByPwd(accountStr.get(), psdStr.get(), DeviceUtils.getUniqueId(mFragment.mActivity))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((loginInfo, loadingProgressDialog) -> {
                    // Classification "1" shows a toast and returns before finish(), so the screen
                    // stays open. Other users are routed by whether a car record exists and
                    // whether its audit status is "1".
                    if (loginInfo.getRegisterUserDTO().getUserClassify().equals("1")) {
                        ToastUtil.INSTANCE.toast("乘客端用户不能登录");
                        return;
                    } else {
                        if (loginInfo.getRegisterCarDTO() == null) {
                            enterAuthActivity();
                        } else if (loginInfo.getRegisterCarDTO().getAuditStatus().equals("1")) {
                            enterActivity(MainActivity.class, loginInfo.getRegisterUserDTO().getUserClassify());
                        } else {
                            Intent intent = new Intent(mFragment.mActivity, CarAuthMsgActivity.class);
                            intent.putExtra("id", loginInfo.getRegisterCarDTO().getCarId());
                            mFragment.startActivity(intent);
                        }
                    }
                    // Runs after any of the three routes, so the login activity closes once the
                    // next screen has been started.
                    mFragment.mActivity.finish();
                }, mFragment.mActivity, "正在登录..."));
    }

    private void enterActivity(Class<?> clazz, String type) {
        Intent intent = new Intent(mFragment.mActivity, clazz);
        intent.putExtra("classifyType", type);
        mFragment.startActivity(intent);
    }

    private void enterAuthActivity() {
        Intent intent = new Intent(mFragment.mActivity, CarAuthActivity.class);
        // An empty carId is passed because no car record exists yet.
        intent.putExtra("carId", "");
        mFragment.startActivity(intent);
    }

}
