/*
 * Shows a pay page in a WebView and lets its script reach Java through the PayInterface object
 * registered as "renvezo", which is handed this activity. pay starts the Dangbei pay screen for a
 * result under the login page's request code. onActivityResult then runs the page's own
 * getUserPaystatusByDB with the returned trade number, but only when that result confirms payment.
 * The xToken header built in onCreate goes with the first load and with each followed link on the
 * same host as loadUrl.
 */
package com.renvezo.namitveasy.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.NetUtils;
import com.renvezo.namitveasy.android.webinterface.PayInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay web page at loadUrl; its bridge (PayInterface) hands an order to Dangbei pay as the
 * login page does, and a paid order makes the page check the order's state.
 */
public class PayActivity extends Activity {
    /**
     * Kept as a field so onActivityResult can run script in the page after the pay screen returns.
     */
    private WebView wb_pay;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        wb_pay = (WebView) findViewById(R.id.wb_pay);
        wb_pay.getSettings().setJavaScriptEnabled(true);
        wb_pay.getSettings().setDomStorageEnabled(true);
        // "renvezo" is the global name the page's script uses for the bridge object.
        wb_pay.addJavascriptInterface(new PayInterface(this), "renvezo");
        final Map<String, String> extraHeaders = new HashMap<>();
        // The token is read once here; when none is stored, getUserInfo gives "", which is sent as
        // the header value.
        extraHeaders.put("xToken", UserInfoStore.getInstance().getUserInfo("xToken"));
        wb_pay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the token and the bridge stay with the page's own host
                if (NetUtils.isSameHost(url, getIntent().getStringExtra("loadUrl"))) {
                    view.loadUrl(url, extraHeaders);
                }
                // Returning true means the WebView never loads a link by itself, so links to other
                // hosts are dropped.
                return true;
            }
        });
        wb_pay.loadUrl(getIntent().getStringExtra("loadUrl"), extraHeaders);
    }

    public void goFinish() {
        finish();
    }

    public boolean isSupportFeature() {
        return true;
    }

    public void pay(long appId, String custOrderId, String productName, long price, String orderDesc, String extraData) {
        Intent in = new Intent(this, DangBeiPayActivity.class);
        // Ids and price go to the pay screen as strings, e.g. a price of 1990 becomes "1990".
        in.putExtra("PID", String.valueOf(appId));
        in.putExtra("Pname", productName);
        in.putExtra("Pprice", String.valueOf(price));
        in.putExtra("Pdesc", orderDesc);
        in.putExtra("Pchannel", MyApplication.getInstance().getPlatform());
        in.putExtra("order", custOrderId);
        in.putExtra("extra", extraData);
        // LoginActivity's request code is used so onActivityResult can match the same constant.
        startActivityForResult(in, LoginActivity.CODE_DANGBEI_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pay screen, or one whose "back" extra is not 1, leaves the page unchanged.
        if (requestCode == LoginActivity.CODE_DANGBEI_PAY && resultCode == RESULT_OK && data.getIntExtra("back", 0) == 1) {
            // The trade number is placed between single quotes inside a javascript: URL.
            wb_pay.loadUrl("javascript:getUserPaystatusByDB('" + data.getStringExtra("Out_trade_no") + "')");
        }
    }
}
