package com.renvezo.namitveasy.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.WebBroadCastEvent;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.util.PreferenceUtil;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.LogUtil;
import com.renvezo.namitveasy.android.util.NetUtils;
import com.renvezo.namitveasy.android.webinterface.WebAppInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import jalrorix.booksdk.event.SdkEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The front end: a WebView on the page at LOADURL, or on the home page at HttpUrlStore.BEGIN when
 * none is given. The page calls the Java bridge (WebAppInterface, "renvezo") and receives
 * broadcasts.
 */
public class WebActivity extends Activity {
    public static final int TYPE_LAUNCH = 1;

    /** Values the pages keep for the session (saveMap / getValue). */
    private static final Map<String, String> map = new HashMap<>();

    // read and written by the bridge
    public boolean isClick;
    public String bookId;
    public String readSelfId;
    public String coprSelfId;
    public boolean canUpdate;
    public String downloadUrl;

    private WebView webView;
    private Map<String, String> extraHeaders;
    private String loadUrl;

    public static void goH5Activity(Context context, String url, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("LOADURL", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void setMap(String key, String value) {
        map.put(key, value);
    }

    public static String getMap(String key) {
        return map.get(key);
    }

    /** The wired network's MAC address, or "" when there is none. */
    public static String getMacStr() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"))) {
            String mac = reader.readLine();
            return mac == null ? "" : mac.trim();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoNetworkActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_web);
        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("LOADURL");
        if (TextUtils.isEmpty(loadUrl)) {
            // read now, so a switch to BACKUP_BEGIN after a failed check is taken
            loadUrl = HttpUrlStore.BEGIN + "/";
        }
        downloadUrl = intent.getStringExtra("downloadUrl");
        canUpdate = !TextUtils.isEmpty(downloadUrl);
        initView();
        LogUtil.d("WebActivity load " + loadUrl);
        webView.loadUrl(loadUrl, extraHeaders);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.addJavascriptInterface(new WebAppInterface(this), "renvezo");
        extraHeaders = new HashMap<>();
        extraHeaders.put("xToken", UserInfoStore.getInstance().getUserInfo("xToken"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the token and the bridge stay with the page's own host
                if (NetUtils.isSameHost(url, loadUrl)) {
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }
        });
    }

    /** Passes a broadcast to the page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBroadCastEvent(WebBroadCastEvent event) {
        webView.loadUrl("javascript:publicBroadcastReceive(" + event.getJson() + ")");
    }

    /** Passes the book module's message to the page like a broadcast (e.g. "evaluationend": the user would buy). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        webView.loadUrl("javascript:publicBroadcastReceive(" + event.message + ")");
    }

    /** Reloads the page with the token as it is now, e.g. after the login page closed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        extraHeaders.put("xToken", UserInfoStore.getInstance().getUserInfo("xToken"));
        webView.loadUrl(loadUrl, extraHeaders);
    }

    /** A book opened from the page (openClick) closed: its reading place goes to the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkEvent(SdkEvent event) {
        if (isClick && event.eventType == SdkEvent.EVENT_CLOSE) {
            isClick = false;
            HomePresenter.saveBookReadRecord(readSelfId, coprSelfId, PreferenceUtil.getLastRead(this, event.bookId));
        }
    }

    /** Back in the page's history, or closes the front end at its first page. */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
