/*
 * Wraps each subclass layout inside a navigation drawer. setContentView inflates the drawer shell,
 * binds a header to a DrawerVM, inflates the subclass layout into the shell's content frame and
 * installs the shell as the real content. initView then hides one menu entry for a single car type
 * and wires the toggle so that opening the drawer refreshes the header. It also routes menu taps
 * to activities once the drawer close has emitted. Back closes an open drawer before the normal
 * handling, and fragments are placed in the same content frame.
 */
package com.dorneto.driver.ui.main;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorneto.driver.R;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.NavHeaderBinding;
import com.dorneto.driver.support.base.BaseFragmentActivity;
import com.dorneto.driver.support.view.RxDrawer;
import com.dorneto.driver.ui.car.CarAuthMsgActivity;
import com.dorneto.driver.ui.order.OrderActivity;
import com.dorneto.driver.ui.system.SettingActivity;
import com.dorneto.driver.ui.user.wallet.WalletActivity;
import com.orhanobut.logger.Logger;

public abstract class DrawerActivity extends BaseFragmentActivity {
  protected DrawerLayout mDrawerLayout;

  protected NavigationView mNavigationView;

  private DrawerVM mDrawerVM;

  @Override
  public void setContentView(final @LayoutRes int layoutResId) {
    // This first call installs the bare layout; the final call below replaces it with the drawer
    // shell.
    super.setContentView(layoutResId);
    mDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_drawer, null);
    // On releases before Lollipop the shell applies system-window insets as padding and draws into
    // that padding.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      mDrawerLayout.setFitsSystemWindows(true);
      mDrawerLayout.setClipToPadding(false);
    }
    NavHeaderBinding binding = NavHeaderBinding.inflate((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
    mDrawerVM = new DrawerVM(this, binding);
    binding.setViewModel(mDrawerVM);
    mNavigationView = (NavigationView) mDrawerLayout.findViewById(R.id.nav_view);
    if (mNavigationView != null) {
      mNavigationView.setItemIconTintList(null);
      //添加headerView
      mNavigationView.addHeaderView(binding.rlHomeHeadview);
    }
    FrameLayout viewGroup = (FrameLayout) mDrawerLayout.findViewById(R.id.act_content);
    // Attaches the subclass layout inside act_content, the same frame that getFragmentContentId
    // returns, so the layout and the fragments share it.
    getLayoutInflater().inflate(layoutResId, viewGroup, true);
    super.setContentView(mDrawerLayout);

    // Runs last because it reads mNavigationView and mDrawerLayout, which are only ready at this
    // point.
    initView();
  }

  private void initView() {
    String carType = Injection.provideRepo().getCarInfo().getCarType();
    // Hides the trip entry only when the stored car type equals "3"; every other type keeps it.
    if (mNavigationView.getMenu() != null && carType.equals("3")) {
      mNavigationView.getMenu().findItem(R.id.nav_trip).setVisible(false);
    }
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    // Forwards every callback to the toggle so its indicator stays in step, and adds a header
    // refresh when the drawer opens.
    mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        toggle.onDrawerSlide(drawerView, slideOffset);
      }

      @Override
      public void onDrawerOpened(View drawerView) {
        toggle.onDrawerOpened(drawerView);
        // Reloads the header each time the drawer opens, so a login or profile change made
        // elsewhere shows up.
        mDrawerVM.initData();
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        toggle.onDrawerClosed(drawerView);
      }

      @Override
      public void onDrawerStateChanged(int newState) {
        toggle.onDrawerStateChanged(newState);
      }
    });
    toggle.syncState();
    if (mNavigationView != null) {
      setupDrawerContent(mNavigationView);
    }
  }

  /**
   * 设置侧边栏菜单点击
   */

  private void setupDrawerContent(final NavigationView navigationView) {
    navigationView.setNavigationItemSelectedListener(menuItem -> {
      // Navigation runs in the subscription to RxDrawer.close, so it waits until that observable
      // emits.
      RxDrawer.close(mDrawerLayout).subscribe(aVoid -> {
        switch (menuItem.getItemId()) {
          case R.id.nav_trip:
            entryActivity(OrderActivity.class, "");
            Logger.d("订单");
            break;
          case R.id.nav_coupon:
            // Only the car-auth screen receives an id, the stored car id; the other entries pass
            // "", which entryActivity drops.
            entryActivity(CarAuthMsgActivity.class, Injection.provideRepo().getCarInfo().getCarId());
            Logger.d("车主认证");
            break;
          case R.id.nav_wallet:
            entryActivity(WalletActivity.class, "");
            Logger.d("钱包");
            break;
          case R.id.nav_setting:
            entryActivity(SettingActivity.class, "");
            Logger.d("设置");
            break;
          default:

            break;
        }
      });
      menuItem.setChecked(true);
      mDrawerLayout.closeDrawers();
      return true;
    });
  }

  /**
   * Adds the "id" extra only when the id is non-empty, so targets given "" find no such extra.
   */
  private void entryActivity(Class<?> cls, String id) {
    Intent intent = new Intent(this, cls);
    if (!(TextUtils.isEmpty(id))) {
      intent.putExtra("id", id);
    }
    startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    // The first back press only closes an open drawer; the usual back handling runs only once it
    // is shut.
    if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
      mDrawerLayout.closeDrawer(Gravity.START);
    } else {
      super.onBackPressed();
    }
  }

  public void onOpenDrawer() {
    if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
      mDrawerLayout.openDrawer(Gravity.START);
    }
  }

  @Override
  protected int getFragmentContentId() {
    // Fragments are placed in act_content, the frame that holds the subclass layout.
    return R.id.act_content;
  }

}
