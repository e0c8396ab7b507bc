package com.mitv.deviceapi;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;

/**
 * Stands in for the Xiaomi device API's (com.mitv.deviceapi) DeviceApi: only the member called.
 * The device answers what a plain Android device has: its product name, ANDROID_ID and the MAC of
 * its wired or Wi-Fi interface.
 */
public class DeviceApi {

    public static IDevice getDevice(final Context context) {
        return new IDevice() {
            @Override
            public String getPlatform() {
                return Build.PRODUCT;
            }

            @Override
            public String getDeviceId() {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            @Override
            public String getDeviceMac() {
                for (String name : new String[]{"eth0", "wlan0"}) {
                    try {
                        NetworkInterface ni = NetworkInterface.getByName(name);
                        byte[] mac = ni == null ? null : ni.getHardwareAddress();
                        if (mac == null) continue;
                        StringBuilder sb = new StringBuilder();
                        for (byte b : mac) {
                            if (sb.length() > 0) sb.append(':');
                            sb.append(String.format("%02x", b));
                        }
                        return sb.toString();
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }
        };
    }
}
