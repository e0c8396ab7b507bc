/*
 * Wraps one JSON string as an event-bus message; LoginActivity subscribes and passes the string
 * unchanged into its page's broadcast script function.
 */
package com.renvezo.namitveasy.android;

public class WebBroadCastEvent {
    private String Json;

    public WebBroadCastEvent(String json) {
        Json = json;
    }

    public String getJson() {
        return Json;
    }

    public void setJson(String json) {
        Json = json;
    }
}
