/*
 * Loads truck lines or line trips page by page and exposes them to the list layout, together with
 * refresh and load-more flags and a page status. Every path (constructor, refresh, load-more,
 * empty-retry and the reload event) sets pageNo and then calls initData. initData picks the repo
 * query by type and either replaces the items for page 1 or appends to them. The shared pageNo is
 * the only record of which page was last requested, so error handling rolls it back.
 */
package com.dorneto.driver.ui.car.truck;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;
import com.dorneto.driver.databinding.FragmentTruckLineListBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import rx.Observable;
import rx.Subscriber;

public class TruckLineListVM {
    private Observable<ListPage<TruckLineInfo>> subscribe;
    public ObservableList<TruckLineInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.lineInfo, R.layout.item_truck_line);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    /**
     * Set to 1 when a load starts with no items, and to 2 when items exist or a page arrives. It
     * becomes 0 when the first page is empty and -1 when the first page fails.
     */
    public ObservableInt pageStatus = new ObservableInt();
    private TruckLineListFragment mFragment;
    private int pageNo = 1;
    private FragmentTruckLineListBinding mBinding;
    private int type;
    private CommonRepo commonRepo;

    public TruckLineListVM(TruckLineListFragment fragment, FragmentTruckLineListBinding binding, int type) {
        mFragment = fragment;
        mBinding = binding;
        this.type = type;
        commonRepo=Injection.provideRepo();
        // Listens for the string TruckLineDetailsFragment posts after a delete and reloads from
        // the first page.
        RxBus.getDefault().toObserverable(String.class)
                .filter(t->t.equals("truce_line_add_sucess"))
                .compose(mFragment.bindToLifecycle())
                .subscribe(t->{
                    pageNo = 1;
                    initData();
                });
        // The first page is requested as soon as the view model is built, since pageNo starts at
        // 1.
        initData();
    }

    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    /**
     * Increments pageNo before loading. For example, with pages 1 and 2 shown, this requests page
     * 3, and a failure sets pageNo back to 2.
     */
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        pageNo = 1;
        initData();
    });

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) -> {
        // In mode 3, the tapped line itself is posted on RxBus as the result and this list closes.
        // Other modes open the details screen with the same type, and that type decides whether a
        // trip or a line is deleted there.
        if (type == 3) {
            RxBus.getDefault().post(items.get(position));
            mFragment.removeFragment();
        } else {
            mFragment.addFragment(TruckLineDetailsFragment.newInstance(type, items.get(position)));
        }
    });

    private void initData() {
        if (type == 1) {
            subscribe = commonRepo.findTruckLineTripsByPage(pageNo);
        } else {
            subscribe = commonRepo.findTruckLinesByPage(pageNo);
        }

        subscribe.doOnSubscribe(() -> {
              pageStatus.set(items.size() == 0 ? 1 : 2);
          }).compose(mFragment.bindToLifecycle())
                  .subscribe(new Subscriber<ListPage<TruckLineInfo>>() {
                      @Override
                      public void onCompleted() {
                      }

                      @Override
                      public void onError(Throwable e) {
                          // A failure on a later page leaves the current items and status
                          // unchanged, stops the spinners and steps back, so the next load-more
                          // asks for that page again.
                          if (pageNo == 1) {
                              pageStatus.set(-1);
                          } else {
                              pageNo--;
                          }
                          isRefreshing.set(false);
                          isLoadingmore.set(false);
                      }

                      @Override
                      public void onNext(ListPage<TruckLineInfo> listPage) {
                          pageStatus.set(listPage.getList().size() == 0 && pageNo == 1 ? 0 : 2);
                          // Disables further load-more once the server reports the last page.
                          mBinding.refreshLayout.setLoadmoreFinished(listPage.isIsLastPage());
                          isRefreshing.set(false);
                          isLoadingmore.set(false);
                          // Line results have their creation time copied into actionTime, which
                          // trips skip. Pick mode also clears isShow on each line.
                          if (type != 1) {
                              for (TruckLineInfo info : listPage.getList()) {
                                  if (type == 3) info.isShow.set(false);
                                  info.setActionTime(info.getCreateTime());
                              }
                          }
                          // Page 1 replaces the list, so a refresh or a reload after a delete does
                          // not duplicate entries. Later pages append.
                          if (pageNo == 1) items.clear();
                          items.addAll(listPage.getList());
                      }
                  });
    }
}
