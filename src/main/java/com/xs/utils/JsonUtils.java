/*
 * Turns JSON text into a BasicUrlsEntity whose endpoint holder gets four string lists, one each
 * for the ws, wss, http and https arrays under ginger_endpoints. Text that isn't valid JSON yields
 * null, while missing or malformed parts yield only empty lists, so callers can tell a bad
 * document from a sparse one.
 */
package com.xs.utils;

import android.text.TextUtils;

import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static BasicUrlsEntity parseBasicJson(String json) {
        BasicUrlsEntity basicUrlsEntity = new BasicUrlsEntity();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // May be null when the key is absent. getBasicJson then fails inside its try and
            // returns empty lists, so {"other":1} gives four empty lists rather than null.
            JSONObject gingerJson = jsonObject.optJSONObject("ginger_endpoints");
            GingerEndpointsEntity gingerEndpointsEntity = new GingerEndpointsEntity();
            gingerEndpointsEntity.setWs(getBasicJson(gingerJson, "ws"));
            gingerEndpointsEntity.setWss(getBasicJson(gingerJson, "wss"));
            gingerEndpointsEntity.setHttp(getBasicJson(gingerJson, "http"));
            gingerEndpointsEntity.setHttps(getBasicJson(gingerJson, "https"));
            basicUrlsEntity.setGingerEndpoints(gingerEndpointsEntity);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return basicUrlsEntity;
    }

    /**
     * Returns a new list every time; for {"ws":["a","b"]} and key ws it returns [a, b]. Elements
     * that can't be read as strings are skipped after the trace is printed, so the list can be
     * shorter than the array.
     */
    private static ArrayList<String> getBasicJson(JSONObject json, String key) {
        if (TextUtils.isEmpty(key)) {
            return new ArrayList<>();
        }
        JSONArray wsJson = null;
        try {
            wsJson = json.optJSONArray(key);
        } catch (Exception e) {
            return new ArrayList<>();
        }
        if (wsJson == null) {
            return new ArrayList<>();
        }
        ArrayList<String> wsArrays = new ArrayList<>();
        for (int i = 0; i < wsJson.length(); i++) {
            try {
                wsArrays.add(wsJson.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return wsArrays;
    }
}
