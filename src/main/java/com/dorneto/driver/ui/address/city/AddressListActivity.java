/*
 * Lets the user pick a city from a list sorted by pinyin. Cities load from CommonRepo on an IO
 * thread, are sorted, and are shown through SortAdapter, with a letter side bar for jumping to a
 * section. Pressing search in the field filters the list by name or pinyin. A tapped item is
 * posted on RxBus, where AddressSearchVM listens for CityInfo, and the activity then closes.
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CityInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.ActivityAddressListBinding;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {
    private ActivityAddressListBinding mBinding;
    private SideBar sideBar;
    private TextView mTvDialog;
    private SortAdapter adapter;
    private ListView sortListView;
    private List<CityInfo> sourceDateList = new ArrayList<>();
    private List<CityInfo> searchDateList = new ArrayList<>();
    private CommonRepo commonRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        mBinding.setViewModel(new AddressListVM(this));
        // initView must run first because initData uses sortListView, and commonRepo must be set
        // before initData because readData reads it.
        initView();
        commonRepo = Injection.provideRepo();
        if (sourceDateList.size() == 0) {
            initData();
        }
        mBinding.etCity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String inputStr = mBinding.etCity.getText().toString();
                // An empty query restores the full list instead of filtering.
                if (TextUtils.isEmpty(inputStr)) {
                    adapter.setData(sourceDateList);
                    return false;
                }
                hideKeyboard();
                searchDateList.clear();
                for (CityInfo info : sourceDateList) {
                    // A city matches when its name contains the input, or when its pinyin contains
                    // the input ignoring case. For example, the input "bei" matches a city whose
                    // pinyin is "BEIJING".
                    if (info.getName().contains(inputStr) || info.getPinyin().toLowerCase().contains(inputStr.toLowerCase())) {
                        searchDateList.add(info);
                    }
                    adapter.setData(searchDateList);
                }
            }
            return false;
        });
    }


    private void initView() {
        sideBar = mBinding.sidrbar;
        mTvDialog = mBinding.dialog;
        sideBar.setTextView(mTvDialog);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Looks up the list position for the touched letter; -1 means the adapter has no
            // section for it, so the list does not scroll.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        });
        sortListView = mBinding.countryLvcountry;

    }

    private void initData() {
        adapter = new SortAdapter(this);
        sortListView.setAdapter(adapter);
        readData();
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            // Posts the adapter's item at the tapped position on RxBus before closing.
            RxBus.getDefault().post(adapter.getItem(position));
            finish();
        });
    }

    private void readData() {
        commonRepo.getCites().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> list) {
                        setData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    private void setData(List<CityInfo> list){
        // An empty result is ignored and the current list stays as it is. Otherwise the incoming
        // list is sorted in place and then copied into sourceDateList, which the search filter
        // reads.
        if(list.size() > 0){
            Collections.sort(list, pinyinComparat);
            sourceDateList.clear();
            sourceDateList.addAll(list);
            adapter.setData(sourceDateList);
        }
    }

    /**
     * Orders cities by pinyin, with "@" first, "#" last and equal pinyin comparing as 0. For
     * example, "@" against "A" gives -1 and "#" against "Z" gives 1. "B" against "A" falls through
     * to compareTo and gives a positive value.
     */
    private Comparator<CityInfo> pinyinComparat = (lhs, rhs) -> {
        if (lhs.getPinyin().equals(rhs.getPinyin())) {
            return 0;
        } else if (lhs.getPinyin().equals("@")
                || rhs.getPinyin().equals("#")) {
            return -1;
        } else if (lhs.getPinyin().equals("#")
                || rhs.getPinyin().equals("@")) {
            return 1;
        } else {
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }
    };
}
