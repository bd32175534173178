/*
 * Formats the current date or date-time and zero-pads loosely written dates. Each call makes a
 * fresh SimpleDateFormat.
 */
package com.galdador.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间的格式化
 */
public class TimeUtil {

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDateNow() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 将 "2030-5-9" 补零为 "2030-05-09"；无法解析时原样返回
     */
    public static String transformNoneZeroDate(String date) {
        // Strict parsing returns impossible dates such as "2030-13-40" unchanged. Text after a
        // valid date is dropped, so "2030-5-9x" becomes "2030-05-09".
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
