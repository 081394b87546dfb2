/*
 * Loads the dictionary entries for one key from the repository and exposes them to data binding,
 * together with a page status: 1 while loading, 0 when the result is empty, 2 when it has entries,
 * and -1 on error. The constructor starts the first load, and the retry command repeats it.
 * Tapping a row posts the key and that row's description on the event bus, then closes the hosting
 * fragment.
 */
package com.dorneto.driver.ui.common;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DictInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentListBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class ListVM {

  public ObservableList<DictInfo> items = new ObservableArrayList<>();

  public ItemView itemView = ItemView.of(BR.dictInfo, R.layout.item_text);

  /**
   * Holds 0 until the first subscription sets it; only initData changes it afterwards.
   */
  public ObservableInt pageStatus = new ObservableInt();

  private ListFragment mFragment;
  private String name;
  private CommonRepo commonRepo;
  private FragmentListBinding mBinding;

  public ListVM(FragmentListBinding binding, ListFragment fragment, String name) {
    this.mBinding = binding;
    this.name = name;
    this.mFragment = fragment;
    commonRepo = Injection.provideRepo();
    initData();
  }

  public final ReplyCommand onEmptyRetryCommand = new ReplyCommand<>(this::initData);

  public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) -> {
    // Posts the key with the chosen entry's description, so a subscriber for that key can receive
    // the choice. The position indexes items as displayed.
    RxBus.getDefault().post(new DataUpdateEvent(name, items.get(position).getDescr()));
    mFragment.removeFragment();
  });

  private void initData() {
    // bindToLifecycle ties the request to the fragment, so results are dropped once that lifecycle
    // ends.
    commonRepo.getDictList(name)
        .compose(mFragment.bindToLifecycle())
        .doOnSubscribe(() -> pageStatus.set(1))
        .subscribe(new Subscriber<List<DictInfo>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            pageStatus.set(-1);
          }

          @Override
          public void onNext(List<DictInfo> dictInfos) {
            pageStatus.set(dictInfos.size() == 0 ? 0 : 2);
            // Clearing first makes a retry replace the earlier results rather than add to them.
            items.clear();
            items.addAll(dictInfos);
          }
        });
  }
}
