/*
 * Receives each result together with the progress dialog, which may be null, so the callback can
 * close it.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import com.dorneto.driver.support.widget.loading.LoadingProgressDialog;

/**
 * 用于回调的接口
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T result, LoadingProgressDialog progressDialog);
}
