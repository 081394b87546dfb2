package com.dorneto.driver.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorneto.driver.data.bean.PushInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.ui.car.trip.TripDialogActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks the server for trip pushes every few seconds while the driver is logged in. Each push opens
 * TripDialogActivity and tells the open trip screens to reload ("refresh_trip" with the trip id).
 * It stops itself once the login state is off.
 */
public class PollingService extends Service {
    private static final long PERIOD_SECONDS = 5;

    private Subscription subscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (subscription == null) {
            startPolling();
        }
        return START_NOT_STICKY;
    }

    private void startPolling() {
        CommonRepo repo = Injection.provideRepo();
        subscription = Observable.interval(0, PERIOD_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter(tick -> {
                    if (!repo.getHawkDataSource().getLoginState()) {
                        stopSelf();
                        return false;
                    }
                    return true;
                })
                // A tick that comes while the previous request is still out is dropped; a failed
                // request is skipped and the next tick tries again.
                .onBackpressureDrop()
                .flatMap(tick -> repo.pollingGetMessage().onErrorResumeNext(Observable.<Abs<PushInfo>>empty()), 1)
                .filter(abs -> abs.isSuccess() && abs.getData() != null)
                .subscribe(abs -> onPush(abs.getData()));
    }

    private void onPush(PushInfo pushInfo) {
        Intent intent = new Intent(this, TripDialogActivity.class);
        intent.putExtra("pushInfo", pushInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        RxBus.getDefault().post(new DataUpdateEvent("refresh_trip", pushInfo.getMessage()));
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }
}
