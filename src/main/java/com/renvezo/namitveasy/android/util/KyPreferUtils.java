/*
 * Single shared wrapper over one SharedPreferences file named after the package name plus _kydmo.
 * It stores the device model, the equipment id, a privateKey string, a client flag, the ad picture
 * path and a picture time. Every store method commits at once, and every getter returns a fixed
 * default when its key is missing.
 */
package com.renvezo.namitveasy.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvezo.namitveasy.android.MyApplication;

public class KyPreferUtils {

    private static KyPreferUtils prefer = null;
    private SharedPreferences settings;

    private KyPreferUtils() {
        // The file is opened from the MyApplication instance, not from any context passed to
        // getInstance.
        settings = MyApplication.getInstance().getSharedPreferences(MyApplication.getInstance().getPackageName() + "_kydmo", Context.MODE_APPEND);
    }

    /**
     * The context argument is ignored; the first call creates the instance and later calls return
     * it.
     */
    public static KyPreferUtils getInstance(Context context) {
        if (prefer == null) {
            prefer = new KyPreferUtils();
        }
        return prefer;
    }

    public static KyPreferUtils getInstance() {
        return KyPreferUtils.getInstance(MyApplication.getInstance());
    }


    public void storeModelNo(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("modelNo", value);
        // commit writes synchronously and returns a success flag, which is dropped here.
        editor.commit();
    }

    public void storeEquipmentId(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("equipmentId", value);
        editor.commit();
    }

    public String getEquipmentId() {
        // Returns an empty string when nothing has been stored.
        return settings.getString("equipmentId", "");
    }

    public void storePrivateKey(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("privateKey", value);
        editor.commit();
    }

    public String getPrivateKey() {
        return settings.getString("privateKey", "");
    }


    public void storeClientFlag(int value) {
        SharedPreferences.Editor editor = settings.edit();
        // The key is spelled client_init_falg2; it must stay exactly so to read values already
        // saved.
        editor.putInt("client_init_falg2", value);
        editor.commit();
    }

    public int checkClientFlag() {
        // Returns 0 until a flag is stored.
        return settings.getInt("client_init_falg2", 0);
    }

    /**
     * No method in this class writes userMobile, so this returns an empty string unless the file
     * already holds the key.
     */
    public String getUserMobile() {
        return settings.getString("userMobile", "");
    }

    public void storeLocalAdPicPath(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ad_pic", value);
        editor.commit();
    }

    public String getLocalAdPicPath() {
        return settings.getString("ad_pic", "");
    }

    public void storeLastPicCreateTime(long time){
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("picCreateTime", time);
        editor.commit();
    }

    public long getLstPicCreateTime(){
        // Returns 0 when no time has been stored.
        return settings.getLong("picCreateTime", 0L);
    }


    /**
     * Removes every key in this file, including the equipment id and privateKey.
     */
    public void clean() {
        final SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

}
