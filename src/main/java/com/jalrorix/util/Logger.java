/*
 * Writes each message to logcat at debug, info, warn or error level, under the fixed tag unless a
 * tag is passed; the error form that takes a Throwable adds its stack trace.
 */
package com.jalrorix.util;

import android.util.Log;

/**
 * The module's log: one line to logcat per call, tagged with the given tag or "jalrorix".
 */
public final class Logger {
    private static final String TAG = "jalrorix";

    private Logger() {
    }

    /**
     * In every method String.valueOf turns a null message into the text "null", so Log never
     * receives a null.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e, String msg) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
