/*
 * Shows a yes/no confirmation dialog whose title defaults to a delete question and can be replaced
 * through a constructor. onCreate inflates the layout, fills in the title and wires both buttons.
 * Confirm calls the CustomOnClick with a new plain Object and then dismisses; cancel only
 * dismisses.
 */
package com.dorneto.driver.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.widget.Button;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.support.widget.impl.CustomOnClick;

/**
 * 自定义提示Dialog
 */

public class CustomConfirmDialog extends AlertDialog {


  private String title = "是否删除？";
  /**
   * Set by the two listener-taking public constructors or by setOnClickListener. Confirm calls it
   * directly, so it has to be set before that button is tapped.
   */
  private CustomOnClick onClickListener;

  protected CustomConfirmDialog(Context context) {
    super(context);
  }

  protected CustomConfirmDialog(Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  public CustomConfirmDialog(Context context, CustomOnClick onClickListener) {
    super(context);
    this.onClickListener = onClickListener;
  }

  public CustomConfirmDialog(Context context, String title, CustomOnClick onClickListener) {
    super(context);
    this.onClickListener = onClickListener;
    this.title = title;
  }


  public CustomConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_confirm);
    // Lets the back key dismiss the dialog without calling the listener.
    setCancelable(true);
    TextView tv_title = (TextView) findViewById(R.id.tv_title);
    Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
    Button btnCancel = (Button) findViewById(R.id.btn_cancel);
    tv_title.setText(title);
    btnConfirm.setOnClickListener(view -> {
      onClickListener.onClick(new Object());
      dismiss();
    });
    btnCancel.setOnClickListener(view -> dismiss());
  }

  public void setOnClickListener(CustomOnClick onClickListener) {
    this.onClickListener = onClickListener;
  }
}
