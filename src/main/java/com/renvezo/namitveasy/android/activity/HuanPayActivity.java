package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import tv.huan.huanpay4.HuanPay;

/**
 * Hands the order the page asked for (LoginInterface.huanPay) to the Huan pay service and returns
 * its answer to LoginActivity as the int extra "state" (0 not paid).
 */
public class HuanPayActivity extends Activity {
    private static final String[] ORDER_KEYS = {"productName", "productCount", "productPrice", "appSerialNo",
            "appPayKey", "noticeUrl", "validateType"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> order = new HashMap<>();
        for (String key : ORDER_KEYS) {
            order.put(key, getIntent().getStringExtra(key));
        }
        HuanPay.pay(this, order, new HuanPay.PayCallback() {
            @Override
            public void onResult(int state, String msg) {
                Intent data = new Intent();
                data.putExtra("state", state);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
