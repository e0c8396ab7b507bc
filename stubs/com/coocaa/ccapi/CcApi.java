/*
 * Stand-in for the Coocaa pay SDK's CcApi (a TV vendor's billing service that can't be had): no
 * payment can be taken here, so every purchase answers, on the main thread as the SDK does,
 * with result status 1 (failed, not paid).
 */
package com.coocaa.ccapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CcApi {
    public interface PurchaseCallBack {
        void pBack(int resultstatus, String tradeid, String uslever, String resultmsg, double balance, String purchWay, String order_Adress);
    }

    public CcApi(Context context) {
    }

    public void purchase(final OrderData order, final PurchaseCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.pBack(1, order.getTradeId(), "", "no Coocaa pay service: not paid", 0, "", "");
            }
        });
    }
}
