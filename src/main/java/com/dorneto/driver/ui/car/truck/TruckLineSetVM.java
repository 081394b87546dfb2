/*
 * Collects a truck line form whose text fields are ObservableFields read by the layout, while the
 * start, end and channel areas are filled in by DataUpdateEvents on RxBus rather than by return
 * values. onClick sends button index 2 to the channel fragment, passing it the current channel
 * list, and sends any other index to SelectStationActivity with that index as its type. commit
 * checks the required fields in order and stops at the first empty one. Otherwise it builds a
 * TruckLineInfo from the fields and the stored area objects and sends it through CommonRepo. On
 * success it posts a String event on RxBus and calls removeFragment.
 */
package com.dorneto.driver.ui.car.truck;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentTruckLineSetBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;

/**
 * View model for setting up a truck line. Start and end areas arrive as RxBus events from
 * SelectStationActivity, the channel areas from TruckLineChannelFragment, and the typed fields are
 * submitted together with their area ids.
 */
public class TruckLineSetVM {
    public ObservableField<String> lineName = new ObservableField<>();
    /**
     * areaIds and areaNames mirror areaTypeInfos entry by entry; both are cleared and rebuilt on
     * each channel event, with ids feeding the submitted uid text and names the shown channel
     * text.
     */
    private ArrayList<String> areaIds = new ArrayList<>();
    private ArrayList<String> areaNames = new ArrayList<>();
    public ObservableField<String> startAddress = new ObservableField<>();
    public ObservableField<String> endAddress = new ObservableField<>();
    /**
     * Starts as "" rather than null, so a line saved with no channel areas submits an empty
     * channel address.
     */
    public ObservableField<String> channelAddress = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();

    /**
     * Holds the last channel list received, which is handed to
     * TruckLineChannelFragment.newInstance each time the channel picker is opened.
     */
    private ArrayList<AreaTypeInfo> areaTypeInfos = new ArrayList<>();
    private FragmentTruckLineSetBinding mBinding;
    private TruckLineSetFragment mFragment;
    private CommonRepo commonRepo;
    /**
     * startArea and endArea are set only by the address_select0 and address_select1 events,
     * together with the matching display text; commit reads their uids.
     */
    private AreaTypeInfo startArea;
    private AreaTypeInfo endArea;

    public TruckLineSetVM(TruckLineSetFragment fragment, FragmentTruckLineSetBinding binding) {
        this.mFragment = fragment;
        this.mBinding = binding;
        this.commonRepo = Injection.provideRepo();

        // Bound to the fragment lifecycle, so events stop once it is destroyed. Only keys
        // containing "address_select" reach the switch; the suffix is 0 start or 1 end, the
        // type sent by selectAddress, or 2 for the channel list that TruckLineChannelVM sends.
        RxBus.getDefault().toObserverable(DataUpdateEvent.class)
                .compose(fragment.bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().contains("address_select"))
                .subscribe(dataUpdateEvent -> {
                    switch (dataUpdateEvent.getKey()) {
                        case "address_select0":
                            this.startArea = (AreaTypeInfo) dataUpdateEvent.getValue();
                            startAddress.set(startArea.getMerger_name());
                            break;
                        case "address_select1":
                            endArea = (AreaTypeInfo) dataUpdateEvent.getValue();
                            endAddress.set(endArea.getMerger_name());
                            break;
                        case "address_select2":
                            // The list from the event becomes areaTypeInfos itself, and ids and
                            // names are cleared first so a second selection replaces the first
                            // instead of appending to it.
                            areaTypeInfos = (ArrayList<AreaTypeInfo>) dataUpdateEvent.getValue();
                            areaIds.clear();
                            areaNames.clear();
                            // Example: names A and B give the list text "[A, B]", which the
                            // replace calls below turn into "A,B"; spaces inside a name are
                            // stripped as well.
                            for (AreaTypeInfo info : areaTypeInfos) {
                                areaIds.add(info.getUid());
                                areaNames.add(info.getMerger_name());
                            }
                            // comma-separated list without brackets or spaces
                            channelAddress.set(areaNames.toString().replace("[", "").replace("]", "").replace(" ", ""));
                            break;
                    }
                });
    }

    /**
     * Index 2 opens the channel list fragment; 0 and 1 (start and end) fall through to
     * selectAddress, and so would any other index.
     */
    public ReplyCommand<Integer> onClick = new ReplyCommand<>(integer -> {
        switch (integer){
            case 2:
                mFragment.addFragment(TruckLineChannelFragment.newInstance(areaTypeInfos));
                break;
            default:
                selectAddress(integer);
                break;
        }
    });

    /**
     * No result is read here; the constructor's RxBus subscription receives the chosen area under
     * the key address_select plus this type.
     */
    private void selectAddress(int type) {
        Intent intent = new Intent(mFragment.mActivity, SelectStationActivity.class);
        intent.putExtra("type", type);
        mFragment.startActivity(intent);
    }

    /**
     * Each failed check shows a toast and returns before any request is built, so an incomplete
     * form sends nothing.
     */
    public void commit() {
        if (TextUtils.isEmpty(lineName.get())) {
            ToastUtil.INSTANCE.toast("请输入线路名称");
            return;
        }
        if (TextUtils.isEmpty(startAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择发车地点");
            return;
        }
        if (TextUtils.isEmpty(endAddress.get())) {
            ToastUtil.INSTANCE.toast("请选择到达地点");
            return;
        }
        if (TextUtils.isEmpty(contact.get())) {
            ToastUtil.INSTANCE.toast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.INSTANCE.toast("请输入联系电话");
            return;
        }
        TruckLineInfo lineInfo = new TruckLineInfo();
        lineInfo.setLineName(lineName.get());
        lineInfo.setStartAddress(startAddress.get());
        lineInfo.setEndAddress(endAddress.get());
        lineInfo.setPhone(phone.get());
        lineInfo.setContact(contact.get());
        lineInfo.setChannelAddress(channelAddress.get());
        // Uses the same list-to-text conversion as channelAddress: ids 12 and 34 become "12,34",
        // and an empty list gives "".
        lineInfo.setChannelAddressAreaUid(areaIds.size()>0?areaIds.toString().replace("[", "").replace("]", "").replace(" ", ""):"");
        lineInfo.setUserId(commonRepo.getUserId());
        // The area uids come from the area objects stored by the address events, not from the
        // displayed address text.
        lineInfo.setStartAreaUid(startArea.getUid());
        lineInfo.setEndAreaUid(endArea.getUid());
        commonRepo.addLine(lineInfo)
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<>((info, dialog) -> {
                    // TruckVM listens for this exact string and reloads its home data, after which
                    // this fragment is removed.
                    RxBus.getDefault().post("truce_line_add_sucess");
                    mFragment.removeFragment();
                }, mFragment.mActivity, "正在提交..."));
    }
}
