package com.mitv.deviceapi;

/**
 * Stands in for the Xiaomi device API's (com.mitv.deviceapi) IDevice: only the members called.
 */
public interface IDevice {
    String getPlatform();

    String getDeviceId();

    String getDeviceMac();
}
