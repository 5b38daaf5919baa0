/*
 * Writes error-level log messages under one fixed tag.
 */
package com.lidroid.util;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
