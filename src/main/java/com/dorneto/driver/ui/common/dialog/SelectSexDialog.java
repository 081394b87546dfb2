/*
 * Offers a two-choice gender dialog. Tapping either option passes the matching fixed string to the
 * CustomOnClick and dismisses the dialog, and any touch-down that reaches the dialog's own
 * onTouchEvent also dismisses it.
 */
package com.dorneto.driver.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.support.widget.impl.CustomOnClick;

/**
 * 选择性别dialog
 */

public class SelectSexDialog extends AlertDialog {

  /**
   * Set only by the two-argument constructor, which also applies the DialogActivityStyle theme.
   */
  private CustomOnClick customOnClick;
  private Context         context;
  private String          title = "请选择内容";

  public SelectSexDialog(@NonNull Context context) {
    super(context);
    this.context = context;
  }

  public SelectSexDialog(@NonNull Context context, CustomOnClick customOnClick) {
    super(context, R.style.DialogActivityStyle);
    this.context = context;
    this.customOnClick = customOnClick;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_select_sex);
    setCancelable(true);

    TextView tv_male = (TextView) findViewById(R.id.tv_male);
    TextView tv_famale = (TextView) findViewById(R.id.tv_famale);
    tv_male.setOnClickListener(view -> {
      customOnClick.onClick("男");
      dismiss();
    });
    tv_famale.setOnClickListener(view -> {
      customOnClick.onClick("女");
      dismiss();
    });
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    // Dialog.onTouchEvent receives touches that no view inside the window consumed, such as those
    // outside it, so the first touch-down there closes the dialog.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      dismiss();
    }
    return super.onTouchEvent(event);
  }


}
