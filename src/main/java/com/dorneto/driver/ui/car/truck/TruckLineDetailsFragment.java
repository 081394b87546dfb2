/*
 * Shows one truck line or line trip from its arguments and lets the driver delete it. When the
 * "type" argument is 1, the item is a trip: the toolbar reads "行程详情", the time row is shown, and
 * delete calls deleteTruckLineTrip with the trip id. Any other type treats the item as a line and
 * calls deleteLine with the line id. After a successful delete, the fragment closes and posts the
 * string that TruckLineListVM listens for, so the list reloads from page one.
 */
package com.dorneto.driver.ui.car.truck;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentTruckLineDetailsBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.ToastUtil;

import rx.Observable;

/**
 * 卡车线路,行程详情
 */
public class TruckLineDetailsFragment extends BaseFragment {
    private FragmentTruckLineDetailsBinding mBinding;
    private TruckLineInfo info;
    private int type;
    private CommonRepo commonRepo;

    /**
     * Stores the info as Serializable under "info" and the mode under "type". onViewCreated reads
     * both back.
     */
    public static TruckLineDetailsFragment newInstance(int type, TruckLineInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("type", type);
        TruckLineDetailsFragment fragment = new TruckLineDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_truck_line_details, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonRepo=Injection.provideRepo();
        info = (TruckLineInfo) getArguments().getSerializable("info");
        type = getArguments().getInt("type");
        if (type == 1) {
            initToolbar("行程详情");
            mBinding.llTime.setVisibility(View.VISIBLE);
        } else {
            initToolbar("线路详情");
        }

        mBinding.setTruckLineInfo(info);
        mBinding.btnDelete.setOnClickListener(v -> {
            // The chosen request has its subscription ended with the fragment's lifecycle. The
            // progress subscriber is given the activity and the "正在删除..." text.
            Observable<Abs> obs;
            if(type==1){
                obs=commonRepo.deleteTruckLineTrip(info.getLineTripId());
            }else{
                obs=commonRepo.deleteLine(info.getLineId());
            }
            obs.compose(bindToLifecycle())
                    .subscribe(new ProgressSubscriber<>((t, dialog) -> {
                        if(t.isSuccess()){
                            removeFragment();
                            RxBus.getDefault().post("truce_line_add_sucess");
                        }else{
                            // On a failed result, the screen stays open and shows the server's
                            // result message.
                            ToastUtil.INSTANCE.toast(t.getResultMessage());
                        }
                    },mActivity,"正在删除..."));
        });
    }
}
