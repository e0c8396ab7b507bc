/*
 * Keeps flags, reading positions, modify stamps and nick names in the private file jalrorix_pref.
 * Every accessor opens the file through pref, and every setter saves with apply, which updates
 * memory at once and writes to disk later. Per-item values share the file by adding the id to a
 * fixed key prefix.
 */
package com.jalrorix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's settings, kept in one SharedPreferences file.
 */
public final class PreferenceUtil {
    private static final String NAME = "jalrorix_pref";

    private PreferenceUtil() {
    }

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPhoneStateBanForver(Context context) {
        // Both ban flags default to false, so a fresh install has neither one set.
        return pref(context).getBoolean("phone_state_ban_forever", false);
    }

    public static void setPhoneStateBanForver(Context context, boolean ban) {
        pref(context).edit().putBoolean("phone_state_ban_forever", ban).apply();
    }

    public static boolean isReadWriteBanForver(Context context) {
        return pref(context).getBoolean("read_write_ban_forever", false);
    }

    public static void setReadWriteBanForver(Context context, boolean ban) {
        pref(context).edit().putBoolean("read_write_ban_forever", ban).apply();
    }

    /**
     * The generic accessors use the same file as the named keys; reading a key as a boolean after
     * it was stored as a long throws ClassCastException.
     */
    public static boolean getSharePref(Context context, String key, boolean def) {
        return pref(context).getBoolean(key, def);
    }

    public static void setSharePref(Context context, String key, boolean value) {
        pref(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharePref(Context context, String key, long value) {
        pref(context).edit().putLong(key, value).apply();
    }

    public static int getLastRead(Context context, String bookId) {
        // A book that was never read answers page 0; for example, id "42" looks up "last_read_42".
        return pref(context).getInt("last_read_" + bookId, 0);
    }

    public static void saveLastRead(Context context, String bookId, int page) {
        pref(context).edit().putInt("last_read_" + bookId, page).apply();
    }

    public static void setAudioPlayPage(Context context, int page) {
        pref(context).edit().putInt("audio_play_page", page).apply();
    }

    public static String getBookLastModify(Context context, String key) {
        // Here null means no stamp has been saved yet, unlike getNickName, which answers an empty
        // string.
        return pref(context).getString("last_modify_" + key, null);
    }

    public static void setBookLastModify(Context context, String key, String lastModify) {
        pref(context).edit().putString("last_modify_" + key, lastModify).apply();
    }

    public static String getNickName(Context context, String userId) {
        return pref(context).getString("nick_name_" + userId, "");
    }
}
