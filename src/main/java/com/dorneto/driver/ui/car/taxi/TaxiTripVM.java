/*
 * Drives the screen for one taxi trip, picked by the id given at construction. initData loads the
 * trip and its passenger, binds them, places map markers and sets the menu from the trip status.
 * For status "1" or "2" it also asks for location permission. Button codes from onClick lead to
 * navigation dialogs, arrival and payment requests, and each success replaces the cached
 * tripAndPassengerInfo and rebinds the view. An event-bus subscription reloads the trip on a
 * matching refresh event, and uploadLocation follows each driver position upload with a fetch of
 * the passenger position. destory ends the three stored subscriptions.
 */
package com.dorneto.driver.ui.car.taxi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.NaviPara;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripInfo;
import com.dorneto.driver.data.bean.PassengerLocInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.ActivityTaxiTripBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.support.widget.dialog.BottomDialog;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class TaxiTripVM {

    private CommonRepo commonRepo;
    /**
     * Trip id from construction; used to load, cancel and upload location, and to filter refresh
     * events.
     */
    private String id;
    private TaxiTripActivity mActivity;
    private ActivityTaxiTripBinding mBinding;
    private Subscription subscriptionInfo;
    private Subscription subscriptionRxBus;
    private Subscription driverLocation;

    /**
     * Latest trip-and-passenger data; null until the first load succeeds, which is why onClick and
     * cancelTrip check it first.
     */
    public TripAndPassengerInfo tripAndPassengerInfo;

    public TaxiTripVM(TaxiTripActivity mActivity, ActivityTaxiTripBinding mBinding, final String id) {
        this.commonRepo = Injection.provideRepo();
        this.id = id;
        this.mActivity = mActivity;
        this.mBinding = mBinding;

        // Reloads only for a DataUpdateEvent whose key is "refresh_trip" and whose value equals
        // this trip's id, so refreshes for other trips are ignored. This subscription is not bound
        // to the activity lifecycle, which is why destory ends it.
        subscriptionRxBus = RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().equals("refresh_trip"))
                .filter(dataUpdateEvent -> dataUpdateEvent.getValue().equals(id))
                .subscribe(dataUpdateEvent -> initData());
        // The first load starts only after the event listener is in place.
        initData();
    }

    void initData() {
        // ProgressSubscriber takes the activity and a loading message; its callback receives the
        // result and a dialog argument.
        subscriptionInfo = commonRepo.getPassengerTripInfo(id)
                .subscribe(new ProgressSubscriber<>((tripAndPassengerInfo, dialog) -> {
                            this.tripAndPassengerInfo = tripAndPassengerInfo;
                            mBinding.setInfo(tripAndPassengerInfo);
                            // Markers are placed only here, not after arrival or payment
                            // responses.
                            mActivity.setMarker(tripAndPassengerInfo);
                            mActivity.setMenu(tripAndPassengerInfo.getTrip().getStatus());
                            // Status is compared as a string; only "1" and "2" start the location
                            // permission flow through the dispatcher.
                            if (tripAndPassengerInfo.getTrip().getStatus().equals("1") || tripAndPassengerInfo.getTrip().getStatus().equals("2")) {
                                TaxiTripActivityPermissionsDispatcher.showLocationWithPermissionCheck(mActivity);
                            }
                        },
                        mActivity, "正在加载..."));
    }

    /**
     * Codes: 0 runs the permission-checked action, 1 opens the start/end navigation chooser, 2
     * reports arrival at the start, 3 requests payment, and any other code does nothing. Before
     * the first successful load, every code only shows a toast.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        if (tripAndPassengerInfo == null) {
            ToastUtil.INSTANCE.toast("数据获取失败,请在行程列表中查看");
            return;
        }
        switch (integer) {
            case 0:
                TaxiTripActivityPermissionsDispatcher.showPermissionWithPermissionCheck(mActivity);
                break;
            case 1:
                showDialog();
                break;
            case 2:
                setArriveStart();
                break;
            case 3:
                setArrived();
                break;
        }
    });

    private void setArriveStart() {
        // Both the trip and its trip id must be present; otherwise a toast is shown and no request
        // is sent.
        if (tripAndPassengerInfo.getTrip() == null) {
            ToastUtil.INSTANCE.toast("数据获取失败");
            return;
        }
        if (TextUtils.isEmpty(tripAndPassengerInfo.getTrip().getTripId())) {
            ToastUtil.INSTANCE.toast("数据获取失败");
            return;
        }
        // Bound to the activity lifecycle; the response is a new trip-and-passenger object that
        // replaces the cached one.
        commonRepo.setTaxiArrive(tripAndPassengerInfo.getTrip().getTripId())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((tripAndPassengerInfo, dialog) -> {
                    TaxiTripVM.this.tripAndPassengerInfo = tripAndPassengerInfo;
                    mBinding.setInfo(tripAndPassengerInfo);
                    mActivity.setMenu(tripAndPassengerInfo.getTrip().getStatus());
                }, mActivity, "正在提交..."));
    }

    /**
     * Two-button bottom sheet: start passes flag 1 and end passes flag 2 to showMapList, and the
     * sheet closes after either.
     */
    private void showDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_trip_location, null);
        Dialog dialog = new BottomDialog(mActivity, view);
        Button btnStart = view.findViewById(R.id.btn_start);
        Button btnEnd = view.findViewById(R.id.btn_end);
        btnStart.setOnClickListener(v -> {
            showMapList(1);
            dialog.dismiss();
        });
        btnEnd.setOnClickListener(v -> {
            showMapList(2);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 地图列表
     */
    @SuppressLint("InflateParams")
    private void showMapList(final int flag) {
        View gdView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_trip_map, null);
        Dialog dialog = new BottomDialog(mActivity, gdView);
        Button btnGd = gdView.findViewById(R.id.btn_gd);
        Button btnBd = gdView.findViewById(R.id.btn_bd);
        Button btnTx = gdView.findViewById(R.id.btn_tx);
        // The trip is read once when the list opens, and all three button handlers use this
        // snapshot.
        DibaTripInfo info = tripAndPassengerInfo.getTrip();
        btnGd.setOnClickListener(v -> {
            toGdMap(flag, info);
            dialog.dismiss();
        });
        btnBd.setOnClickListener(v -> {
            // A true result means the map app is not installed, so the list stays open for another
            // choice.
            if (toBdMap(flag, info)) return;
            dialog.dismiss();
        });
        btnTx.setOnClickListener(v -> {
            if (toTxMap(flag, info)) return;
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 腾讯地图
     */
    private boolean toTxMap(int flag, DibaTripInfo info) {
        // Checks for the app by package name; when it is absent this returns true so the caller
        // keeps its dialog open.
        if (!AppUtil.isInstalled(mActivity, "com.tencent.map")) {
            ToastUtil.INSTANCE.toast("您的手机未安装腾讯地图");
            return true;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("qqmap://map/routeplan?type=drive");
        builder.append("&to=").append(info.getEndAddress());
        builder.append("&tocoord=");
        // flag 1 picks the start coordinates and any other value picks the end ones, written as
        // latitude,longitude; the destination name is always the end address.
        builder.append(flag == 1 ? info.getStartLatitude() : info.getEndLatitude()).append(",");
        builder.append(flag == 1 ? info.getStartLongitude() : info.getEndLongitude());
        // The app's own package name is sent as the referer.
        builder.append("&referer=").append(AppUtil.getPackageInfo(mActivity).packageName);
        String url = builder.toString();
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
        return false;
    }

    /**
     * 百度地图
     */
    private boolean toBdMap(int flag, DibaTripInfo info) {
        if (!AppUtil.isInstalled(mActivity, "com.baidu.BaiduMap")) {
            ToastUtil.INSTANCE.toast("您的手机未安装百度地图");
            return true;
        }
        StringBuilder bdPoint = new StringBuilder();
        // Same flag rule as the other map routes: flag 1 gives the start point, anything else the
        // end point, as latitude,longitude.
        bdPoint.append("baidumap://map/navi?location=");
        bdPoint.append(flag == 1 ? info.getStartLatitude() : info.getEndLatitude()).append(",");
        bdPoint.append(flag == 1 ? info.getStartLongitude() : info.getEndLongitude());
        Intent intent = new Intent();
        intent.setData(Uri.parse(bdPoint.toString()));
        mActivity.startActivity(intent);
        return false;
    }

    /**
     * 高德地图
     */
    private void toGdMap(int flag, DibaTripInfo info) {
        // Uses the map SDK bundled with the app rather than a URI, and makes no install check.
        NaviPara naviPara = new NaviPara();
        naviPara.setNaviStyle(NaviPara.DRIVING_DEFAULT);
        // Coordinates are stored as strings and parsed with Double.parseDouble; flag 1 selects the
        // start point, otherwise the end point.
        naviPara.setTargetPoint(new LatLng(Double.parseDouble(flag == 1 ? info.getStartLatitude() : info.getEndLatitude()), Double.parseDouble(flag == 1 ? info.getStartLongitude() : info.getEndLongitude())));
        try {
            AMapUtils.openAMapNavi(naviPara, mActivity);
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.e(e.getErrorMessage());
            ToastUtil.INSTANCE.toast(e.getErrorMessage());
        }
    }

    private void setArrived() {
        toGetMoney();
    }

    private void toGetMoney() {
        // Sends the fixed arguments "4" and "0" with the trip id, relying on onClick's non-null
        // check of tripAndPassengerInfo. The response replaces the cache and refreshes the binding
        // and menu.
        commonRepo.confirmPayTaxi(tripAndPassengerInfo.getTrip().getTripId(), "4", "0")
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((tripAndPassengerInfo, dialog) -> {
                    TaxiTripVM.this.tripAndPassengerInfo = tripAndPassengerInfo;
                    mBinding.setInfo(tripAndPassengerInfo);
                    mActivity.setMenu(tripAndPassengerInfo.getTrip().getStatus());
                }, mActivity, "正在提交..."));
    }

    void uploadLocation(double latitude, double longitude) {
        // Ends any upload-and-fetch chain still running, so only the latest position is handled.
        if (driverLocation != null) {
            driverLocation.unsubscribe();
        }
        // Uploads first, then flatMaps to the passenger location request, so the passenger
        // position is fetched only after each upload succeeds.
        driverLocation = commonRepo.uploadLocation(latitude, longitude, 0, id)
                .compose(mActivity.bindToLifecycle())
                .flatMap(abs -> commonRepo.getPassengerLocation(id))
                .subscribe(new Subscriber<PassengerLocInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the passenger marker keeps its last position.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PassengerLocInfo passengerLocInfo) {
                        // A null result leaves the marker unchanged.
                        if (passengerLocInfo != null) {
                            mActivity.setPassengerMarker(passengerLocInfo.getLatitude(), passengerLocInfo.getLongitude(), R.mipmap.ic_my_location);
                        }
                    }
                });
    }

    /**
     * Cancelling is only possible in status "1" or "2". In any other status the call does nothing.
     * Before a trip has loaded it only says so, and a successful cancel reloads the trip.
     */
    public void cancelTrip() {
        if (tripAndPassengerInfo == null) {
            ToastUtil.INSTANCE.toast("数据获取失败,请在行程列表中查看");
            return;
        }
        String status = tripAndPassengerInfo.getTrip().getStatus();
        if (status.equals("1") || status.equals("2")) {
            // Cancels by the id given at construction; on success initData reloads, which also
            // updates the menu for the new status.
            commonRepo.cancelTaxiTrip(id)
                    .compose(mActivity.bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((abs, dialog) -> initData(), mActivity, "正在取消..."));
        }
    }


    /**
     * Ends the stored load, event-bus and location subscriptions; requests bound with
     * bindToLifecycle are not tracked here.
     */
    void destory() {
        if (subscriptionInfo != null) {
            subscriptionInfo.unsubscribe();
        }
        if (subscriptionRxBus != null) {
            subscriptionRxBus.unsubscribe();
        }
        if (driverLocation != null) {
            driverLocation.unsubscribe();
        }
    }
}
