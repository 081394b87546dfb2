/*
 * RxJava subscriber that ties a progress dialog to one request and forwards results to a
 * SubscriberOnNextListener. onStart posts a show message to the ProgressDialogHandler; onCompleted
 * and onError post an immediate and a delayed dismiss; cancelling the dialog reaches
 * onCancelProgress, which unsubscribes. onError shows one toast chosen by error type unless the
 * listener implements SubscriberOnNextErrorListener, which then receives most errors itself.
 * Constructors without showProgress always show the dialog, and missing message or delay arguments
 * default to null and 0.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import android.content.Context;
import android.text.TextUtils;

import com.dorneto.driver.data.exception.ApiException;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.progress.ProgressCancelListener;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.progress.ProgressDialogHandler;
import com.dorneto.driver.support.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressWindow
 * 在Http请求结束是，关闭ProgressWindow
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    /**
     * Gets each item together with the dialog.
     */
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    /**
     * Exposed through getContext and also passed to the dialog handler.
     */
    private Context context;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * In milliseconds, as passed to sendEmptyMessageDelayed; 0 queues the delayed dismiss with no
     * wait.
     */
    private long delayDismissTime; //延时消失时间

    public Context getContext() {
        return context;
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, String message, long delayDismissTime) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.delayDismissTime = delayDismissTime;
        // This subscriber is registered as the handler's cancel listener, so dismissing the dialog
        // by cancel can end the subscription.
        mProgressDialogHandler = new ProgressDialogHandler(context, this,true,message);

    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context,boolean showProgress, String message, long delayDismissTime) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.delayDismissTime = delayDismissTime;
        mProgressDialogHandler = new ProgressDialogHandler(context, this,showProgress,message);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        // The null message and 0 delay select the four-argument constructor above, which always
        // shows the dialog.
        this(mSubscriberOnNextListener,context,null,0);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, String message) {
        this(mSubscriberOnNextListener,context,message,0);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context,boolean showProgress, String message) {
        this(mSubscriberOnNextListener,context,showProgress,message,0);

    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context, long delayDismissTime) {
        this(mSubscriberOnNextListener,context,null,delayDismissTime);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context,boolean showProgress, long delayDismissTime) {
        // Delegates to the showProgress constructor with a null message.
        this(mSubscriberOnNextListener,context,showProgress,null,delayDismissTime);
    }


    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The dialog is shown when the handler processes this message, not inside this call.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // Both a plain dismiss and a delayed-dismiss message are posted, the second after
            // delayDismissTime milliseconds.
            mProgressDialogHandler.sendEmptyMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG);
            mProgressDialogHandler.sendEmptyMessageDelayed(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG_DELAY, delayDismissTime);
        }
    }

    /**
     * 订阅开始时调用
     * 显示ProgressDialog
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成，隐藏ProgressDialog
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {

        Logger.d("发生异常" + e.toString());
        // This check runs first, so a host-resolution failure always shows the not-connected toast
        // and never reaches an error listener; the UnknownHostException branch below only catches
        // such errors whose message lacks that text.
        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("Unable to resolve host")) {
            ToastUtil.INSTANCE.toast("网络未连接");
        } else if (mSubscriberOnNextListener instanceof SubscriberOnNextErrorListener) {
            ((SubscriberOnNextErrorListener<T>) mSubscriberOnNextListener).onError(e, mProgressDialogHandler.pd);
        } else if (e instanceof SocketTimeoutException) {
            // Listeners implementing the error interface take every remaining error above, so
            // these type-based toasts apply only to plain listeners.
            ToastUtil.INSTANCE.toast("网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            ToastUtil.INSTANCE.toast("网络错误");
        } else if (e instanceof ApiException) {
            // The API error's own message is shown to the user unchanged.
            ToastUtil.INSTANCE.toast(e.getMessage());
        } else if (e instanceof UnknownHostException) {
            ToastUtil.INSTANCE.toast("请检查网络连接");
        } else {
            ToastUtil.INSTANCE.toast("网络错误");
        }

        // Runs after whichever branch was taken, including the listener's onError.
        dismissProgressDialog();
    }

    /**
     * 对资源进行回调
     *
     * @param t 服务器返回的数据
     */
    @Override
    public void onNext(T t) {
        // With no listener the result is dropped; the handler's pd dialog is handed over so the
        // callback can update or close it.
        if (mSubscriberOnNextListener != null) {
            if (mProgressDialogHandler != null) {
                mSubscriberOnNextListener.onNext(t, mProgressDialogHandler.pd);
            } else {
                mSubscriberOnNextListener.onNext(t, null);
            }
        }
    }

    /**
     * 取消ProgressDialog时调用
     * 会取消对observable的订阅，同时也会取消了http请求
     */
    @Override
    public void onCancelProgress() {
        // The guard makes repeated cancels unsubscribe only once.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
