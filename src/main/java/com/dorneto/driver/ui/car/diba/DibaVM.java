/*
 * Drives the home list of line trips: it loads the home summary, shows today's trip count and
 * fills the list. Pull-to-refresh, load-more, retry and an RxBus string event all call the same
 * loader. pageNo only chooses whether a reply replaces or appends rows, and which empty or error
 * state is shown. The add button opens DibaTripActivity. Tapping a row opens
 * DibaTripDetailsActivity with that row's line trip id as the "id" extra.
 */
package com.dorneto.driver.ui.car.diba;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaHomeInfo;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentDibaBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class DibaVM {
  
  private DibaFragment mFragment;
  
  private FragmentDibaBinding mBinding;
  //和数据绑定的行程列表
  public ObservableList<DibaTripAndPeopleInfo> items = new ObservableArrayList<>();
  public ItemView itemView = ItemView.of(BR.dibaTripInfo, R.layout.item_diba_trip);
  public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
  public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
  /**
   * Set on subscribe to 1 when the list is empty and 2 otherwise. A reply then sets 0 for an empty
   * first page and 2 otherwise; an error on page 1 sets -1.
   */
  public ObservableInt pageStatus = new ObservableInt();
  
  private int pageNo = 1;
  //diba首页是否设置了固定的diba线路
  private boolean isAddLine;
  //刷新和加载
  public final ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
    isRefreshing.set(true);
    pageNo = 1;
    initData();
  });
  /**
   * Raising pageNo above 1 makes the next reply append rows instead of replacing them.
   */
  public final ReplyCommand onLoadMoreCommand = new ReplyCommand<>(() -> {
    pageNo++;
    isLoadingmore.set(true);
    initData();
  });
  public final ReplyCommand onEmptyRetryCommand = new ReplyCommand<>(() -> {
    pageNo = 1;
    initData();
  });
  private CommonRepo commonRepo;
  
  public DibaVM(DibaFragment fragment, FragmentDibaBinding binding) {
    this.mFragment = fragment;
    this.mBinding = binding;
    commonRepo = Injection.provideRepo();
    // Either string event resets to page 1, so the reply replaces the list rather than adding to
    // it.
    RxBus.getDefault().toObserverable(String.class)
        .filter(s -> s.equals("diba_line_add_sucess")
            || s.equals("diba_trip_add_sucess"))
        .compose(mFragment.bindToLifecycle())
        .subscribe(s -> {
          pageNo = 1;
          initData();
        });//添加或关闭后，刷新列表
    initData();
  }
  
  /**
   * getHomeInfo takes no page number. pageNo only decides whether results replace or append.
   */
  void initData() {
    commonRepo.getHomeInfo()
        .doOnSubscribe(
            () -> pageStatus.set(items.size() == 0 ? 1 : 2))
        .compose(mFragment.bindToLifecycle())
        .subscribe(new Subscriber<DibaHomeInfo>() {
          @Override public void onCompleted() {
          }
          
          @Override public void onError(Throwable e) {
            // An error after page 1 keeps the rows already shown; both spinners are cleared in
            // either case.
            if (pageNo == 1) pageStatus.set(-1);
            isRefreshing.set(false);
            isLoadingmore.set(false);
          }
          
          @Override public void onNext(DibaHomeInfo homeInfo) {
            // Concatenating with "" passes the count to setText as text rather than as an int.
            mBinding.tvTime.setText("" + homeInfo.getTadyTripCount());
            isAddLine = homeInfo.getDebaLineCount() > 0;
            List<DibaTripAndPeopleInfo> infos = homeInfo.getDebaLineTripAndPassengerTripDTOS();
            // Example: pageNo 1 with zero rows gives 0; pageNo 1 with three rows, or any later
            // page, gives 2.
            pageStatus.set(infos.size() == 0 && pageNo == 1 ? 0 : 2);
            // The reply holds every row (getHomeInfo takes no page), so there is nothing more to load.
            mBinding.refreshLayout.setLoadmoreFinished(true);
            isRefreshing.set(false);
            isLoadingmore.set(false);
            // Page 1 replaces the list; any later page appends to it.
            if (pageNo == 1) items.clear();
            items.addAll(infos);
          }
        });
  }
  
  public ReplyCommand onClick = new ReplyCommand<>(() -> {
    Intent intent=new Intent(mFragment.mActivity, DibaTripActivity.class);
    mFragment.startActivity(intent);
  });
  
  public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) -> {
    Intent intent=new Intent(mFragment.mActivity, DibaTripDetailsActivity.class);
    // The row's line trip id travels as the "id" extra.
    intent.putExtra("id",items.get(position).getDebaLineTripDTO().getLineTripId());
    mFragment.startActivity(intent);
  });
  
  
}
