// Stand-in for the printer SDK's com.syrovia.common.StringUtils, written from its caller
// BluetoothBlePrinter: null-safe string helpers.
package com.syrovia.common;

import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    public static String toUpperCase(String s) {
        return s == null ? null : s.toUpperCase(Locale.US);
    }

    /** Like String.substring, with the bounds clipped to the string; null stays null. */
    public static String substring(String s, int begin, int end) {
        if (s == null)
            return null;
        end = Math.min(end, s.length());
        begin = Math.max(0, Math.min(begin, end));
        return s.substring(begin, end);
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
