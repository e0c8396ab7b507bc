package com.jalrorix.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Locale;

/**
 * Small helpers of the book module: json files, urls, broadcasts, the signed-in user, sizes and
 * times.
 */
public final class Utils {
    private Utils() {
    }

    /** The file's json as the given type, or null when it can't be read. */
    public static <T> T parseJsonFile(File file, Class<T> type) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            Logger.e(e, "parse " + file);
            return null;
        }
    }

    /** Escapes what a url may not hold as it is (spaces, Chinese names), keeping its structure. */
    public static String encodeString(String url) {
        return Uri.encode(url, ":/?&=#%@+;,$!*'()[]~");
    }

    /** Sends the broadcast to this app's own receivers, those of the manifest included. */
    public static void sendImplicitBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** A user is signed in when the store holds a mobile number (as the launch report reads it). */
    public static boolean isLogin(Context context) {
        String mobile = UserInfoStore.getInstance().getUserInfo("uMobile");
        return !TextUtils.isEmpty(mobile) && !"-1".equals(mobile);
    }

    public static String getLoginUserId(Context context) {
        return UserInfoStore.getInstance().getUserInfo("uSelfId");
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The theme's action bar height in pixels. */
    public static int getActionBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return height;
    }

    /** A millisecond time as [hh:]mm:ss. */
    public static String makeTimeString(int millis) {
        return Formatter.formatTime(millis);
    }
}
