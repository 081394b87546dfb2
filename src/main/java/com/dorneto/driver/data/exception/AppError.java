/*
 * Integer error-code constants, used directly through the class without making instances.
 */
package com.dorneto.driver.data.exception;

public class AppError {
    public static final int NO_LOGIN = -1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int UNKNOWN_HOST = 1006;
}
