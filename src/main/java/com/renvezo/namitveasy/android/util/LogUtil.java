/*
 * Writes a message to Android's debug, info or error log under one fixed tag, turning any object,
 * null included, into text first.
 */
package com.renvezo.namitveasy.android.util;

import android.util.Log;

/**
 * The app's log; takes any object, null too.
 */
public class LogUtil {
    private static final String TAG = "namitv";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
