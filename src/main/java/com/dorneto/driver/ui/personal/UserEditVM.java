/*
 * View model for the profile edit form. Its observable fields start from the cached UserInfo.
 * Two-way binding, row clicks, the sex dialog, the image picker result and an "industry" RxBus
 * event change them. commit sends them all together. A successful commit posts "update_userinfo"
 * so PersonalFragment reloads, then closes the edit page.
 */
package com.dorneto.driver.ui.personal;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.dorneto.driver.data.bean.UserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.driver.databinding.FragmentUserEditBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.common.ListFragment;
import com.dorneto.driver.ui.common.SelectImageActivity;
import com.dorneto.driver.ui.common.dialog.SelectSexDialog;
import com.kelin.mvvmlight.command.ReplyCommand;

public class UserEditVM {
    public ObservableField<String> headPortrait = new ObservableField<>("");
    public ObservableField<String> nickname = new ObservableField<>("");
    public ObservableField<String> sex = new ObservableField<>("");
    public ObservableField<String> age = new ObservableField<>("");
    public ObservableField<String> trade = new ObservableField<>("");
    public ObservableField<String> company = new ObservableField<>("");
    public ObservableField<String> occupation = new ObservableField<>("");
    public ObservableField<String> sign = new ObservableField<>("");
    private FragmentUserEditBinding mBinding;
    private UserEditFragment mFragment;
    private CommonRepo commonRepo;

    public UserEditVM(UserEditFragment fragment, FragmentUserEditBinding binding) {
        this.mFragment = fragment;
        this.mBinding = binding;
        commonRepo = Injection.provideRepo();
        initData(commonRepo.getUserInfo());
        // Only DataUpdateEvents whose key is "industry" change trade, and their value is cast to
        // String; the subscription ends with the fragment's lifecycle.
        RxBus.getDefault()
                .toObserverable(DataUpdateEvent.class)
                .compose(fragment.bindToLifecycle())
                .filter(dataUpdateEvent -> dataUpdateEvent.getKey().equals("industry"))
                .subscribe(dataUpdateEvent -> trade.set((String) dataUpdateEvent.getValue()));
    }

    /**
     * Copies the cached profile into the fields once, from the constructor; later edits are not
     * written back to the cache here, only sent by commit.
     */
    private void initData(UserInfo userInfo) {
        headPortrait.set(userInfo.getHeadPortrait());
        nickname.set(userInfo.getNickname());
        sex.set(userInfo.getSexText());
        age.set(userInfo.getAge());
        trade.set(userInfo.getTrade());
        company.set(userInfo.getCompany());
        occupation.set(userInfo.getOccupation());
        sign.set(userInfo.getPersonalSignature());
    }

    /**
     * Row position from the layout: 0 picks an avatar, 1 opens the sex dialog and 3 opens the
     * industry list; any other position, such as 2, does nothing.
     */
    public final ReplyCommand<Integer> onClick = new ReplyCommand<>((position -> {
        switch (position) {
            case 0:
                picAvitar();
                break;
            case 1:
                showSexDialog();
                break;
            case 3:
                mFragment.addFragment(ListFragment.newInstance("industry"));
                break;
        }
    }));

    private void showSexDialog() {
        new SelectSexDialog(mFragment.mActivity, (Object object) -> {
            sex.set((String) object);
        }).show();
    }

    private void picAvitar() {
        Intent intent = new Intent(mFragment.mActivity, SelectImageActivity.class);
        intent.putExtra("enable_clipper_img", true); // 是否裁剪
        intent.putExtra("max_selected_img", 1); // 最多选择照片数量
        // The result arrives in UserEditFragment.onActivityResult, which checks for this same
        // request code 100.
        mFragment.startActivityForResult(intent, 100);
    }

    public void setAvatar(String url) {
        headPortrait.set(url);
    }

    public void commit() {
        // Nickname is the only required field; an empty one stops the commit before any request is
        // made.
        if (TextUtils.isEmpty(nickname.get())) {
            ToastUtil.INSTANCE.toast("昵称不能为空");
            return;
        }
        // An empty age is sent as "0" rather than blank, and the field itself is updated to show
        // it.
        if (TextUtils.isEmpty(age.get())) {
            age.set("0");
        }
        // Sex is sent as a number: the text "男" maps to 1 and any other text maps to 2.
        commonRepo.modifyUserInfo(headPortrait.get(), nickname.get(), sex.get().equals("男") ? 1 : 2, age.get(),
                company.get(), occupation.get(), trade.get(), sign.get())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ProgressSubscriber<Object>((result, dialog) -> {
                    ToastUtil.INSTANCE.toast("操作成功");
                    // Posted before removeFragment, so PersonalFragment, still subscribed,
                    // refetches the profile it shows.
                    RxBus.getDefault().post("update_userinfo");
                    mFragment.removeFragment();
                }, mFragment.mActivity, "正在修改..."));
    }
}
