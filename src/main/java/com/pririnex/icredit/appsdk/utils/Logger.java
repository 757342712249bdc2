/*
 * Wraps android.util.Log so that a call writes only while the static DEBUG flag is true. The
 * overloads that take no tag use the tag iCredit.
 */
package com.pririnex.icredit.appsdk.utils;

import android.util.Log;

/**
 * android.util.Log 的简单封装，DEBUG 为 false 时不输出。
 */
public class Logger {

    public static boolean DEBUG = true;
    private static final String TAG = "iCredit";

    public static void warn(String tag, String msg) {
        // Prefixing an empty string turns a null message into the text "null", and lets info take
        // any object.
        if (DEBUG) Log.w(tag, "" + msg);
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        if (DEBUG) Log.i(tag, "" + msg);
    }

    public static void error(String tag, Throwable e) {
        if (DEBUG) Log.e(tag, "" + e.getMessage(), e);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (DEBUG) Log.d(tag, "" + msg);
    }

    public static void debugMessage(String tag, String msg) {
        log(tag, msg);
    }
}
