/*
 * Static checks on user-entered strings: emptiness, plus regex matches for a mobile number, an
 * email, a six-digit zip code and a password. isEmpty is true for null, and each of the four
 * matchers returns false for null rather than throwing.
 */
package com.galdador.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Eleven digits, starting with 1 and then a digit from 3 to 9: "13912345678" matches and
     * "12912345678" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ZIP_CODE = Pattern.compile("^\\d{6}$");
    // 大写字母、小写字母和数字，长度8-16
    private static final Pattern USER_PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d]{8,16}$");

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty, so "  " is empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isZipCode(String s) {
        return s != null && ZIP_CODE.matcher(s.trim()).matches();
    }

    public static boolean checkUserPassword(String s) {
        // Unlike the other checks, the password is not trimmed, and spaces are outside the allowed
        // characters, so " Abcdefg1" fails.
        return s != null && USER_PASSWORD.matcher(s).matches();
    }
}
