/*
 * Feeds the drawer header through login, avatar, phone and nickname fields bound to the view.
 * initData runs at construction and each time the drawer opens. When logged out, it resets the
 * fields to their empty values. When logged in, it first shows the locally stored user and then
 * overwrites the fields with the remote copy when that arrives. The avatar command closes the
 * drawer and opens the user screen or the login screen, depending on login state.
 */
package com.dorneto.driver.ui.main;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dorneto.driver.data.bean.UserInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.NavHeaderBinding;
import com.dorneto.driver.support.util.AppUtil;
import com.dorneto.driver.ui.personal.UserActivity;
import com.dorneto.driver.ui.user.LoginActivity;
import com.kelin.mvvmlight.base.ViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class DrawerVM extends BaseObservable implements ViewModel {

  public final ObservableField<Boolean> isLogin  = new ObservableField<>();
  public final ObservableField<String>  avatar   = new ObservableField<>();
  public final ObservableField<String>  phone    = new ObservableField<>();
  public final ObservableField<String>  nickName = new ObservableField<>("未登录");
  private      CommonRepo               commonRepo;
  private      NavHeaderBinding         binding;
  private      UserInfo                 mUserInfo;
  private      DrawerActivity           mContext;

  public DrawerVM(DrawerActivity context, NavHeaderBinding mBinding) {
    mContext = context;
    this.binding = mBinding;
    commonRepo = Injection.provideRepo();
    initData();
  }

  void initData() {
    // Login state is read from the Hawk data source on every call, so each drawer open reflects
    // the current value.
    if (!commonRepo.getHawkDataSource().getLoginState()) {
      isLogin.set(false);
      nickName.set("未登录");
      // Empty strings, not null, clear the avatar and phone.
      avatar.set("");
      phone.set("");
      Logger.e("用户未登录");
      return;
    }
    isLogin.set(true);
    commonRepo.getUserInfoByRomote()
        .compose(mContext.bindToLifecycle())
        .doOnSubscribe(() -> {
          // doOnSubscribe fills the fields from the cached user before the network result, so the
          // header shows stored values while loading.
          mUserInfo = commonRepo.getUserInfo();
          nickName.set(mUserInfo.getNickname());
          phone.set(mUserInfo.getPhone());
          avatar.set(mUserInfo.getHeadPortrait());
        })
        .subscribe(new Subscriber<UserInfo>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(UserInfo userInfo) {
            nickName.set(userInfo.getNickname());
            phone.set(userInfo.getPhone());
            avatar.set(userInfo.getHeadPortrait());
          }
        });
  }


  public ReplyCommand onAvatarClick = new ReplyCommand<>(() -> {
    // Closes the drawer before navigating, so it is shut when the user comes back.
    mContext.mDrawerLayout.closeDrawers();//关闭侧边栏
    // Re-reads the stored login state at tap time instead of using isLogin, so the choice follows
    // the current value.
    if (commonRepo.getHawkDataSource().getLoginState()) {
      mContext.startActivity(new Intent(mContext, UserActivity.class));
    } else {
      AppUtil.jumpActivity(mContext, LoginActivity.class);
    }
  });
}
