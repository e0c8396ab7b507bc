/*
 * Lazily built single instance that reads platform, device id and MAC from a device handle fetched
 * through DeviceApi, plus the Android SDK level. initContext must run before getInstance, which
 * otherwise throws a RuntimeException; the context, the handle and the instance are static fields.
 */
package com.xiaomi.mitv.utils;

import android.content.Context;
import android.os.Build;

import com.mitv.deviceapi.DeviceApi;
import com.mitv.deviceapi.IDevice;

public class DeviceInfo {
    private static Context mContext = null;
    private static IDevice mDevice = null;
    private static DeviceInfo instance = null;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            if (mContext == null) {
                throw new RuntimeException("Context Uninitialized!");
            }
            instance = new DeviceInfo(mContext);
        }
        return instance;
    }

    private DeviceInfo(Context context) {
        mContext = context;
        install();
    }

    public void install() {
        // Fetches the device handle only once; later install calls keep the existing handle.
        if (mDevice == null) {
            mDevice = DeviceApi.getDevice(mContext);
        }
    }

    public String getPlatform() {
        return mDevice.getPlatform();
    }

    public String getDeviceId(){
        return mDevice.getDeviceId();
    }

    public String getMac(){
        return mDevice.getDeviceMac();
    }
    
	public String getSdkVersion(){
    	// Concatenating with an empty string turns the int level into its decimal text.
    	return "" + Build.VERSION.SDK_INT;
    }
}
