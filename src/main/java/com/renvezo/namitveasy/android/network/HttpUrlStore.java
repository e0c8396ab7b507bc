/*
 * Keeps server-provided request addresses in a private SharedPreferences file reached through a
 * lazily created singleton, and also exposes fixed endpoint strings built from BEGIN. storeHttpUrl
 * writes each key of a JSON object under "http_<key>_url", getHttpUrl reads one back, and
 * clearAllUrl empties the file. The endpoint constants are joined from BEGIN when the class is
 * first loaded, so assigning BEGIN later leaves them unchanged.
 */
package com.renvezo.namitveasy.android.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求URL存储
 */
public class HttpUrlStore {
    /** One setting, the system property namitv.server, points both at another server. */
    public static String BEGIN = System.getProperty("namitv.server", "http://ott.media.example");
    public static String BACKUP_BEGIN = System.getProperty("namitv.server", "http://203.0.113.10:10001");

    private SharedPreferences settings;
    /**
     * Created on first use and reused afterwards; every static method goes through getInstance(),
     * which needs MyApplication.getInstance() to be available.
     */
    private static HttpUrlStore prefer = null;

    private HttpUrlStore(){
        // The file name is the package name plus "__httpurlstore", so clearAllUrl touches no other
        // preferences.
        settings = MyApplication.getInstance().getSharedPreferences(MyApplication.getInstance().getPackageName() + "__httpurlstore", Context.MODE_APPEND);
    }

    private static HttpUrlStore getInstance(Context ctx){
        if (prefer == null) {
            prefer = new HttpUrlStore();
        }
        return prefer;
    }

    private static HttpUrlStore getInstance() {
        return getInstance(MyApplication.getInstance());
    }

    /**
     * 存储http请求地址
     */
    public static void storeHttpUrl(JSONObject jsonObject) {
        try {
            Iterator i = jsonObject.keys();
            while (i.hasNext()) {
                String httpKey = (String) i.next();
                // Each value is read as a string; for example, key "video" with value "abc"
                // becomes entry "http_video_url" holding "abc".
                String httpUrl = jsonObject.getString(httpKey);
                LogUtil.d("key---" + httpKey + "---value---" + httpUrl);
                // Each key gets its own editor and apply(), so if a later key throws JSONException
                // the loop stops but keys already applied stay saved.
                SharedPreferences.Editor editor = getInstance().settings.edit();
                editor.putString("http_" + httpKey + "_url", httpUrl);
                editor.apply();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取http请求地址
     */
    public static String getHttpUrl(String key) {
        // Returns an empty string when the key was never stored or after clearAllUrl.
        return getInstance().settings.getString("http_" + key + "_url", "");
    }

    /**
     * 清空所有信息
     */
    public static void clearAllUrl() {

        SharedPreferences.Editor editor = getInstance().settings.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 升级
     */
    public static final String URL_INITEQUIPMENT = BEGIN + "/namiboxeasytv/api/v2/home/versionData";
    /**
     * 视频URL获取
     */
    public static final String URL_GET_VIDEO = BEGIN + "/namiboxeasytv/api/v2/video/getVideoUrl";
    /**
     * 获取题目内容
     */
    public static final String URL_QUESTION = BEGIN + "/thirdevent/api/v1/question/listQuestionLibrary";
    /**
     * 历史记录修改
     */
    public static final String URL_HISTORY = BEGIN + "/namiboxeasytv/api/v2/recordVideo/updateTeleplayHistory";
    /**
     * 绘本历史记录
     */
    public static final String URL_BOOK_HISTORY = BEGIN + "/namiboxeasytv/api/v2/bookRead/saveBookReadRecord";
    /**
     * 订购记录
     */
    public static final String URL_QUERY = BEGIN + "/namiboxeasytv/api/v1/orderForm/queryWindOrder";
    /**
     * 登录
     */
    public static final String URL_LOGIN = BEGIN + "/namiboxeasytv/api/v1/userInfo/login";

    /**
     * 获取个人信息
     */
    public static final String URL_INFO = BEGIN + "/namiboxeasytv/api/v1/userInfo/getUserInfo";
    /**
     * 获取日志
     */
    public static final String URL_RECEIVE_INFO = BEGIN + "/thirdevent/back/v1/receive/receiveInfo";

}
