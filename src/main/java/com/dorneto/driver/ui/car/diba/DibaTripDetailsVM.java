/*
 * Loads one line trip and its passengers by id and shows them through the binding. It also lets
 * the driver advance the trip, confirm a passenger's payment, dial a passenger or cancel the trip.
 * Every server reply, from the first load or from an action, goes through setData. setData
 * refreshes the bound info, the passenger list, the fragment menu and the confirm button together,
 * so the screen state comes from one reply at a time. A DataUpdateEvent keyed "refresh_trip" whose
 * value equals this id reloads the screen. All requests are bound to the fragment lifecycle.
 */
package com.dorneto.driver.ui.car.diba;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.net.Uri;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentDibaTripDetailsBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import rx.Observable;
import rx.Subscriber;

public class DibaTripDetailsVM {
  
  private DibaTripDetailsFragment mFragment;
  
  private FragmentDibaTripDetailsBinding mBinding;
  /**
   * Line trip id given by the caller; it is used both for loading and for matching refresh events.
   */
  private String id;
  //和数据绑定的乘车人列表
  public DibaTripAndPeopleInfo dibaTripAndPeopleInfo;
  /**
   * Cleared and refilled from the reply's own passenger list in setData. Row clicks look
   * passengers up by position in dibaTripAndPeopleInfo, which works only because both lists keep
   * the same order.
   */
  public ObservableList<TripAndPassengerInfo> items = new ObservableArrayList<>();
  public ItemView itemView =
      ItemView.of(BR.passengerInfo, R.layout.item_diba_passenger);
  /**
   * Set to 1 when a load is subscribed, 2 after a reply is applied and -1 when a load fails.
   */
  public ObservableInt pageStatus = new ObservableInt();
  /**
   * Runs the same load that the constructor starts.
   */
  public final ReplyCommand onEmptyRetryCommand = new ReplyCommand<>(() -> {
    initData();
  });
  private CommonRepo commonRepo;
  
  public DibaTripDetailsVM(DibaTripDetailsFragment fragment, FragmentDibaTripDetailsBinding binding,
      String id) {
    this.mFragment = fragment;
    this.id = id;
    this.mBinding = binding;
    commonRepo = Injection.provideRepo();
    // Both filters must pass, so a "refresh_trip" event posted for a different trip id is ignored.
    // The subscription ends with the fragment lifecycle.
    RxBus.getDefault().toObserverable(DataUpdateEvent.class)
        .compose(mFragment.bindToLifecycle())
        .filter(event -> event.getKey().equals("refresh_trip"))
        .filter(event -> event.getValue().equals(id))
        .subscribe(event -> initData());
    initData();
  }
  
  /**
   * Fetches the trip by id and hands each reply to setData. Nothing is cleared beforehand, so a
   * failed reload sets pageStatus to -1 but leaves the last data and dibaTripAndPeopleInfo in
   * place.
   */
  void initData() {
    commonRepo.getDibaLineTrip(id)
        .compose(mFragment.bindToLifecycle())
        .doOnSubscribe(() -> pageStatus.set(1))
        .subscribe(new Subscriber<DibaTripAndPeopleInfo>() {
          @Override public void onCompleted() {
          }
          
          @Override public void onError(Throwable e) {
            pageStatus.set(-1);
          }
          
          @Override public void onNext(DibaTripAndPeopleInfo dibaTripAndPeopleInfo) {
            setData(dibaTripAndPeopleInfo);
          }
        });
  }
  
  private void setData(DibaTripAndPeopleInfo dibaTripAndPeopleInfo) {
    dibaTripAndPeopleInfo.setShow(false);
    mBinding.setInfo(dibaTripAndPeopleInfo);
    pageStatus.set(2);
    items.clear();
    items.addAll(dibaTripAndPeopleInfo.getTripAndPassengerInfoDTOS());
    // Stored after binding so that the click commands and isError act on the newest reply.
    this.dibaTripAndPeopleInfo = dibaTripAndPeopleInfo;
    mFragment.setMenu(dibaTripAndPeopleInfo);
    //diba状态,0:已取消1:待出发2:已出发/待到达3:已到达4:完成
    String status = dibaTripAndPeopleInfo.getDebaLineTripDTO().getStatus();
    // The button is visible for every status except "0", "3" and "4", and its text is always
    // "已到达".
    boolean isVisible = !(status.equals("0") || status.equals(
        "3") || status.equals("4"));
    if (isVisible) {
      mBinding.btnConfirm.setVisibility(View.VISIBLE);
      mBinding.btnConfirm.setText("已到达");
    }
    else {
      mBinding.btnConfirm.setVisibility(View.GONE);
    }
  }
  
