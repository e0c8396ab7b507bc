/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected,
 * available or on Wi-Fi, and downloads a URL through a given OkHttpClient, blocking until it
 * finishes. The three state checks share activeNetwork, and each answers false when there is no
 * manager or no active network.
 */
package com.jalrorix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network state, and a download run on the calling thread.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWiFi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi counts only when the network is connected, not merely available, so an available
        // but unconnected Wi-Fi answers false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Fetches the url into the file, on the calling thread. The bytes go to a ".tmp" file first, so
     * the file appears only complete. Answers whether it succeeded.
     */
    public static boolean downloadFile(OkHttpClient client, String url, File file) {
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        // The URL goes through Utils.encodeString before OkHttp parses it, so characters such as
        // spaces are sent escaped.
        Request request = new Request.Builder().url(Utils.encodeString(url)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Logger.e("download " + url + ": " + response.code());
                return false;
            }
            try (InputStream is = response.body().byteStream()) {
                FileUtil.inputStreamToFile(is, tmp);
            }
            return FileUtil.renameFile(tmp, file);
        } catch (Exception e) {
            Logger.e(e, "download " + url);
            // Any exception, including one raised while copying the body, ends up here, and this
            // removes the partial .tmp so the next attempt starts fresh.
            tmp.delete();
            return false;
        }
    }
}
