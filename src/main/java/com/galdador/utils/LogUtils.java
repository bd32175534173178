/*
 * Sends verbose and error logs to Android's Log under one shared tag.
 */
package com.galdador.utils;

import android.util.Log;

/**
 * 日志输出，统一标签
 */
public class LogUtils {
    private static final String TAG = "ehealth";

    public static void v(String message) {
        // String.valueOf makes a null message log as the text "null".
        Log.v(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
