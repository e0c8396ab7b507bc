package tv.danmaku.ijk.media.player;

import android.util.Log;

/**
 * Stands in for ijkplayer's LogUtils (ijkplayer can't be had): only the member PeriodicReportDate
 * calls, logging through android.util.Log.
 */
public class LogUtils {
    private static final String TAG = "IjkMediaPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
