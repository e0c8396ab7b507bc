/*
 * Wraps android.util.Log so messages are emitted only when Constants.isTest is true, prefixing
 * each tag with a fixed marker; e1 and print log under the bare prefix, and print writes "null"
 * for a null object.
 */
package tv.huan.huanpay4.util;

import tv.huan.huanpay4.Constants;

public class Log {

    private static final String TAG = "HuanPay4 ==> ";

    /**仅在测试环境下打印日志*/
    private static final boolean debug = Constants.isTest;


    public static void e(String tag, String msg) {
        if (!debug) return;
        android.util.Log.e(TAG + tag, msg);
    }

    public static void e1( String msg) {
        if (!debug) return;
        android.util.Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (!debug) return;
        android.util.Log.i(TAG + tag, msg);
    }

    public static void v(String tag, String msg) {
        if (!debug) return;
        android.util.Log.v(TAG + tag, msg);
    }

    public static void print(Object obj) {
        if (!debug) return;
        if (null == obj) {
            android.util.Log.i(TAG, "null");
        } else {
            android.util.Log.i(TAG, obj.toString());
        }
    }
}
