/*
 * Holds shared constants: a connectivity broadcast action, a settings request code and a log tag.
 */
package com.melvilin.library.utils;

public class Constants {

    public static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final int SETTING_REQUEST_CODE = 666;

    public static final String TAG = "zkx >>>";
}
