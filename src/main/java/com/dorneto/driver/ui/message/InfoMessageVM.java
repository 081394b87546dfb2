/*
 * Drives the paged message list. The refresh, load-more, empty-retry and item-click commands
 * change pageNo and call initData. initData asks the repository for that page and puts the result
 * into items, pageStatus and the two busy flags. pageNo is shared state: load-more raises it
 * before the request, refresh and retry reset it to 1, and a failed later page lowers it again.
 * Page 1 replaces the list, while later pages are appended. Every request passes through the
 * fragment's bindToLifecycle transformer.
 */
package com.dorneto.driver.ui.message;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.MessageInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.databinding.FragmentInfoMessageBinding;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.List;

import rx.Subscriber;

public class InfoMessageVM implements ViewModel{
    public ObservableList<MessageInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.message, R.layout.item_info_message);
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public final ObservableBoolean isLoadingmore = new ObservableBoolean(false);
    /**
     * Set to 1 when a request is subscribed, -1 when page 1 fails, 0 when page 1 comes back empty,
     * and 2 otherwise.
     */
    public ObservableInt pageStatus = new ObservableInt();
    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int pageNo = 1;

    /**
     * Raises the page before requesting it. onError undoes this, so after pages 1 and 2 have
     * loaded, a failed page 3 leaves pageNo at 2.
     */
    public final ReplyCommand onLoadMoreCommand = new ReplyCommand<>(() -> {
        pageNo++;
        isLoadingmore.set(true);
        initData();
    });
    /**
     * Resetting to page 1 makes onNext clear items before adding the new page.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(() -> {
        isRefreshing.set(true);
        pageNo = 1;
        initData();
    });
    public final ReplyCommand onEmptyRetryCommand = new ReplyCommand<>(() -> {
        pageNo =1;
        initData();
    });

    public final ReplyItemCommand<Integer, View> onItemClickCommand =
            new ReplyItemCommand<>((position, view) -> {
                // Opens the details first, then marks the message read. Errors from marking are
                // ignored. On success, the first page is loaded again so the read state is shown.
                this.mFragment.addFragment(InfoMessageDetailsFragment.newInstance(items.get(position)));
                this.commonRepo.setMessageRead(items.get(position).getId())
                        .compose(this.mFragment.bindToLifecycle())
                        .subscribe(new Subscriber<Abs>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Abs abs) {
                        if(abs.isSuccess()){
                            pageNo = 1;
                            initData();
                        }
                    }
                });
            });

    /**
     * The fragment is used both to open the details screen and to bind requests to its lifecycle.
     */
    private InfoMessageFragment mFragment;
    private CommonRepo commonRepo;
    private FragmentInfoMessageBinding mBinding;
    public InfoMessageVM(InfoMessageFragment fragment, FragmentInfoMessageBinding binding){
        this.mFragment = fragment;
        this.commonRepo = Injection.provideRepo();
        this.mBinding = binding;
        // Called last, so mBinding is already set when onNext reaches refreshLayout.
        initData();
    }

    private void initData(){
        commonRepo.getMessageList(pageNo)
                .compose(mFragment.bindToLifecycle())
                .doOnSubscribe(()-> pageStatus.set(1))
                .subscribe(new Subscriber<List<MessageInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page shows the list again and is asked for again next
                        // time. Only a failed first page shows the error state.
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
                    public void onNext(List<MessageInfo> messageInfos) {
                        pageStatus.set(messageInfos.size() == 0 && pageNo == 1 ? 0 :2);
                        // Page 1 ends paging when it holds fewer than 10 messages; later pages end
                        // it only when empty. For example, a first page of 7 turns load-more off.
                        // Pages of 10, 10 and then 4 keep it on until a page of 0 arrives.
                        mBinding.refreshLayout.setLoadmoreFinished(pageNo == 1 ? messageInfos.size() < 10 : messageInfos.size() == 0);
                        isRefreshing.set(false);
                        isLoadingmore.set(false);
                        // Clearing only on page 1 means a refresh swaps the whole list, while
                        // load-more keeps earlier pages in front.
                        if(pageNo == 1){
                            items.clear();
                        }
                        items.addAll(messageInfos);
                    }
                });
    }
}
