/*
 * Builds LoginActivity with an "/order" URL on a started BackEnd and a stored "token-free" xToken,
 * and keeps its WebView and "renvezo" bridge for each test. The tests check the token header on
 * loads, back keys forwarded to the page as script, broadcasts and token refresh, which links load
 * in place, and the pay calls. payScreenAnswers runs the pay screen the page launched for a result
 * and delivers that result back. The page's reaction is then read from the WebView's last loaded
 * URL or from the latest toast.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.webinterface.LoginInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

import stubserver.BackEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login/order page, its bridge and the pay calls it asks for. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackEnd server;
    private LoginActivity page;
    private WebView webView;
    private LoginInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start();
        // Clearing first means the stored user info holds only the token set here when the page
        // loads.
        UserInfoStore.getInstance().clean();
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-free");
        page = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("loadUrl", server.base + "/order")).setup().get();
        webView = page.findViewById(R.id.wb_pay);
        bridge = (LoginInterface) shadowOf(webView).getJavascriptInterface("renvezo");
    }

    /**
     * Injected "javascript:" URLs count as loads too, which is how the tests see what the page was
     * told.
     */
    private String lastLoaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Runs the pay screen the page started for its result and hands the result back. */
    private void payScreenAnswers(Class<? extends Activity> screen, int requestCode) throws Exception {
        // Checks the started class and request code, then builds that activity from the same
        // intent. It waits until the activity is finishing, up to AppRun's ten seconds, and hands
        // its result code and data to the page.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity pay = Robolectric.buildActivity(screen, started.intent).setup().get();
        assertTrue(AppRun.await(pay::isFinishing));
        shadowOf(page).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    @Test
    public void pageLoadsWithTokenAndGetsBackKeyBroadcastsAndTokenRefresh() throws Exception {
        assertEquals(server.base + "/order", lastLoaded());
        assertEquals("token-free", shadowOf(webView).getLastAdditionalHttpHeaders().get("xToken"));

        // The back key does not close the page. Key down and key up are each sent to the page as a
        // synthetic keyboard event with keyCode 8.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(lastLoaded().startsWith("javascript:") && lastLoaded().contains("initEvent('keydown'"));
        assertTrue(lastLoaded().contains("event.keyCode = 8;"));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(lastLoaded().contains("initEvent('keyup'"));
        assertFalse(page.isFinishing());

        bridge.publicBroadcast("{\"vip\":1}");
        // The broadcast JSON is passed unchanged as the argument to publicBroadcastReceive.
        assertEquals("javascript:publicBroadcastReceive({\"vip\":1})", lastLoaded());

        // Counting the records first lets the wait look only for the one new request this call
        // makes.
        int refreshed = server.records("refreshToken").size();
        bridge.refreshToken(server.base + "/namiboxeasytv/api/v1/userInfo/refreshToken");
        assertTrue(AppRun.await(() -> server.records("refreshToken").size() == refreshed + 1));
        assertEquals("1002", server.records("refreshToken").get(refreshed));
    }

    @Test
    public void linksOpenOnceWithTheTokenOnThePageHostOnly() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A link on the page's own host loads in the WebView, again with the xToken header.
        client.shouldOverrideUrlLoading(webView, server.base + "/order?step=2");
        assertEquals(server.base + "/order?step=2", lastLoaded());
        assertEquals("token-free", shadowOf(webView).getLastAdditionalHttpHeaders().get("xToken"));

        // A link on another host, given both as a string and as a WebResourceRequest, must leave
        // the last loaded URL unchanged. The proxy returns that Uri for the request's URL.
        client.shouldOverrideUrlLoading(webView, "http://elsewhere.example/pay");
        client.shouldOverrideUrlLoading(webView, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("http://elsewhere.example/pay")));
        assertEquals(server.base + "/order?step=2", lastLoaded());
    }

    @Test
    public void everyPayCallEndsUnpaid() throws Exception {
        bridge.dangPay("app-1", "VIP month", "19.9", "one month", "DB-3001", "extra", "0");
        payScreenAnswers(DangBeiPayActivity.class, LoginActivity.CODE_DANGBEI_PAY);
        // After the unpaid result, the page is not told to check the paid status.
        assertFalse(lastLoaded().contains("getUserPaystatusByDB"));

        bridge.huanPay("VIP month", "1", "19.9", "HUAN-3001", "key", "0", server.base + "/notice");
        payScreenAnswers(HuanPayActivity.class, LoginActivity.CODE_HUAN_PAY);
        // This pay screen's unpaid result shows up only as the toast 支付失败.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        bridge.chuangweiPay("app-1", "VIP month", "1", "0", "CC-3001", "19.9");
        // chuangweiPay starts no screen for a result here. Idling the main looper lets its failure
        // toast, which carries the order id, appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付：失败\n订单号：CC-3001"));
    }

    @Test
    public void funPayStopsPollingAClosedOrderAndKeepsPollingAnUnpaidOne() throws Exception {
        bridge.funPay("1002", "FUN-2002", 1, "199", "VIP year", "vip-12", 1, 1, "s1", "main");
        // The closed order raises the toast 订单已关闭. The three idled seconds that follow must add no
        // second query for FUN-2002, so polling has stopped.
        assertTrue(AppRun.await(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast())));
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The sleep gives responses from other threads time to land between idles.
            Thread.sleep(50);
        }
        assertEquals(1, Collections.frequency(server.records("queryWindOrder"), "FUN-2002"));

        bridge.funPay("1002", "FUN-2001", 1, "19.9", "VIP month", "vip-1", 1, 1, "s1", "main");
        // Each wait step idles 500 ms of looper time until FUN-2001 has been queried at least
        // three times, which shows that an unpaid order keeps being polled.
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Collections.frequency(server.records("queryWindOrder"), "FUN-2001") >= 3;
        }));
        // The latest toast is still the one from the closed order, so the unpaid order raised no
        // toast of its own.
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
    }
}
