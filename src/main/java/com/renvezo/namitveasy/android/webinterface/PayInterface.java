/*
 * Exposes methods to JavaScript in a PayActivity web page: reads and writes of UserInfoStore,
 * device and platform values from MyApplication, a refresh broadcast, and payment and finish
 * requests forwarded to the activity. Both this bridge and LoginInterface go through
 * UserInfoStore.getInstance(), and getUserInfo and getUserToken return "-1" for an empty or
 * missing value.
 */
package com.renvezo.namitveasy.android.webinterface;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.activity.PayActivity;
import com.renvezo.namitveasy.android.activity.RefreshEvent;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class PayInterface {

    private PayActivity activity;

    public PayInterface(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes to the activity's own goFinish method rather than calling Activity.finish directly.
     */
    @JavascriptInterface
    public void finish() {
        activity.goFinish();
    }

    @JavascriptInterface
    //与js交互时用到的方法，在js里直接调用的
    public void webLog(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same lookup as getUserInfo("xToken"): an empty or missing token comes back as "-1".
     */
    @JavascriptInterface
    //h5获取token
    public String getUserToken() {
        String value = UserInfoStore.getInstance().getUserInfo("xToken");
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        return value;
    }

    @JavascriptInterface
    //h5获取数据
    public String getUserInfo(String key) {
        String value = UserInfoStore.getInstance().getUserInfo(key);
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        return value;
    }

    @JavascriptInterface
    //h5存储数据
    public void saveUserInfo(String key, String value) {
        UserInfoStore.getInstance().storeUserInfo(key, value);
    }

    /**
     * Posts a RefreshEvent with no payload on the default EventBus; the subscribers decide what to
     * reload.
     */
    @JavascriptInterface
    //h5通知刷新
    public void refresh() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @JavascriptInterface
    public boolean isSupportFeature() {
        return activity.isSupportFeature();
    }

    /**
     * Unlike the payment calls in LoginInterface, appId and price are longs here, so the page must
     * pass numbers; the argument order reaches the activity unchanged.
     */
    @JavascriptInterface
    public void pay(long appId, String custOrderId, String productName, long price, String orderDesc, String extraData) {
        Log.e("======", "----");
        activity.pay(appId, custOrderId, productName, price, orderDesc, extraData);
    }

    @JavascriptInterface
    public String getPlatform() {
        return MyApplication.getInstance().getPlatform();
    }

    /**
     * The int platform value, logged at debug level before it is returned.
     */
    @JavascriptInterface
    public int getNewPlatform() {
        LogUtil.d("getNewPlatform:" + MyApplication.getInstance().getNewPlatform());
        return MyApplication.getInstance().getNewPlatform();
    }

    @JavascriptInterface
    public String getBoxModel() {
        return MyApplication.getInstance().getBoxModel();
    }

    @JavascriptInterface
    public String getDevice() {
        return MyApplication.getInstance().getDevice();
    }
}
