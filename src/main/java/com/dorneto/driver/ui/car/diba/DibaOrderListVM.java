/*
 * Backs a paged trip list. The refresh, load-more and empty-retry commands each set pageNo before
 * calling initData, which fetches that page from the repository. A page-1 response replaces items
 * and a later page is appended; either way pageStatus and both loading flags are updated, and the
 * refresh layout is told from isIsLastPage whether loading more is finished. Tapping a row opens
 * DibaTripDetailsFragment for that row's line trip id. Every path reads the shared pageNo, so a
 * command must set it before initData runs.
 */
package com.dorneto.driver.ui.car.diba;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ListPage;
import com.dorneto.driver.databinding.FragmentDibaOrderListBinding;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import rx.Subscriber;

public class DibaOrderListVM {
    public ObservableList<DibaTripAndPeopleInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.info, R.layout.item_diba_order);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);//刷新的状态
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);//加载的状态
    /**
     * Values set below: 1 while a load starts on an empty list, 2 when content exists or a later
     * page loads, 0 for an empty first page, and -1 for a failed first page.
     */
    public ObservableInt pageStatus = new ObservableInt();//页面状态

    private DibaOrderListFragment mFragment;
    private FragmentDibaOrderListBinding mBinding;
    private CommonRepo commonRepo;
    private int pageNo = 1;

    public DibaOrderListVM(DibaOrderListFragment fragment, FragmentDibaOrderListBinding binding) {
        mFragment = fragment;
        commonRepo = Injection.provideRepo();
        mBinding = binding;
        // The first page loads as soon as the view model is built, with pageNo still 1.
        initData();
    }

    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    /**
     * 初始化数据
     */
    private void initData() {
        commonRepo.getDibaTripList(pageNo)
                .doOnSubscribe(() -> pageStatus.set(items.size() == 0 ? 1 : 2))
                .compose(mFragment.bindToLifecycle())
                .subscribe(new Subscriber<Abs<ListPage<DibaTripAndPeopleInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed first page switches to the error state. A failed later
                        // page keeps the items already shown and is asked for again next time.
                        if (pageNo == 1) {
                            pageStatus.set(-1);
                        } else {
                            pageNo--;
                        }
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(Abs<ListPage<DibaTripAndPeopleInfo>> abs) {
                        // Example: an empty list on page 1 gives 0, while an empty list on page 3
                        // gives 2, so the items already loaded stay shown.
                        pageStatus.set(abs.getData().getList().size() == 0 && pageNo == 1 ? 0 : 2);
                        mBinding.refreshLayout.setLoadmoreFinished(abs.getData().isIsLastPage());
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        if (pageNo == 1) {
                            items.clear();
                        }
                        items.addAll(abs.getData().getList());
                    }
                });
    }

    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        // Unlike refresh, this does not set isRefreshing, so only the doOnSubscribe status marks
        // the retry as loading.
        pageNo = 1;
        initData();
    });

    /**
     * item点击事件
     */
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((integer, view) -> {
        // integer is the tapped position in items; the id passed on comes from that item's line
        // trip object.
        mFragment.addFragment(DibaTripDetailsFragment.newInstance(items.get(integer).getDebaLineTripDTO().getLineTripId()));
    });

}