  /**
   * Guards every action. While no reply has been stored, for example before the first load or
   * after only failed loads, it shows a toast and returns true.
   */
  private boolean isError() {
    if (dibaTripAndPeopleInfo == null) {
      ToastUtil.INSTANCE.toast("获取数据失败");
      return true;
    }
    else {
      return false;
    }
  }
  
  //已到达按钮
  public ReplyCommand onClick = new ReplyCommand<>(() -> {
    if (isError()) return;
    Observable<DibaTripAndPeopleInfo> observable;
    // Status "2" sends arrival; any other status reaching here starts the trip instead. For
    // example, with status "1" the visible button labelled 已到达 calls startTripDiba.
    if (dibaTripAndPeopleInfo.getDebaLineTripDTO().getStatus().equals("2")) {
      observable = commonRepo.setDibaArrive(dibaTripAndPeopleInfo.getDebaLineTripDTO().getLineTripId());
    }
    else {
      observable = commonRepo.startTripDiba(dibaTripAndPeopleInfo.getDebaLineTripDTO().getLineTripId());
    }
    // The reply to either request goes through setData, which recomputes the button from the new
    // status.
    observable.compose(mFragment.bindToLifecycle())
        .subscribe(new ProgressSubscriber<>((dibaTripAndPeopleInfo, loadingProgressDialog) -> {
          setData(dibaTripAndPeopleInfo);
        }, mFragment.mActivity, "正在提交..."));
  });
  //电话和收款点击监听
  public final ReplyItemCommand<Integer, View> onChildClickCommand =
      new ReplyItemCommand<>((position, v) -> {
        // Each run of this command for a row sets fresh call and pay listeners on that row's
        // views. These listeners capture the passenger found at the clicked position.
        TripAndPassengerInfo info = dibaTripAndPeopleInfo.getTripAndPassengerInfoDTOS().get(position);
        v.findViewById(R.id.tv_call).setOnClickListener(view -> {
          Intent intent = new Intent(Intent.ACTION_DIAL);
          // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
          // call.
          Uri data = Uri.parse("tel:" + info.getPassengerUserInfo().getPhone());
          intent.setData(data);
          mFragment.startActivity(intent);
        });
        v.findViewById(R.id.tv_pay).setOnClickListener(view -> {
          // Confirms payment for this passenger's trip within the line trip; the returned trip
          // replaces the screen state.
          commonRepo.confirmPayDiba(dibaTripAndPeopleInfo.getDebaLineTripDTO().getLineTripId(),
              info.getTrip().getTripId())
              .compose(mFragment.bindToLifecycle())
              .subscribe(new ProgressSubscriber<>((dibaTripAndPeopleInfo, loadingProgressDialog) -> {
                setData(dibaTripAndPeopleInfo);
              }, mFragment.mActivity, "正在提交..."));
        });
      });
  
  /**
   * 关闭拼车
   **/
  public void setMenuClick() {
    // Only status "1" cancels; for any other status this method does nothing.
    if (isError()) return;
    if (dibaTripAndPeopleInfo.getDebaLineTripDTO().getStatus().equals("1")) {
      commonRepo.cancelDibaLine(dibaTripAndPeopleInfo.getDebaLineTripDTO().getLineTripId())
          .compose(mFragment.bindToLifecycle())
          .subscribe(new ProgressSubscriber<>((dibaTripAndPeopleInfo, loadingProgressDialog) -> {
                setData(dibaTripAndPeopleInfo);
            // DibaVM listens for this string and reloads its list from page 1.
            RxBus.getDefault().post("diba_trip_add_sucess");//diba列表刷新
              }, mFragment.mActivity, "正在提交..."));
    }
    
  }
  
}
