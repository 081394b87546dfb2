/*
 * A runtime exception that shows its message as a toast as soon as it is constructed, even if it
 * is never thrown; the int code is not kept.
 */
package com.dorneto.driver.data.exception;

import com.dorneto.driver.support.util.ToastUtil;

public class ApiException extends RuntimeException {

    public ApiException(String errorMessage) {
        super(errorMessage);
        ToastUtil.INSTANCE.toast(errorMessage);
    }

    public ApiException(int errorCode, String errorMessage) {
        super(errorMessage);
        ToastUtil.INSTANCE.toast(errorMessage);
    }
}
