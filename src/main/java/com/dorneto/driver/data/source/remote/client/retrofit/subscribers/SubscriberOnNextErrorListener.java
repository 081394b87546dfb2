/*
 * Result listener that also accepts failures, receiving them with the progress dialog instead of a
 * toast.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import com.dorneto.driver.support.widget.loading.LoadingProgressDialog;

public interface SubscriberOnNextErrorListener<T> extends SubscriberOnNextListener<T> {
    void onError(Throwable e,LoadingProgressDialog progressDialog);
}
