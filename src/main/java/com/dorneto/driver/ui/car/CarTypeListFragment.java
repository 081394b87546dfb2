/*
 * Lets the user pick a car brand and then a model. Brands are fetched from the repository, sorted
 * by their py key, and shown in a ListView with a SideBar letter index. Tapping a brand fills the
 * bound model list. Tapping a model posts the brand and model, joined as one string, under
 * "select_car_type" and closes the fragment; CarRegisterVM sets its model field from that key.
 */
package com.dorneto.driver.ui.car;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.bean.RealmString;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentCarTypeListBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.view.SideBar;
import com.dorneto.driver.ui.adapter.CarTypeAdapter;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择品牌型号
 */

public class CarTypeListFragment extends BaseFragment {
    private ListView sortListView;
    private SideBar sideBar;
    private TextView mTvDialog;
    private CarTypeAdapter adapter;
    private CommonRepo commonRepo;
    private FragmentCarTypeListBinding mBinding;
    /**
     * The same list instance is given to CarTypeAdapter, so initData refills it in place and then
     * only needs notifyDataSetChanged.
     */
    private List<CarType> carTypeList = new ArrayList<>();

    public ObservableList<String> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.str, R.layout.item_car_child);

    /**
     * -1 means no brand has been tapped yet. The model click handler ignores taps until a brand is
     * chosen.
     */
    private int parentPosition = -1;
    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((integer, view) -> {
        if (parentPosition == -1)
            return;
        // The brand and model are joined with no separator, so brand "A" and model "B" post "AB".
        RxBus.getDefault().post(new DataUpdateEvent("select_car_type", carTypeList.get(parentPosition).getBrand() + items.get(integer)));
        removeFragment();
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is fetched in onCreate, before onViewCreated calls initData.
        commonRepo = Injection.provideRepo();
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_type_list, container, false);
        mBinding.setVm(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar("品牌选择");
        initView();
        initData();
    }

    private void initView() {
        sideBar = mBinding.sidrbar;
        mTvDialog = mBinding.dialog;
        sideBar.setTextView(mTvDialog);
        // This listener only runs on a touch, after initView has assigned adapter and sortListView
        // below. A letter with no section position (-1) leaves the list where it is.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        });
        sortListView = mBinding.countryLvcountry;
        sortListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Tapping the current brand again keeps the model list as it is instead of rebuilding
            // it.
            if (parentPosition == i)
                return;
            parentPosition = i;
            items.clear();
            for (RealmString name : carTypeList.get(i).getRealmNames()) {
                items.add(name.getName());
            }
        });
        adapter = new CarTypeAdapter(getActivity(), carTypeList);
        sortListView.setAdapter(adapter);
    }

    /**
     * Equal keys tie, "@" sorts before any other key, "#" sorts after any other key, and all
     * remaining keys compare as strings. For example "@" against "A" gives -1, "#" against "Z"
     * gives 1, and "B" against "C" falls through to compareTo.
     */
    private Comparator<CarType> pinyinComparat = (o1, o2) -> {
        if (o1.getPy().equals(o2.getPy())) {
            return 0;
        } else if (o1.getPy().equals("@") || o2.getPy().equals("#")) {
            return -1;
        } else if (o1.getPy().equals("#") || o2.getPy().equals("@")) {
            return 1;
        } else {
            return o1.getPy().compareTo(o2.getPy());
        }
    };

    private void initData() {
        commonRepo.getCarTypes().subscribe(new ProgressSubscriber<>((list, progressDialog) -> {
            // An empty response leaves the current list and the adapter unchanged.
            if (list.size() > 0) {
                Collections.sort(list, pinyinComparat);
                carTypeList.clear();
                carTypeList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }, mActivity, "正在获取..."));
    }
}
