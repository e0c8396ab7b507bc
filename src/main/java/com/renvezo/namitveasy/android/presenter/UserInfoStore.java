/*
 * A lazily created singleton around one private SharedPreferences file named after the package
 * plus "_userinfo". saveUserInfo copies each field of a JSON answer's data object into it as a
 * string. getUserInfo reads one back, such as the xToken header the pay page sends, and clean
 * wipes the file.
 */
package com.renvezo.namitveasy.android.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvezo.namitveasy.android.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The signed-in user's fields and token, kept as strings in one SharedPreferences file.
 */
public class UserInfoStore {
    private static UserInfoStore instance;
    private final SharedPreferences settings;

    private UserInfoStore() {
        // Needs MyApplication's instance to exist, so the first getInstance call must come after
        // the application is created.
        settings = MyApplication.getInstance().getSharedPreferences(MyApplication.getInstance().getPackageName() + "_userinfo", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads racing here still create one instance.
     */
    public static synchronized UserInfoStore getInstance() {
        if (instance == null) {
            instance = new UserInfoStore();
        }
        return instance;
    }

    /** The stored value, or "" when there is none. */
    public String getUserInfo(String key) {
        // Callers never get null: a missing key gives "".
        return settings.getString(key, "");
    }

    public void storeUserInfo(String key, String value) {
        settings.edit().putString(key, value).apply();
    }

    /** Keeps each field of the answer's data object. */
    public void saveUserInfo(String json) {
        try {
            // optJSONObject gives null when "data" is absent or not an object, and then nothing is
            // stored.
            JSONObject data = new JSONObject(json).optJSONObject("data");
            if (data == null) {
                return;
            }
            SharedPreferences.Editor editor = settings.edit();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns non-string values into text, e.g. a uVipStatus of 1 is stored as
                // "1".
                editor.putString(key, data.getString(key));
            }
            // One apply writes all fields together; keys absent from this answer keep their old
            // values.
            editor.apply();
        } catch (JSONException e) {
            // Malformed JSON is only logged and nothing is written.
            e.printStackTrace();
        }
    }

    public void clean() {
        // Removes every key, the token included.
        settings.edit().clear().apply();
    }
}
