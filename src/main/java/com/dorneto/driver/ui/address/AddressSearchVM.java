/*
 * Backs the address search screen. The result list starts as the saved search history and is
 * replaced by map POI search results. A tap on a result saves it to history, sends it over RxBus
 * and closes the screen. A search starts either from the keyboard's search action or from a city
 * picked in the city list. That city arrives as a CityInfo event and also restricts later searches
 * to it.
 */
package com.dorneto.driver.ui.address;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentAddressSearchBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.support.widget.loading.LoadingProgressDialog;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class AddressSearchVM {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableList<PoiItem> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.addressInfo, R.layout.item_address_search);
    /**
     * The index comes from the list binding. The tapped item is stored in history, posted under
     * the "insurance_address_search" key for any listener, and then the host activity closes.
     */
    public ReplyCommand<Integer> onItemClick = new ReplyCommand<>(integer->{
        this.commonRepo.getHawkDataSource().saveSearchCity(items.get(integer));
        RxBus.getDefault().post(new DataUpdateEvent("insurance_address_search",items.get(integer)));
        this.mFragment.mActivity.finish();
    });

    private CommonRepo commonRepo;
    private AddressSearchFragment mFragment;
    /**
     * Reset to 0 by every search, so only the first page of results is requested.
     */
    private int currentPage;
    private LoadingProgressDialog loadingProgressDialog;
    private String city;
    public PoiSearch poiSearch;

    public AddressSearchVM(AddressSearchFragment mFragment, FragmentAddressSearchBinding binding, String city) {
        this.mFragment = mFragment;
        this.city = city;
        commonRepo = Injection.provideRepo();
        // Seeds the list with stored history so it shows something before the first search.
        items.addAll(commonRepo.getHawkDataSource().getSearchCities());
        // The subscription ends with the fragment's lifecycle. On a city pick it re-runs the
        // search for the current text, or for a fixed default keyword when the field is empty.
        RxBus.getDefault().toObserverable(CityInfo.class)
                .compose(mFragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityInfo->{
                    binding.tvCity.setText(cityInfo.getName());
                    this.city = cityInfo.getName();
                    searchPoi(TextUtils.isEmpty(content.get()) ? "餐馆" : content.get());
                });

        binding.etAddrSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if(TextUtils.isEmpty(content.get())){
                    ToastUtil.INSTANCE.toast("请输入内容");
                    // An empty query shows a toast and starts no search; returning false leaves
                    // the key event to the default handling.
                    return false;
                }
                mFragment.hideKeyboard();
                searchPoi(content.get());
            }
            return false;
        });

    }

    /**
     * Runs an asynchronous POI search, restricted to this.city when that is non-empty. Example:
     * city "X" and keyword "k" give Query("k", "", "X") with page size 40 and page 0. The loading
     * dialog is built once and reused; it is shown here and dismissed in either callback.
     */
    public void searchPoi(String content){
        if(loadingProgressDialog == null) loadingProgressDialog = new LoadingProgressDialog(mFragment.mActivity);
        loadingProgressDialog.show("正在搜索...");
        currentPage = 0;
        PoiSearch.Query query;
        if(!TextUtils.isEmpty(city)){
            query = new PoiSearch.Query(content,"",city);
        }else {
            query = new PoiSearch.Query(content,"");
        }
        query.setPageSize(40);
        query.setPageNum(currentPage);
        poiSearch = new PoiSearch(mFragment.mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                loadingProgressDialog.dismiss();
                Logger.e(rCode+" pio检索错误码");
                // Only result code 1000 replaces the list; with any other code the previous items,
                // whether history or earlier results, stay visible.
                if (rCode == 1000) {
                    items.clear();
                    items.addAll(result.getPois());
                }
            }
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                loadingProgressDialog.dismiss();
                Logger.object(poiItem);
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
