/*
 * Stand-in for the Huan pay service (a TV vendor's billing service that can't be had): no payment
 * can be taken here, so every order answers, on the main thread, state 0 (not paid).
 */
package tv.huan.huanpay4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class HuanPay {
    public interface PayCallback {
        /** state: 1 paid, 0 not paid. */
        void onResult(int state, String msg);
    }

    public static void pay(Context context, final Map<String, String> order, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(0, "no Huan pay service: order " + order.get("appSerialNo") + " not paid");
            }
        });
    }
}
