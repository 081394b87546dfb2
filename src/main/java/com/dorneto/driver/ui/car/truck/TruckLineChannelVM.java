/*
 * Holds the waypoint list for the channel screen. Items come from the constructor argument, plus
 * stations delivered through an RxBus DataUpdateEvent with key "address_select10". Tapping an item
 * toggles its isSelect flag, delete drops the flagged items, and confirm posts the whole list
 * under key "address_select2".
 */
package com.dorneto.driver.ui.car.truck;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.command.ReplyItemCommand;

import java.util.ArrayList;

public class TruckLineChannelVM {
    private TruckLineChannelFragment mFragment;

    public ObservableList<AreaTypeInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.info, R.layout.item_truck_channel);

    public TruckLineChannelVM(TruckLineChannelFragment fragment,ArrayList<AreaTypeInfo> infos) {
        mFragment = fragment;
        // The subscription ends with the fragment's lifecycle. A station already in the list, as
        // judged by AreaTypeInfo equality, is rejected with a toast instead of being added twice.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class).compose(mFragment.bindToLifecycle())

                .filter(t -> t.getKey().equals("address_select10"))
                .subscribe(t->{
                    AreaTypeInfo data= (AreaTypeInfo) t.getValue();
                    if(!items.contains(data)){
                        items.add(data);
                    }else{
                        ToastUtil.INSTANCE.toast("该地点已添加");
                    }
                });
        items.addAll(infos);
    }

    public ReplyCommand onClick = new ReplyCommand(() -> {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);
        intent.putExtra("type", 10);
        mFragment.startActivity(intent);
    });

    public void confirm() {
        // An empty list does nothing and leaves the screen open. The object posted is this same
        // observable list.
        if (items.size() > 0) {
            RxBus.getDefault().post(new DataUpdateEvent("address_select2",items));
            mFragment.removeFragment();
        }
    }

    public void delete() {
        ObservableList<AreaTypeInfo> kept = new ObservableArrayList<>();
        for (AreaTypeInfo info : items) {
            if (!info.isSelect.get()) {
                kept.add(info);
            }
        }
        // With nothing selected, the list is left untouched. Otherwise it is rebuilt from the kept
        // items; for example, four items with one selected become the three unselected ones.
        if (kept.size() == items.size()) {
            return;
        }
        items.clear();
        items.addAll(kept);
    }

    public final ReplyItemCommand<Integer, View> onItemClickCommand = new ReplyItemCommand<>((position, v) -> {
        items.get(position).isSelect.set(!items.get(position).isSelect.get());
    });

}
