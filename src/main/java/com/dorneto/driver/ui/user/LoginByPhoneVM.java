/*
 * Backs the SMS-code login screen. One integer command dispatches the taps: 0 requests a code for
 * the typed number, 1 logs in with the number and code, and 2 opens the terms page. A successful
 * code request starts a countdown that disables the code button and writes its text through the
 * fragment. A successful login is routed by user classification and car audit status to one of
 * three screens, after which the login activity closes.
 */
package com.dorneto.driver.ui.user;

import android.content.Intent;
import android.databinding.ObservableBoolean;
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
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginByPhoneVM implements ViewModel {

    private LoginByPhoneFragment mFragment;
    private CommonRepo mCommonRepo;
    public ObservableField<String> accountStr = new ObservableField<>();
    public ObservableField<String> codeStr = new ObservableField<>();
    public ObservableBoolean isCodeEnable = new ObservableBoolean(true);

    /**
     * The integers come from the layout bindings, and values other than 0 to 2 are ignored.
     * Passing type 2 makes WebViewFragment use its second title.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        switch (integer) {
            case 0:         getCode();      break;
            case 1:         toLogin();      break;
            case 2:         mFragment.addFragment(WebViewFragment.newInstance("http://api.rideapp.example:7070/common/clause/index", 2)); break;
            default:
                break;
        }
    });

    public LoginByPhoneVM(LoginByPhoneFragment fragment) {
        mFragment = fragment;
        mCommonRepo = Injection.provideRepo();
    }

    private void getCode() {
        // verPhone returns true when the number is invalid, so this returns early after verPhone's
        // toast.
        if (verPhone()) return;
        mCommonRepo.getSmsCode(accountStr.get(), "Login")
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((s, loadingProgressDialog) -> {
                    countDown();
                    // A non-empty reply pre-fills the code field; an empty or null reply leaves it
                    // empty.
                    codeStr.set(TextUtils.isEmpty(s) ? "" : s);
                }, mFragment.mActivity, "正在发送..."));
    }


    private void countDown() {
        // Emissions 0 to 58 map to 60 down to 2, one per second. When the sequence completes, the
        // button is re-enabled and shows the plain resend text.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(59)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(() -> isCodeEnable.set(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        isCodeEnable.set(true);
                        mFragment.setCodeState("再次发送");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mFragment.setCodeState("再次发送(" + aLong + ")");
                    }
                });
    }



    /**
     * The result is inverted: true means the number is missing or not a mobile number and a toast
     * was shown, while false means it passed. Emptiness is checked before format, so each case
     * gets its own message.
     */
    private boolean verPhone() {
        if (TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return true;
        }
        if (!RegularUtil.isMobile(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.tips_input_correct_account);
            return true;
        }
        return false;
    }

    private void toLogin() {
        if (TextUtils.isEmpty(accountStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_account);
            return;
        }
        // Only emptiness is checked here. The number's format is checked by verPhone when a code
        // is requested, not on login.
        if (TextUtils.isEmpty(codeStr.get())) {
            ToastUtil.INSTANCE.toast(R.string.hint_input_code);
            return;
        }
        mFragment.hideKeyboard();

        // The device's unique id is sent along with the number and code.
        mCommonRepo.loginByCode(accountStr.get(), codeStr.get(), DeviceUtils.getUniqueId(mFragment.mActivity))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((loginInfo, loadingProgressDialog) -> {
                    // Classification "1" is rejected with a toast, and the return skips finish(),
                    // so the user stays here. Otherwise, a missing car record opens car
                    // authentication, audit status "1" opens the main screen, and any other status
                    // opens the audit message screen for that car id.
                    if (loginInfo.getRegisterUserDTO().getUserClassify().equals("1")) {
                        ToastUtil.INSTANCE.toast("乘客端用户不能登录");
                        return;
                    } else {
                        if (loginInfo.getRegisterCarDTO() == null) {
                            enterAuthActivity();
                        } else if (loginInfo.getRegisterCarDTO().getAuditStatus().equals("1")) {
                            enterActivity(MainActivity.class,loginInfo.getRegisterUserDTO().getUserClassify());
                        } else {
                            Intent intent = new Intent(mFragment.mActivity, CarAuthMsgActivity.class);
                            intent.putExtra("id", loginInfo.getRegisterCarDTO().getCarId());
                            mFragment.startActivity(intent);
                        }
                    }
                    // Reached on every path except the rejected one, so the login activity closes
                    // once the next screen has been started.
                    mFragment.mActivity.finish();
                }, mFragment.mActivity, "正在登录..."));
    }

    /**
     * classifyType carries the user classification string to the started screen.
     */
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
