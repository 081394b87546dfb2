/*
 * Holds the two-way bound withdrawal form and submits it. The bank is picked in a ListFragment
 * opened with "bank_type", and the choice comes back as a DataUpdateEvent with the same key, which
 * fills bankName. commit checks the fields in a fixed order and shows only the first problem it
 * finds. A valid form becomes a WalletInfo that is sent through withdraw with a progress dialog.
 * On success the code posts "withdraw_success" so that WalletFragment reloads, then closes this
 * form.
 */
package com.dorneto.driver.ui.user.wallet;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.data.bean.WalletInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.RegularUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.common.ListFragment;
import com.kelin.mvvmlight.command.ReplyCommand;

public class WithdrawVM {
    public ObservableField<String> money = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> bankDetailsName = new ObservableField<>();
    public ObservableField<String> cardId = new ObservableField<>();
    public ObservableField<String> realName = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    private WithdrawFragment mFragment;
    private CommonRepo commonRepo;
    private String purseId;

    public WithdrawVM(WithdrawFragment mFragment, String purseId) {
        this.mFragment = mFragment;
        this.purseId = purseId;
        this.commonRepo = Injection.provideRepo();
        // The listener is bound to the fragment lifecycle and assumes that the event value for
        // "bank_type" is a String.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(mFragment.bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().equals("bank_type"))
                .subscribe(dataUpdateEvent -> bankName.set((String) dataUpdateEvent.getValue()));
    }

    /**
     * Click code 0 opens the bank picker and code 1 submits. Any other code is ignored.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        switch (integer) {
            case 0:
                mFragment.addFragment(ListFragment.newInstance("bank_type"));
                break;
            case 1:
                commit();
                break;
        }
    });

    private void commit() {
        // Only the first failing check is shown. For example, with both the amount and the card
        // number empty, only the amount prompt appears. The card number and phone must also pass
        // RegularUtil's format checks.
        if (TextUtils.isEmpty(money.get()))
            ToastUtil.INSTANCE.toast("请输入提现金额");
        else if (TextUtils.isEmpty(bankName.get()))
            ToastUtil.INSTANCE.toast("请选择所在银行");
        else if (TextUtils.isEmpty(bankDetailsName.get()))
            ToastUtil.INSTANCE.toast("请输入开户行名称");
        else if (TextUtils.isEmpty(cardId.get()))
            ToastUtil.INSTANCE.toast("请输入卡号");
        else if (!RegularUtil.isBankNumber(cardId.get()))
            ToastUtil.INSTANCE.toast("请输入15~19位银行卡号");
        else if (TextUtils.isEmpty(realName.get()))
            ToastUtil.INSTANCE.toast("请输入真实姓名");
        else if (TextUtils.isEmpty(phone.get()))
            ToastUtil.INSTANCE.toast("请输入银行预留手机号");
        else if (!RegularUtil.isMobile(phone.get()))
            ToastUtil.INSTANCE.toast("请输入11位手机号");
        else {
            // The request carries the form values together with the purse id received from
            // WalletFragment.
            WalletInfo walletInfo = new WalletInfo();
            walletInfo.setBankCardNo(cardId.get());
            walletInfo.setBankName(bankName.get());
            walletInfo.setYourBankName(bankDetailsName.get());
            walletInfo.setMoney(money.get());
            walletInfo.setPhone(phone.get());
            walletInfo.setPurseId(purseId);
            walletInfo.setUserName(realName.get());
            commonRepo.withdraw(walletInfo)
                    .compose(mFragment.bindToLifecycle())
                    .subscribe(new ProgressSubscriber((result, loadingProgressDialog) -> {
                        ToastUtil.INSTANCE.toast("提现已提交，请耐心等待");
                        RxBus.getDefault().post("withdraw_success");
                        mFragment.removeFragment();
                    }, mFragment.mActivity, "正在提现..."));
        }
    }
}
