/*
 * Unwraps an Abs response envelope for an Rx mapping step: on success the payload is returned,
 * otherwise an ApiException is thrown. A host-resolution message becomes UNKNOWN_HOST. A 401 code
 * first clears the session through the repository and App, posts "logout" on RxBus, then throws
 * NO_LOGIN. Any other failure keeps the server's code and message.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers.func;

import com.dorneto.driver.app.App;
import com.dorneto.driver.data.exception.ApiException;
import com.dorneto.driver.data.exception.AppError;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.driver.support.rxbus.RxBus;

import rx.functions.Func1;

public class AbsFunc<T> implements Func1<Abs<T>, T> {

    @Override
    public T call(Abs<T> tAbs) {
        if (tAbs.isSuccess()) {
            return tAbs.getData();
        }else {
            // Checked before the 401 branch, so a host-resolution failure always yields UNKNOWN_HOST.
            if (tAbs.getResultMessage().contains("Unable to resolve host")){
                throw new ApiException(AppError.UNKNOWN_HOST,"网络未连接");
            }
            if (tAbs.getResultCode() == 401){
                // The session is cleared and the event posted before the throw, so these side
                // effects happen even though the caller only receives the error.
                Injection.provideRepo().logout();
                App.logout();
                RxBus.getDefault().post("logout");
                throw new ApiException(AppError.NO_LOGIN,"用户未登录");
            }

            throw new ApiException(tAbs.getResultCode(), tAbs.getResultMessage());
        }
    }
}
