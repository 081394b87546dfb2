/*
 * Holds the paged wallet record list for data binding. The three commands all reset or advance
 * pageNo and then call initData. initData then updates items, the refresh and load-more flags,
 * pageStatus and the refresh layout's "no more" state from the response.
 */
package com.dorneto.driver.ui.user.wallet;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.WalletInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentWalletListBinding;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class WalletListVM {
    public ObservableList<WalletInfo> items = new ObservableArrayList<>();
    /**
     * Each WalletInfo row is bound to item_wallet through the moneyInfo binding variable.
     */
    public ItemView itemView = ItemView.of(BR.moneyInfo, R.layout.item_wallet);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    // page status: 1 loading, -1 error, 0 empty, 2 content
    public ObservableInt pageStatus = new ObservableInt();
    /**
     * This is the 1-based page of the request in flight. The commands change it before calling
     * initData, and onError rolls back a failed load-more.
     */
    private int pageNo = 1;
    private WalletListFragment mFragment;
    private FragmentWalletListBinding mBinding;
    private CommonRepo commonRepo;
    private String id;

    public WalletListVM(WalletListFragment mFragment, FragmentWalletListBinding mBinding, String id) {
        this.mFragment = mFragment;
        this.mBinding = mBinding;
        this.id = id;
        this.commonRepo = Injection.provideRepo();
        initData();
    }

    /**
     * A refresh goes back to page 1, so onNext replaces the list instead of appending to it.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });
    /**
     * The page number is advanced before the request. For example, after page 2 the request asks
     * for page 3.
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
     * Item clicks are accepted but do nothing.
     */
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {

    });

    private void initData() {
        commonRepo.getWalletRecordList("","",pageNo)
                .compose(mFragment.bindToLifecycle())
                .doOnSubscribe(() -> pageStatus.set(1))
                .subscribe(new Subscriber<List<WalletInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only a failed first page shows the error state. A failed later page
                        // shows the rows already loaded again and is asked for again next time.
                        if (pageNo == 1)
                            pageStatus.set(-1);
                        else {
                            pageNo--;
                            pageStatus.set(2);
                        }
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                    }

                    @Override
                    public void onNext(List<WalletInfo> walletInfos) {
                        // An empty first page gives status 0. For example, page 3 returning 0 rows
                        // still gives status 2 and keeps the rows already shown.
                        pageStatus.set(walletInfos.size() == 0 && pageNo == 1 ? 0 : 2);
                        // On page 1, fewer than 10 rows, for example 7, means there is no more to
                        // load. On later pages, only an empty page stops load-more, so a short
                        // page of 4 still allows one more request.
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? walletInfos.size() < 10 : walletInfos.size() == 0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNo == 1)
                            items.clear();
                        items.addAll(walletInfos);
                    }
                });
    }
}
