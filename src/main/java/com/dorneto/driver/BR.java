/*
 * Fixed integer ids, one per name, numbered consecutively from 1 in alphabetical order of the
 * names, with _all taking 0. Callers should use these constants rather than raw numbers, because
 * adding a name would shift every later value by one.
 */
package com.dorneto.driver;

public class BR {
    /**
     * Zero is kept apart from the named ids, which run from 1 to 21.
     */
    public static final int _all = 0;

    public static final int addressInfo = 1;

    public static final int authInfo = 2;

    public static final int car = 3;

    public static final int carColor = 4;

    public static final int cityInfo = 5;

    public static final int dibaTripInfo = 6;

    public static final int dictInfo = 7;

    public static final int homeInfo = 8;

    public static final int info = 9;

    public static final int lineInfo = 10;

    public static final int message = 11;

    public static final int moneyInfo = 12;

    public static final int passengerInfo = 13;

    public static final int str = 14;

    public static final int suggestionInfo = 15;

    public static final int tripInfo = 16;

    public static final int truckLineInfo = 17;

    public static final int userInfo = 18;

    public static final int viewModel = 19;

    public static final int viewModelLine = 20;

    public static final int vm = 21;
}
