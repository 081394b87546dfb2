/*
 * Base for fragments shown inside a DrawerActivity. Both initToolbar overloads set the title and
 * route taps on it to the subclass's setTitleClick. They also set a navigation icon that opens the
 * drawer, then apply the base menu setup. Both are final, so subclasses customize only the title
 * click.
 */
package com.dorneto.driver.ui.main;

import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.support.base.BaseFragment;

public abstract class BaseDrawerFragment extends BaseFragment {

  /**
   * 初始化左侧图标
   */
  private void initNavToolbar(Toolbar mToolbar) {
    mToolbar.setNavigationIcon(R.mipmap.ic_user); //设置菜单图标
    // The cast requires the holding activity to be a DrawerActivity; under any other host a tap
    // throws ClassCastException.
    mToolbar.setNavigationOnClickListener(v -> ((DrawerActivity) getHoldingActivity()).onOpenDrawer());
  }

  @Override
  protected final void initToolbar(String title) {
    Toolbar mToolbar = getToolbar();
    TextView tvTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
    tvTitle.setText(title);
    tvTitle.setOnClickListener(view -> setTitleClick());
    initNavToolbar(mToolbar);
    initMenuToolbar(mToolbar);
  }

  @Override
  protected final void initToolbar(@StringRes int title) {
    Toolbar mToolbar = getToolbar();
    TextView tvTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
    // Resolves the resource to a CharSequence with getText, so styling in the string resource is
    // kept.
    tvTitle.setText(getResources().getText(title));
    tvTitle.setOnClickListener(view -> setTitleClick());
    initNavToolbar(mToolbar);
    initMenuToolbar(mToolbar);
  }

  /**
   * 设置标题点击事件
   */
  protected abstract void setTitleClick();
}
