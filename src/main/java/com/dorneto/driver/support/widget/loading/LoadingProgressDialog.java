package com.dorneto.driver.support.widget.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinning progress dialog shown while a request runs. Back cancels it.
 */
public class LoadingProgressDialog extends ProgressDialog {

    public LoadingProgressDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog with the given message (none when null).
     */
    public void show(String message) {
        setMessage(message);
        show();
    }
}
