/*
 * Handles a tap in one picker page. On page 2 it posts the pick under "address_select" plus the
 * type and closes the activity. On earlier pages it marks the item selected and posts it under
 * "select_station" plus the page index for SelectStationActivity.
 */
package com.dorneto.driver.ui.address.city;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyItemCommand;

public class StationListVM {
    public ObservableList<AreaTypeInfo> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.cityInfo, R.layout.item_city);
    private int selectPosition;
    private StationListFragment mFragment;
    private int type;

    public StationListVM(StationListFragment stationListFragment, int position,int type) {
        this.selectPosition = position;
        this.mFragment = stationListFragment;
        this.type = type;
    }

    public final ReplyItemCommand<Integer,View> onItemClickCommand = new ReplyItemCommand<>((integer,view)->{
        if(selectPosition == 2){
            RxBus.getDefault().post(new DataUpdateEvent("address_select"+type,items.get(integer)));
            mFragment.mActivity.finish();
        }else {
            // If the tapped item is not already selected, the loop clears every other selected
            // item and sets the tapped one, leaving it as the only selected item.
            if(!items.get(integer).isSelect.get()){
                for(int i = 0;i<items.size();i++){
                    if(i != integer && items.get(i).isSelect.get()){
                        items.get(i).isSelect.set(false);
                    }else {
                        items.get(integer).isSelect.set(true);
                    }
                }
            }
            // This is posted even when the item was already selected, so tapping it again still
            // moves the pager on.
            RxBus.getDefault().post(new DataUpdateEvent("select_station"+selectPosition,items.get(integer)));
        }
    });
}
