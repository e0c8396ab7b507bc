/*
 * Opens PayActivity on BackEnd's "/pay" page with a stored xToken and checks the token header. It
 * then calls the bridge's pay as page script would. The launched pay screen must carry the order
 * id as the "order" extra. Its result is handed straight back, and because the last loaded URL is
 * still the page URL, no paid-order check ran. Finally the bridge's finish closes the activity.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.webinterface.PayInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay page hands its order to Dangbei pay, which ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void payPageOrderEndsUnpaid() throws Exception {
        String url = BackEnd.start().base + "/pay";
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-free");
        PayActivity page = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("loadUrl", url)).setup().get();
        WebView webView = page.findViewById(R.id.wb_pay);
        assertEquals("token-free", shadowOf(webView).getLastAdditionalHttpHeaders().get("xToken"));
        PayInterface bridge = (PayInterface) shadowOf(webView).getJavascriptInterface("renvezo");

        // Of these arguments only the order id DB-4001 is checked, as the started intent's "order"
        // extra.
        bridge.pay(7L, "DB-4001", "VIP month", 1990L, "one month", "extra");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(DangBeiPayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("DB-4001", started.intent.getStringExtra("order"));
        Activity pay = Robolectric.buildActivity(DangBeiPayActivity.class, started.intent).setup().get();
        // The result is taken as soon as setup returns, without waiting for the pay screen to
        // finish.
        shadowOf(page).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // unpaid: the page is not asked to check a paid order
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // finish on the bridge ends the host activity, which then reports isFinishing.
        bridge.finish();
        assertTrue(page.isFinishing());
    }
}
