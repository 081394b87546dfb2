package com.dorneto.driver.support.util;

import java.util.regex.Pattern;

/**
 * Format checks for what the user types. Callers check for empty input first.
 */
public class RegularUtil {
    /** 11 digits starting with 1. */
    private static final String MOBILE = "^1\\d{10}$";
    /** 6 to 16 letters or digits. */
    private static final String PASSWORD = "^[A-Za-z0-9]{6,16}$";
    /** 15 to 19 digits. */
    private static final String BANK_NUMBER = "^\\d{15,19}$";
    /** 15 digits, or 17 digits and a last digit or X. */
    private static final String ID_CARD = "^(\\d{15}|\\d{17}[0-9Xx])$";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(MOBILE, mobile);
    }

    public static boolean isPassword(String password) {
        return Pattern.matches(PASSWORD, password);
    }

    public static boolean isBankNumber(String number) {
        return Pattern.matches(BANK_NUMBER, number);
    }

    public static boolean isIdCardNumber(String number) {
        return Pattern.matches(ID_CARD, number);
    }
}
