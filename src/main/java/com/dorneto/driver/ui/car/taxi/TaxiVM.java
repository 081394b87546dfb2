/*
 * Runs the taxi driver's home page: a list of trips with today's order count and online time, plus
 * one button whose text is its state and which switches order listening on and off. While
 * listening, pollingOrder keeps requesting new orders and retries ten seconds after an error. For
 * each order it shows a full-screen popup and speaks its announcement. Grabbing an order stops
 * polling, ends listening on the server, reloads the list and opens TaxiTripActivity for the new
 * trip. Polling, grabbing and ending share pollingSub, timePollingSub and tripId, and the list
 * reloads on a "refresh_home_data" string event.
 */
package com.dorneto.driver.ui.car.taxi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.bean.TaxiHomeInfo;
import com.dorneto.driver.data.bean.TaxiTripPollingInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentMainBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.TimeUtil;
import com.dorneto.driver.support.util.ToastUtil;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class TaxiVM {
    private CommonRepo commonRepo;
    private TaxiFragment mFragment;
    private FragmentMainBinding mBinding;
    private Subscription pollingSub;
    private Subscription timePollingSub;
    private PopupWindow popupWindow;
    /**
     * Binds each list row through the homeInfo variable to the taxi home item layout.
     */
    public ItemView itemView = ItemView.of(BR.homeInfo, R.layout.item_home_taxi);
    public ObservableList<TripAndPassengerInfo> items = new ObservableArrayList<>();

    public ObservableField<String> onlineTime = new ObservableField<>();
    public ObservableField<String> orderCount   = new ObservableField<>();



    /**
     * Set to 1 while loading, -1 on error, 2 when trips arrive and 0 when the list is empty.
     */
    public ObservableInt pageStatus = new ObservableInt();

    /**
     * Trip id of the last grabbed order; it is empty until a grab succeeds, and while it is set
     * endBiz leaves location running.
     */
    public String tripId = "";

    /**
     * Reset on every button click and set true once a spoken order arrives; passed along with the
     * popup to the fragment's speech listener.
     */
    private boolean isOrder = false;

    private SubscriptionList subscriptionList = new SubscriptionList();

    public TaxiVM(TaxiFragment fragment, FragmentMainBinding binding) {
        this.mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();
        // Reload listener bound to the fragment lifecycle, so it ends with the fragment.
        RxBus.getDefault().toObserverable(String.class)
                .compose(mFragment.bindToLifecycle())
                .filter(s -> s.equals("refresh_home_data"))
                .subscribe(s -> {
                    initData();
                });
        initData();
    }

    private void initData() {
        // The online time text comes from locally stored data, not from the home info request.
        onlineTime.set(commonRepo.getHawkDataSource().getOnlineTimeText());
        commonRepo.getTaxiHomeInfo()
                .doOnSubscribe(() -> pageStatus.set(1))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new Subscriber<TaxiHomeInfo>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   pageStatus.set(-1);
                                   ToastUtil.INSTANCE.toast(e.getMessage());
                               }

                               @Override
                               public void onNext(TaxiHomeInfo info) {
                                   // Clearing first keeps reloads from duplicating rows. Example:
                                   // three trips give status 2 and three rows, while an empty list
                                   // sets 2 and then 0.
                                   items.clear();
                                   List<TripAndPassengerInfo> list = info.getTripAndTaxiCarInfos();

                                   pageStatus.set(2);
                                   if (list.size() == 0)
                                       pageStatus.set(0);
                                   items.addAll(list);
                                   // The day's trip count is shown as a string.
                                   orderCount.set("" + info.getTadyTripCount());
                               }
                           }
                );
    }

    /**
     * Retrying from the empty or error state simply reruns initData.
     */
    public final ReplyCommand onEmptyRetryCommand =
            new ReplyCommand(() -> initData());

    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        // The button text is the state: "听单" starts listening, "接听中" ends it, and any other text
        // does nothing.
        String label = mBinding.tvStartOrder.getText().toString();
        isOrder = false;
        if (label.equals("听单")) {
            startBiz();
        } else if (label.equals("接听中")) {
            mFragment.speak("收车了");
            endBiz();
        }
    });

    /**
     * 结束接单
     */
    private void endBiz() {
        // On success the label returns to idle and polling stops. Location is stopped only while
        // no trip has been grabbed (`tripId` empty). On failure the server message is shown.
        commonRepo.endBiz()
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((abs, dialog) -> {
                    if (!abs.isSuccess()) {
                        ToastUtil.INSTANCE.toast(abs.getResultMessage());
                        return;
                    }
                    mBinding.tvStartOrder.setText("听单");
                    if (TextUtils.isEmpty(tripId))
                        mFragment.stopLocation();
                    unsubscribe();
                }, mFragment.mActivity, "正在提交..."));
    }

    /**
     * 开始接单
     */
    private void startBiz() {
        // Spoken before the request, so it plays even if starting fails.
        mFragment.speak("开始听单了");
        commonRepo.startBiz()
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((abs, dialog) -> {
                    // Only on success does the label change, location start through the permission
                    // dispatcher, and polling begin.
                    if (abs.isSuccess()) {
                        mBinding.tvStartOrder.setText("接听中");
                        TaxiFragmentPermissionsDispatcher.showLocationWithPermissionCheck(mFragment);
                        pollingOrder();
                    } else {
                        ToastUtil.INSTANCE.toast(abs.getResultMessage());
                    }
                }, mFragment.mActivity, "正在提交..."));
    }

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((integer, view) -> {
        // The position indexes into items, and that trip's id opens the trip screen.
        toTripInfo(items.get(integer).getTrip().getTripId());
    });

    /**
     * 轮询订单
     */
    private void pollingOrder() {
        // Cancels the previous poll and any pending retry so that only one polling chain runs.
        unsubscribe();
        pollingSub = commonRepo.getPassengerTripByPolling()
                .subscribe(new Subscriber<TaxiTripPollingInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failed poll, a single timer fires after ten seconds on the io
                        // scheduler and starts a new poll.
                        timePollingSub = Observable.timer(10, TimeUnit.SECONDS)
                                .take(1)
                                .observeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> pollingOrder());
                    }

                    @Override
                    public void onNext(TaxiTripPollingInfo order) {
                        // Starts the next poll at once, so the loop continues whether or not an
                        // order came.
                        pollingOrder();
                        if (order != null) {
                            showPopupwindow(order);
                            // The popup is shown even without announcement text; in that case
                            // nothing is spoken and isOrder keeps its value.
                            if (TextUtils.isEmpty(order.getIvrContent()))
                                return;
                            mFragment.speak("点击抢单，" + order.getIvrContent());
                            isOrder = true;
                            mFragment.setSpeechSynthesizerListener(popupWindow, isOrder);
                        }
                    }
                });
    }

    /**
     * Stops the polling request and any pending retry timer; endBiz and pollingOrder both rely on
     * this.
     */
    void unsubscribe() {
        if (pollingSub != null) {
            pollingSub.unsubscribe();
        }
        if (timePollingSub != null) {
            timePollingSub.unsubscribe();
        }
    }

    /**
     * 弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showPopupwindow(TaxiTripPollingInfo order) {
        // A full-screen, focusable popup. A background drawable is set so that outside touches and
        // back presses can dismiss it. Each call replaces the `popupWindow` field; this popup's own
        // buttons act on this popup, not on one shown later over it.
        View view = LayoutInflater.from(mFragment.mActivity).inflate(R.layout.popupwindow_taxi_home, null);
        PopupWindow popupWindow = this.popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        LinearLayout llInfo = view.findViewById(R.id.ll_info);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llDialog = view.findViewById(R.id.ll_dialog);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvStartAddress = view.findViewById(R.id.tv_start_address);
        TextView tvEndAddress = view.findViewById(R.id.tv_end_address);
        TextView tvDistence = view.findViewById(R.id.tv_distence);
        // Tapping the order info grabs it, passing this popup so that this one is the one
        // dismissed.
        llInfo.setOnClickListener(v -> takeTrip(order, popupWindow));
        ivClose.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Closing also calls the fragment's stop, whereas tapping the surrounding area only
            // dismisses.
            mFragment.stop();
        });
        llDialog.setOnClickListener(v -> popupWindow.dismiss());
        tvTime.setText(TimeUtil.parseDate(order.getSubscribeDate(),"yyyy-MM-dd HH:mm"));
        tvStartAddress.setText(order.getStartAddress());
        tvEndAddress.setText(order.getEndAddress());
        //起点距离
        CityInfo cityInfo = commonRepo.getHawkDataSource().getCurrentCity();
        // Distance is measured in straight-line metres from the stored current city's coordinates
        // to the order's start point, not from the driver's position.
        LatLng startLatlng = new LatLng(cityInfo.getLat(), cityInfo.getLng());
        LatLng endLatlng = new LatLng(order.getStartLatitude(), order.getStartLongitude());
        float distance = AMapUtils.calculateLineDistance(startLatlng, endLatlng);
        // Below 1000 the float is shown in metres, otherwise divided by 1000 and shown in
        // kilometres: 850 gives "850.0米", 2350 gives "2.35公里".
        tvDistence.setText("距您" + (distance < 1000 ? distance + "米" : "" + distance / 1000 + "公里"));
        // Anchored to the order button with no gravity and zero offsets; the popup itself fills
        // the screen.
        popupWindow.showAtLocation(mBinding.tvStartOrder, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 抢单
     */
    private void takeTrip(TaxiTripPollingInfo order, PopupWindow popupWindow) {
        commonRepo.takeTrip(order.getId())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((taxiTripInfo, dialog) -> {
                    // A null result means the grab failed; the popup stays open and polling
                    // continues.
                    if (taxiTripInfo == null) {
                        ToastUtil.INSTANCE.toast("手慢了，抢单失败");
                        return;
                    }
                    // Stops polling directly; endBiz below also unsubscribes once the server
                    // confirms.
                    if (pollingSub != null) {
                        pollingSub.unsubscribe();
                    }
                    popupWindow.dismiss();
                    mBinding.tvStartOrder.setText("听单");
                    // Resets the label and ends listening before tripId is stored and the trip
                    // screen opens; location is then stopped directly.
                    endBiz();
                    mFragment.stop();
                    initData();
                    // Kept in tripId so that later endBiz calls skip stopping location.
                    tripId = taxiTripInfo.getTrip().getTripId();
                    toTripInfo(tripId);
                    mFragment.stopLocation();
                }, mFragment.mActivity, "正在抢单..."));
    }

    private void toTripInfo(String id) {
        // The trip id goes to TaxiTripActivity as the "id" extra.
        Intent intent = new Intent(mFragment.mActivity, TaxiTripActivity.class);
        intent.putExtra("id", id);
        mFragment.startActivity(intent);
    }
}
