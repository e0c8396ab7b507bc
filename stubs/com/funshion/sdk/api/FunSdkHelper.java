/*
 * Stand-in for the Funshion pay SDK's FunSdkHelper (a TV vendor's billing service that can't be
 * had). funPayOrder only hands the order over (the real SDK then shows its pay window and the app
 * asks its own server whether the order got paid); nobody can pay it here, so the app's server
 * keeps finding it unpaid. Nothing here marks an order paid; funOnPayOrderCompleted only logs
 * what the app reports.
 */
package com.funshion.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.funshion.sdk.api.callback.IFunInitCallback;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;

public class FunSdkHelper {
    private static final String TAG = "FunSdkHelper";
    private static final FunSdkHelper INSTANCE = new FunSdkHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;

    public static FunSdkHelper getInstance() {
        return INSTANCE;
    }

    public void testDebug(boolean debug) {
        this.debug = debug;
    }

    public void funInit(Activity activity, final IFunInitCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitSuccess("init");
            }
        });
    }

    /** Hands the order over; the order stays unpaid (the app learns that from its server). */
    public void funPayOrder(final PayOrderData order, final IFunPayOrderCallback callback) {
        if (debug) {
            Log.d(TAG, "order handed over: " + order.appOrderCode);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onPayOrderSuccess("");
            }
        });
    }

    public void funOnPayOrderCompleted(boolean paid) {
        Log.d(TAG, "order completed, paid=" + paid);
    }
}
