/*
 * Paged complaint list view model. Refresh and retry reset to page 1, and load-more advances
 * pageNo before requesting. initData fetches pageNo, replacing items for page 1 and appending
 * otherwise. Each response updates pageStatus, the two loading flags and the refresh layout's
 * load-more-finished flag.
 */
package com.dorneto.driver.ui.system;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.ComplaintInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentSuggestionListBinding;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class SuggestionListVM {
    public ObservableList<ComplaintInfo> items = new ObservableArrayList<>();
    /**
     * Binds each ComplaintInfo to the layout variable suggestionInfo in item_suggestion.
     */
    public ItemView itemView = ItemView.of(BR.suggestionInfo, R.layout.item_suggestion);
    public final ObservableField<Boolean> isRefreshing = new ObservableField<>(false);
    public final ObservableField<Boolean> isLoadingmore = new ObservableField<>(false);
    public ObservableInt pageStatus = new ObservableInt();

    private int pageNo = 1;
    private SuggestionListFragmnent mFragmnent;
    private FragmentSuggestionListBinding mBinding;
    private CommonRepo commonRepo;

    public SuggestionListVM(SuggestionListFragmnent mFragmnent, FragmentSuggestionListBinding mBinding) {
        this.mFragmnent = mFragmnent;
        this.mBinding = mBinding;
        commonRepo = Injection.provideRepo();
        initData();
    }

    private void initData() {
        commonRepo.getComplaintList(pageNo)
                .doOnSubscribe(() -> pageStatus.set(1))
                .compose(mFragmnent.bindToLifecycle())
                .subscribe(new Subscriber<List<ComplaintInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page shows the list again and is asked for again next
                        // time. Only a failed first page shows the error state.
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
                    public void onNext(List<ComplaintInfo> list) {
                        // 0 only when the first page comes back empty; any other response,
                        // including an empty later page, gives 2, so the existing items stay
                        // visible.
                        pageStatus.set((list.size() == 0 && pageNo == 1) ? 0 : 2);
                        // On page 1, fewer than 10 items ends paging, for example 7. A later page
                        // ends it only when empty, so page 3 with 4 items still allows one more
                        // request.
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? list.size() < 10 : list.size() == 0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Cleared only for page 1, inside onNext, so the old list stays on screen
                        // until the refresh result is in.
                        if (pageNo == 1)
                            items.clear();
                        items.addAll(list);
                    }
                });
    }

    public final ReplyCommand onRefreshCommand = new ReplyCommand(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });

    public final ReplyCommand onLoadMoreCommand = new ReplyCommand(() -> {
        // Advanced before initData because the request reads pageNo; for example, after page 2 has
        // loaded this asks for page 3.
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });

    /**
     * 分页加载空页面点击
     */
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand(() -> {
        // Same reset as refresh, but without setting isRefreshing, so no refresh indicator is
        // turned on.
        pageNo = 1;
        initData();
    });

    /**
     * Item点击事件
     */
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, view) -> {

    });
}
