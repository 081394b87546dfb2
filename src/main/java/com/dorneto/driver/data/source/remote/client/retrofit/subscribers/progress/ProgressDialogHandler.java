/*
 * Posting a message from any thread runs handleMessage on the main looper, where the
 * LoadingProgressDialog is made on the first show and kept in pd for later shows and dismisses.
 * When showProgress is false, show messages do nothing, so pd stays null and dismiss messages find
 * nothing to close.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorneto.driver.support.widget.loading.LoadingProgressDialog;

/**
 * Shows and hides the progress dialog of a ProgressSubscriber on the main thread. Messages:
 * 1 show, 2 dismiss after a delay, 3 dismiss now. Cancelling the dialog tells the listener.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG_DELAY = 2;
    public static final int DISMISS_PROGRESS_DIALOG = 3;

    public LoadingProgressDialog pd;

    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private boolean showProgress;
    private String message;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener,
                                 boolean showProgress, String message) {
        // Binding to the main looper lets background threads send messages while the dialog is
        // only touched on the UI thread.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.showProgress = showProgress;
        this.message = message;
    }

    private void initProgressDialog() {
        if (!showProgress) {
            return;
        }
        // The dialog is created once, so the cancel listener is attached once and later shows
        // reuse the same dialog.
        if (pd == null) {
            pd = new LoadingProgressDialog(context);
            pd.setOnCancelListener(dialog -> mProgressCancelListener.onCancelProgress());
        }
        // A second show message while the dialog is up does not show it twice.
        if (!pd.isShowing()) {
            pd.show(message);
        }
    }

    private void dismissProgressDialog() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
            // Codes 2 and 3 take the same path, and handleMessage adds no delay of its own.
            case DISMISS_PROGRESS_DIALOG_DELAY:
                dismissProgressDialog();
                break;
        }
    }
}
