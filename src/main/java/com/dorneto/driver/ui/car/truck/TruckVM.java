/*
 * Drives the truck home screen. The constructor subscribes to plain String events on RxBus,
 * calling initData whenever the line-added key arrives, and then loads once right away. initData
 * requests the truck home info through CommonRepo, bound to the fragment lifecycle. onClick opens
 * TruckLineAddActivity.
 */
package com.dorneto.driver.ui.car.truck;

import android.content.Intent;

import com.dorneto.driver.data.bean.DibaHomeInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.databinding.FragmentTruckBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.Subscriber;

public class TruckVM {
    private CommonRepo commonRepo;
    private FragmentTruckBinding mBinding;
    private TruckFragment mFragment;

    public TruckVM(TruckFragment fragment, FragmentTruckBinding binding) {
        this.mFragment = fragment;
        this.mBinding = binding;
        this.commonRepo = Injection.provideRepo();
        // The subscription is made before the first load and bound to the fragment lifecycle, so
        // adds from TruckLineSetVM or TruckTripAddVM trigger a reload only while this fragment is
        // alive.
        RxBus.getDefault().toObserverable(String.class)
                .filter(string -> {
                    return string.equals("truce_line_add_sucess");
                })
                .compose(fragment.bindToLifecycle())
                .subscribe(string -> {
                    initData();
                });
        initData();

    }

    /**
     * Each call subscribes to a new request, so a refresh event that arrives while a load is
     * running starts another one.
     */
    private void initData() {
        commonRepo.getTruckHomeInfo()
                .compose(mFragment.bindToLifecycle())
                .subscribe(new Subscriber<Abs<DibaHomeInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Abs<DibaHomeInfo> dibaHomeInfoAbs) {

                    }
                });
    }

    /**
     * Opens TruckLineAddActivity to publish a line trip.
     */
    public ReplyCommand onClick = new ReplyCommand(() -> {
        Intent intent = new Intent(mFragment.mActivity, TruckLineAddActivity.class);
        mFragment.startActivity(intent);
    });
}
