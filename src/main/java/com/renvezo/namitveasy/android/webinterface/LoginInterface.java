/*
 * Exposes methods to JavaScript in a LoginActivity web page, each marked with @JavascriptInterface
 * so the page can call it by name. The calls fall into groups: reads and writes of the
 * UserInfoStore singleton and of WebActivity's key-value map, device and platform values from the
 * MyApplication singleton, navigation to player or web screens, and payment requests forwarded to
 * the activity or to HuanPayActivity. Toasts, screen starts and payments use the LoginActivity
 * given to the constructor, and broadcasts leave through the default EventBus.
 */
package com.renvezo.namitveasy.android.webinterface;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.WebBroadCastEvent;
import com.renvezo.namitveasy.android.activity.HuanPayActivity;
import com.renvezo.namitveasy.android.activity.LoginActivity;
import com.renvezo.namitveasy.android.activity.MediaActivity;
import com.renvezo.namitveasy.android.activity.MediaCollectActivity;
import com.renvezo.namitveasy.android.activity.PlayVideoActivity;
import com.renvezo.namitveasy.android.activity.QuestionMediaActivity;
import com.renvezo.namitveasy.android.activity.QuestionVideoActivity;
import com.renvezo.namitveasy.android.activity.WebActivity;
import com.renvezo.namitveasy.android.model.DataJson;
import com.renvezo.namitveasy.android.model.VideoSingleJson;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginInterface {

    /**
     * The Context for toasts and intents and the target of forwarded payment and navigation calls.
     */
    private LoginActivity activity;

    public LoginInterface(LoginActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    //与js交互时用到的方法，在js里直接调用的
    public void webLog(String text) {
        LogUtil.e("WebActivity   log   " + text);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty or missing values come back as the string "-1", so the page gets a fixed sentinel
     * instead of null or an empty string.
     */
    @JavascriptInterface
    //h5获取数据
    public String getContent(String key) {
        String value = UserInfoStore.getInstance().getUserInfo(key);
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        // Only the key is logged, not the value returned.
        LogUtil.e("getValue：" + key);
        return value;
    }

    @JavascriptInterface
    //h5存储数据
    public void saveContent(String key, String value) {
        LogUtil.e("saveContent：" + key);
        UserInfoStore.getInstance().storeUserInfo(key, value);
    }

    /**
     * Calls clean() on the whole UserInfoStore rather than removing one key; PayInterface reads
     * and writes the same store through getInstance().
     */
    @JavascriptInterface
    //h5清除数据
    public void deleteContent() {
        LogUtil.e("deleteContent");
        UserInfoStore.getInstance().clean();
    }

    /**
     * Two platform getters: this one returns a String, the next an int, and the int is the value
     * boxPublicCollectVideo compares against 9 and 26.
     */
    @JavascriptInterface
    public String getPublicPlatform() {
        LogUtil.d("getPlatform:" + MyApplication.getInstance().getPlatform());
        return MyApplication.getInstance().getPlatform();
    }

    @JavascriptInterface
    public int getPublicPlatformNew() {
        LogUtil.d("getNewPlatform:" + MyApplication.getInstance().getNewPlatform());
        return MyApplication.getInstance().getNewPlatform();
    }

    @JavascriptInterface
    public String getBoxModel() {
        return MyApplication.getInstance().getBoxModel();
    }

    @JavascriptInterface
    public String getVersionName() {
        return MyApplication.getInstance().getVersionName();
    }

    /**
     * Parses dataJson with Gson to choose the player from its play type; videoJson is passed on as
     * a raw string except for type 5. dataJson must parse to an object, since a null result makes
     * getPlayType throw.
     */
    @JavascriptInterface
    public void boxPublicCollectVideo(String videoJson, String dataJson) {
        LogUtil.e(dataJson);
        Gson gson = new Gson();
        DataJson playTypeJson = gson.fromJson(dataJson, DataJson.class);
        if (playTypeJson.getPlayType() == 1) {//回看-收藏播放
            if (MyApplication.getInstance().getNewPlatform() == 9 ||
                    MyApplication.getInstance().getNewPlatform() == 26) {
                MediaCollectActivity.goMediaActivity(activity, videoJson, dataJson);
            } else {
                MediaCollectActivity.goMediaActivity(activity, videoJson, dataJson);
            }
        } else if (playTypeJson.getPlayType() == 5) {//自拍-收藏播放
            VideoSingleJson videoSingleJson = gson.fromJson(videoJson, VideoSingleJson.class);
            if (MyApplication.getInstance().getNewPlatform() == 9 ||
                    MyApplication.getInstance().getNewPlatform() == 26) {
                QuestionMediaActivity.goPlayActivity(activity, videoSingleJson.getVSelfVideoId(), dataJson);
            } else {
                QuestionVideoActivity.goPlayActivity(activity, videoSingleJson.getVSelfVideoId(), dataJson);
            }
        } else {//点播播放
            if (MyApplication.getInstance().getNewPlatform() == 9 ||
                    MyApplication.getInstance().getNewPlatform() == 26) {
                MediaActivity.goMediaActivity(activity, videoJson, dataJson);
            } else {
                PlayVideoActivity.goPlayActivity(activity, videoJson, dataJson);
            }
        }
    }

    /**
     * Argument order changes here: custOrderId moves from fifth place in the JavaScript call to
     * second place in the activity call.
     */
    @JavascriptInterface
    public void dangPay(String appId, String productName, String price, String orderDesc, String custOrderId, String extraData, String type) {
        activity.dangPay(appId, custOrderId, productName, price, orderDesc, extraData, type);
    }

    @JavascriptInterface
    public void huaweiPay(String amount, String productName, String productDesc, String custOrderId, String extraData, String notifyUrl) {
        activity.huaweiLogin();
    }

    @JavascriptInterface
    public void chuangweiPay(String appCode, String productName, String productType, String specialType, String tradeId, String mount) {
        activity.chuangweiPay(appCode, productName, productType, specialType, tradeId, mount);
    }

    @JavascriptInterface
    public void funPay(String accountId, String appOrderCode, int orderType, String payMoney, String commodityName, String commodityId, int commodityCount, int commodityType, String serverId, String serverName) {
        activity.funPay(accountId, appOrderCode, orderType, payMoney, commodityName, commodityId, commodityCount, commodityType, serverId, serverName);
    }

    @JavascriptInterface
    public boolean isSupportFeature() {
        return activity.isSupportFeature();
    }

    @JavascriptInterface
    public void goNewWeb(String url) {
        LoginActivity.goLoginWeb(activity, url);
    }

    /**
     * Goes through WebActivity's static setMap, so the entry is kept neither in this bridge nor in
     * UserInfoStore; getValue reads it back through getMap.
     */
    @JavascriptInterface
    public void saveMap(String key, String value) {
        WebActivity.setMap(key, value);
    }

    @JavascriptInterface
    public String getValue(String key) {
        return WebActivity.getMap(key);
    }

    @JavascriptInterface
    public void goBack() {
        activity.goBack();
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    @JavascriptInterface
    public void refreshToken(String url) {
        HomePresenter.refreshToken(url);
    }

    /**
     * Wraps the raw JSON string in a WebBroadCastEvent and posts it on the default EventBus, so
     * every subscriber to that event type receives it without this class knowing who they are.
     */
    @JavascriptInterface
    public void publicBroadcast(String json) {
        LogUtil.i("广播2");
        EventBus.getDefault().post(new WebBroadCastEvent(json));
    }

    /**
     * Returns a fixed value regardless of device or platform.
     */
    @JavascriptInterface
    public int getAcquisition() {
        return 20;
    }

    /**
     * Passes the order fields to HuanPayActivity as string extras under keys named like the
     * parameters, plus an int extra "huan" set to 1, and starts it with request code 0 so the
     * result comes back to LoginActivity's onActivityResult.
     */
    @JavascriptInterface
    public void huanPay(String productName, String productCount, String productPrice, String appSerialNo, String appPayKey, String validateType, String noticeUrl) {
        Intent intent = new Intent(activity, HuanPayActivity.class);
        intent.putExtra("productName", productName);
        intent.putExtra("productCount", productCount);
        intent.putExtra("productPrice", productPrice);
        intent.putExtra("appSerialNo", appSerialNo);
        intent.putExtra("appPayKey", appPayKey);
        intent.putExtra("noticeUrl", noticeUrl);
        intent.putExtra("validateType", validateType);
        intent.putExtra("huan", 1);
        activity.startActivityForResult(intent, 0);
    }

    @JavascriptInterface
    public String getDevice() {
        return MyApplication.getInstance().getDevice();
    }


}
