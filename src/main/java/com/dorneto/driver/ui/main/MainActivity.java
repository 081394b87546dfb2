/*
 * Main screen inside the drawer. onCreate records an online time and starts PollingService, then
 * stops the service when a "logout" string arrives on RxBus. The root fragment comes from the
 * classifyType extra, or from the stored user when the extra is empty: "2", "3" and "4" give the
 * taxi, diba and truck fragments, and any other value shows a toast and finishes all activities.
 * At the last back-stack entry, back must be pressed twice within two seconds to exit.
 */
package com.dorneto.driver.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dorneto.driver.app.App;
import com.dorneto.driver.app.services.PollingService;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.base.BaseFragment;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.util.ToastUtil;
import com.dorneto.driver.ui.car.diba.DibaFragment;
import com.dorneto.driver.ui.car.taxi.TaxiFragment;
import com.dorneto.driver.ui.car.truck.TruckFragment;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends DrawerActivity {
  /**
   * Time in milliseconds of the last back press that showed the exit toast; 0 until the first such
   * press.
   */
  private long         time;
  private CommonRepo   commonRepo;
  private Intent       service;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    commonRepo = Injection.provideRepo();
    //记录一次上线时间
    commonRepo.getHawkDataSource().setOnlineTime();
    //启动轮询服务
    Logger.e("启动服务");
    service = new Intent(this, PollingService.class);
    startService(service);

    RxBus.getDefault()
        .toObserverable(String.class)
        .filter(s -> s.equals("logout"))
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> {
          if (service != null) {
            stopService(service);
          }
        });
  }

  @Override
  protected BaseFragment getRootFragment() {
    String classifyType = getIntent().getStringExtra("classifyType");
    if (TextUtils.isEmpty(classifyType)) {
      // Fetches the repository here if onCreate has not yet assigned it.
      if (commonRepo == null) {
        commonRepo = Injection.provideRepo();
      }
      classifyType = commonRepo.getUserInfo().getUserClassify();
    }
    if (classifyType.equals("2")) {
      return new TaxiFragment();
    } else if (classifyType.equals("3")) {
      return new DibaFragment();
    } else if (classifyType.equals("4")) {
      return new TruckFragment();
    } else {
      ToastUtil.INSTANCE.toast("非法用户类型，请联系客服");
      App.finishAll();
      return null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //按下返回键
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
        // For example, a first press at t=10000 stores the time and shows the toast. A second
        // press at 11500 is 1500 later, not over 2000, and exits. A press at 12500 instead is 2500
        // later, so it shows the toast again and restarts the window.
        if (System.currentTimeMillis() - time > 2000) {
          time = System.currentTimeMillis();
          ToastUtil.INSTANCE.toast("再按一次退出程序");
        } else {
          App.finishAll();
        }
      } else {  //还没退到最后一级
        // Any count other than one pops the top fragment through removeFragment.
        removeFragment();
      }
      // The back key is always consumed here, so super.onKeyDown only receives other keys.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
