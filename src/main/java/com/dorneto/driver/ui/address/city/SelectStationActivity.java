/*
 * Runs a three-page picker in a ViewPager: province, then city, then the level below. A pick on
 * page 0 or 1 arrives as a "select_station" RxBus event, is stored in selectPro or selectCity, and
 * moves the pager one page on. The page change then loads that pick's children into the new page.
 * At creation, page 0 gets the list for the fixed id "100000".
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.ActivitySelectStationBinding;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.ui.adapter.StationPagerAdapter;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectStationActivity extends BaseActivity {
    private ActivitySelectStationBinding mBinding;
    private SelectStationVM viewModel;
    private StationPagerAdapter adapter;
    private AreaTypeInfo selectCity;
    private AreaTypeInfo selectPro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_station);
        viewModel = new SelectStationVM(this,mBinding);
        mBinding.setViewModel(viewModel);
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().contains("select_station"))
                .subscribe(dataUpdateEvent -> {
                    String key = dataUpdateEvent.getKey();
                    // The page index is the key's last character. For example, "select_station1"
                    // gives pos 1, so selectCity is set and the pager moves to page 2.
                    int pos = Integer.parseInt(key.substring(key.length() - 1,key.length()));
                    // A new province (page 0) clears the city picked under the previous one.
                    if (pos == 0) {
                        selectPro = (AreaTypeInfo) dataUpdateEvent.getValue();
                        selectCity = null;
                    } else {
                        selectCity = (AreaTypeInfo) dataUpdateEvent.getValue();
                    }
                    // Moving the pager fires onPageSelected, which updates the labels and loads
                    // the children of the new pick.
                    mBinding.viewPager.setCurrentItem(pos+1);
                });
        mBinding.viewNull.setOnClickListener(v -> finish());
        // Requested before the adapter exists. The result is delivered through the main thread's
        // queue, so it arrives after onCreate has set the adapter.
        readDataByType("100000");
        initAdapter();
    }

    private void initAdapter(){
        if(adapter == null){
            // The intent's "type" extra, 0 when absent, is handed to the pager adapter.
            adapter = new StationPagerAdapter(this,getSupportFragmentManager(),getIntent().getIntExtra("type",0));
        }
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                viewModel.position.set(position);
                // A page opens once the level before it is picked; until then the pager steps back.
                AreaTypeInfo parent = position == 2 ? selectCity : selectPro;
                if (parent == null) {
                    if (position != 0) {
                        mBinding.viewPager.setCurrentItem(position - 1);
                    }
                    return;
                }
                // On page 0 or 1 the province name is shown and both lower labels are reset; on
                // page 2 the city name is shown and only the last label is reset.
                switch (position){
                    case 0:case 1:
                        viewModel.proStr.set(selectPro.getName());
                        viewModel.cityStr.set("选择市");
                        viewModel.areaStr.set("选择区");
                        break;
                    case 2:
                        viewModel.areaStr.set("选择区");
                        viewModel.cityStr.set(selectCity.getName());
                        break;
                }
                // Page 0 keeps its first-level list. Page 1 reloads the picked province's
                // children and page 2 the picked city's.
                if(position != 0){
                    readDataByType(parent.getId());
                }
            }
        });
    }

    /**
     * Loads the child list for the given id on an IO thread and delivers it on the main thread.
     */
    private void readDataByType(String id){
        Injection.provideRepo()
                .getAreaTypeList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<AreaTypeInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<AreaTypeInfo> list) {
                        // The list goes to the page that is current when the response arrives.
                        StationListFragment fragment = (StationListFragment) adapter.getItem(mBinding.viewPager.getCurrentItem());
                        fragment.setDataList(list);
                    }
                });
    }
}
