/*
 * Converts a date string between the two patterns in DateStyle by trying each pattern as input and
 * formatting the first full match into the requested one.
 */
package com.galdador.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串格式转换
 */
public class DateUtil {

    public enum DateStyle {
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
        YYYY_MM_DD("yyyy-MM-dd");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }
    }

    /**
     * 将任一已知格式的日期字符串转为 style 格式；无法识别时返回 null
     */
    public static String StringToString(String date, DateStyle style) {
        if (date == null) {
            return null;
        }
        // Patterns are tried in declaration order, date-time first. Strict parsing rejects
        // impossible dates such as "2030-02-30".
        for (DateStyle from : DateStyle.values()) {
            SimpleDateFormat format = new SimpleDateFormat(from.value, Locale.CHINA);
            format.setLenient(false);
            try {
                Date parsed = format.parse(date.trim());
                // parse accepts a matching prefix and ignores the rest, so re-formatting and
                // comparing lengths rejects partial matches. "2030-05-09abc" and the unpadded
                // "2030-5-9" both parse but re-format to 10 characters, are skipped, and end in
                // null.
                if (format.format(parsed).length() == date.trim().length()) {
                    return new SimpleDateFormat(style.value, Locale.CHINA).format(parsed);
                }
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return null;
    }
}
