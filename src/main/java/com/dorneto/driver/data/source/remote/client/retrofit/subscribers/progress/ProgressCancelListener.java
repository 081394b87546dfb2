/*
 * Single-method callback for reacting when a progress operation is cancelled.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers.progress;

/**
 * 响应取消操作
 */
public interface ProgressCancelListener {

    void onCancelProgress();

}
