/*
 * Runs a two-step password reset that is bound to the layout through observable fields and
 * commands. In step one, a code request starts a countdown on the code button, and confirming
 * requires a non-empty code before isStepOne flips to false. In step two, the new password is
 * validated twice. The stored phone number, the code and the password are then sent to the
 * repository. On success, the session is logged out, open activities are finished and the login
 * screen is opened.
 */
package com.dorneto.driver.ui.user;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.R;
import com.dorneto.driver.app.App;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentFindPwdBinding;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.support.util.RegularUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPwdVM {
    private FindPwdFragment mFragment;
    private FragmentFindPwdBinding mBinding;
    private CommonRepo commonRepo;
    /**
     * The raw number is loaded once in the constructor and is what setPwd sends; the phone field
     * only shows a masked copy.
     */
    private String phoneNum;

    /**
     * Starts true and is only ever set to false, so going back to step one needs a new view model.
     */
    public ObservableBoolean isStepOne = new ObservableBoolean(true);
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * False from the moment a countdown subscribes until it completes.
     */
    public ObservableBoolean isCodeEnable = new ObservableBoolean(true);
    public ObservableField<String> pwd = new ObservableField<>();
    public ObservableField<String> pwdConfirm = new ObservableField<>();

    public ReplyCommand onCodeClick = new ReplyCommand<>(this::getCode);

    /**
     * Step one only checks that a code was typed. The code reaches the server only when it is sent
     * along with the new password in step two.
     */
    public ReplyCommand onConfirmClick = new ReplyCommand<>(() -> {
        if (isStepOne.get()) {
            if (TextUtils.isEmpty(code.get())) {
                ToastUtil.INSTANCE.toast("请输入验证码");
                return;
            }
            isStepOne.set(false);
            mBinding.btnCommit.setText("确认修改");
        } else {
            if (TextUtils.isEmpty(pwd.get())) {
                ToastUtil.INSTANCE.toast("请输入新密码");
                return;
            }
            if (!RegularUtil.isPassword(pwd.get())) {
                ToastUtil.INSTANCE.toast(R.string.input_correct_psd);
                return;
            }
            if (TextUtils.isEmpty(pwdConfirm.get())) {
                ToastUtil.INSTANCE.toast("请输入确认新密码");
                return;
            }
            // Checks run in order: empty, format, empty confirmation, match. Only the first
            // failure's toast is shown, and nothing is sent.
            if (!pwd.get().equals(pwdConfirm.get())) {
                ToastUtil.INSTANCE.toast("请输入一致的新密码");
                return;
            }

            commonRepo.setPwd(phoneNum, code.get(), pwd.get())
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((o, loadingProgressDialog) -> {
                        // On a failed result the server's message is shown, and the user stays on
                        // step two to retry.
                        if (!o.isSuccess()) {
                            ToastUtil.INSTANCE.toast(o.getResultMessage());
                            return;
                        }
                        // Logout and closing all activities happen before the login screen is
                        // started.
                        commonRepo.logout();
                        App.finishAll();
                        AppUtil.jumpActivity(mFragment.mActivity, LoginActivity.class);
                    }, mFragment.mActivity, "正在修改..."));
        }
    });

    public FindPwdVM(FindPwdFragment fragment, FragmentFindPwdBinding binding) {
        mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();
        phoneNum = commonRepo.getHawkDataSource().getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            // Keeps the first three and last three characters around a fixed five stars, e.g.
            // 13812345678 becomes 138*****678. The number is expected to have at least three
            // characters.
            phone.set(phoneNum.substring(0, 3) +
                    "*****" +
                    phoneNum.substring(phoneNum.length() - 3, phoneNum.length()));
        }
    }


    private void getCode() {
        // The code is requested for the phone in the repository's user info, not for phoneNum.
        // After a successful reply the countdown starts, and any returned string pre-fills the
        // code field.
        commonRepo.getSmsCode(commonRepo.getUserInfo().getPhone(), "ChanagePassworld")
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((s, loadingProgressDialog) -> {
                    countDown();
                    code.set(TextUtils.isEmpty(s) ? "" : s);
                }, mFragment.mActivity, "正在发送..."));
    }


    private void countDown() {
        // interval emits 0, 1, 2 and so on, one per second. take(59) keeps 0 to 58, and the map
        // turns them into 60 down to 2. The button therefore shows 60 after the first second and
        // completes about 59 seconds after starting.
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
                        mBinding.btnGetCode.setText("再次发送");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mBinding.btnGetCode.setText("再次发送(" + aLong + ")");
                    }
                });
    }
}
