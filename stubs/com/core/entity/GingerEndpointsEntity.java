package com.core.entity;

import java.util.ArrayList;

/**
 * Stands in for com.core.entity's GingerEndpointsEntity (outside code that can't be had): only the
 * members called, one address list per scheme.
 */
public class GingerEndpointsEntity {
    private ArrayList<String> ws;
    private ArrayList<String> wss;
    private ArrayList<String> http;
    private ArrayList<String> https;

    public void setWs(ArrayList<String> ws) {
        this.ws = ws;
    }

    public void setWss(ArrayList<String> wss) {
        this.wss = wss;
    }

    public void setHttp(ArrayList<String> http) {
        this.http = http;
    }

    public void setHttps(ArrayList<String> https) {
        this.https = https;
    }
}
