/*
 * Drives the paged taxi trip list in the same way as the message list. The refresh, load-more and
 * empty-retry commands adjust pageNo and call initData, whose subscriber merges each ListPage into
 * items, pageStatus and the busy flags. Unlike the message list, the end of paging comes from the
 * server's last-page flag, and tapping a trip opens TaxiTripActivity. pageNo stays one-based here
 * and is converted only when the request is made.
 */
package com.dorneto.driver.ui.order;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TripAndPassengerInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;
import com.dorneto.driver.databinding.FragmentOrderListBinding;
import com.dorneto.driver.ui.car.taxi.TaxiTripActivity;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import rx.Subscriber;

public class TaxiOrderListVM {
    public ObservableList<TripAndPassengerInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.tripInfo, R.layout.item_trip);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    /**
     * Reset to 0 at the start of each initData and set to 1 once subscribed. It then becomes -1
     * for a failed page 1, 0 for an empty page 1, and 2 otherwise.
     */
    public ObservableInt pageStatus = new ObservableInt();
    private int pageNo = 1;
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });
    /**
     * pageNo rises before the request. A failure lowers it again, so the same page is requested on
     * the next load-more.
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
    /**
     * The clicked trip's id is passed to TaxiTripActivity as the "id" extra, and the activity is
     * started from the fragment.
     */
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) ->{
        TripAndPassengerInfo item = items.get(position);
        Intent intent = new Intent(this.mFragment.mActivity, TaxiTripActivity.class);
        intent.putExtra("id", item.getTrip().getTripId());
        this.mFragment.startActivity(intent);
    });

    private CommonRepo commonRepo;
    private TaxiOrderListFragment mFragment;
    private FragmentOrderListBinding mBinding;
    /**
     * The fields are set before initData because onNext uses mBinding and the request uses
     * mFragment.
     */
    public TaxiOrderListVM(TaxiOrderListFragment fragment, FragmentOrderListBinding binding){
        mFragment = fragment;
        mBinding = binding;
        commonRepo = Injection.provideRepo();
        initData();
    }

    /**
     * Requests server page pageNo - 1, so pageNo 3 asks for page 2. The subscriber uses pageNo to
     * decide whether to replace or append.
     */
    private void initData(){
        pageStatus.set(0);
        // the server counts pages from 0
        commonRepo.getTaxiTripList(pageNo - 1)
                .doOnSubscribe(()->pageStatus.set(1))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new Subscriber<ListPage<TripAndPassengerInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page shows the current items again and is asked for
                        // again next time. Only a failed first page shows the error state.
                        if(pageNo == 1){
                            pageStatus.set(-1);
                        } else {
                            pageNo--;
                            pageStatus.set(2);
                        }
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(ListPage<TripAndPassengerInfo> tripAndPassengerInfoListPage) {
                        pageStatus.set(tripAndPassengerInfoListPage.getList().size() == 0 && pageNo == 1 ? 0 :2);
                        // Only the server's last-page flag stops load-more, however many trips the
                        // page held.
                        mBinding.refreshLayout.setLoadmoreFinished(tripAndPassengerInfoListPage.isIsLastPage());
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Page 1 replaces the list, so a refresh drops the trips from earlier
                        // pages.
                        if(pageNo == 1){
                            items.clear();
                        }
                        items.addAll(tripAndPassengerInfoListPage.getList());
                    }
                });
    }
}
