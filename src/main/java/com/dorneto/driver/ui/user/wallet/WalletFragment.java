/*
 * Shows the driver's wallet balance, today's income and today's withdrawals, all loaded through
 * getWalletInfo. The screen reloads whenever the string "withdraw_success" is posted on RxBus,
 * which WithdrawVM does after a successful withdrawal. The withdraw button and the toolbar menu
 * both need a loaded walletInfo, because they pass its purse id to WithdrawFragment or
 * WalletListFragment.
 */
package com.dorneto.driver.ui.user.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.WalletInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentWalletBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.ToastUtil;

import rx.Subscriber;

public class WalletFragment extends BaseFragment {
    private FragmentWalletBinding mBinding;
    private CommonRepo commonRepo;
    /**
     * This is null until the first successful load. A later failed reload leaves the previous
     * value in place, because onError does not clear it.
     */
    private WalletInfo walletInfo;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("我的钱包");
        // The repo must be set before initData, which uses it immediately.
        commonRepo = Injection.provideRepo();
        initData();

        // The subscription is bound to the fragment lifecycle, so a refresh posted after this
        // screen is gone is ignored.
        RxBus.getDefault().toObserverable(String.class)
                .filter(s -> s.equals("withdraw_success"))
                .compose(bindToLifecycle())
                .subscribe(s -> initData());
        mBinding.btnWithdraw.setOnClickListener(v->{
            if (walletInfo==null){
                ToastUtil.INSTANCE.toast("获取钱包数据失败");
                return;
            }
            // An empty or non-positive balance, such as "0.00" parsed to 0.0, does not open the
            // form. It shows a toast and reloads, in case the balance has changed.
            if (TextUtils.isEmpty(walletInfo.getPurseDTO().getAccountBalance()) || Double.parseDouble(walletInfo.getPurseDTO().getAccountBalance()) <= 0){
                ToastUtil.INSTANCE.toast("钱包空啦，赶紧去赚钱吧");
                initData();
            } else {
                addFragment(WithdrawFragment.newInstance(walletInfo.getPurseDTO().getPurseId()));
            }
        });
    }

    private void initData() {
        commonRepo.getWalletInfo()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<WalletInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the balance text is reset on error. Today's figures and walletInfo
                        // keep their last values.
                        mBinding.tvMoney.setText("0.00");
                    }

                    @Override
                    public void onNext(WalletInfo walletInfo) {
                        // The result is stored so that the button and menu handlers can read the
                        // purse id.
                        WalletFragment.this.walletInfo = walletInfo;
                        mBinding.tvMoney.setText(walletInfo.getPurseDTO().getAccountBalance());
                        mBinding.tvTodayMoney.setText(walletInfo.getTodayIncome());
                        mBinding.tvTodayWithdraw.setText(walletInfo.getTodayTake());
                    }
                });
    }

    @Override
    protected void initMenuToolbar(Toolbar mToolbar) {
        super.initMenuToolbar(mToolbar);
        mToolbar.inflateMenu(R.menu.menu_wallet);
        // The listener ignores which item was clicked, so any item in menu_wallet opens the record
        // list.
        mToolbar.setOnMenuItemClickListener(item -> {
            if (walletInfo==null){
                ToastUtil.INSTANCE.toast("获取钱包数据失败");
                return false;
            }
            addFragment(WalletListFragment.newInstance(walletInfo.getPurseDTO().getPurseId()));
            return false;
        });
    }
}
