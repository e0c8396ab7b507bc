/*
 * Hosts a WebView page opened through goLoginWeb with a URL, and links that page to native code
 * and to several payment SDKs. initView must run before the first load, because it builds the
 * header map that carries the stored xToken; that header goes with the first load and with every
 * later same-host navigation. The page calls native code through a LoginInterface object exposed
 * as "renvezo". Native code answers by loading javascript: URLs, which is how back-key events,
 * event-bus broadcasts and payment results reach the page. Payment outcomes arrive in three ways:
 * activity results matched by request code, SDK callbacks, and a Handler that polls the order
 * server until it returns a final status.
 */
package com.renvezo.namitveasy.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.coocaa.ccapi.CcApi;
import com.coocaa.ccapi.OrderData;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.funshion.sdk.api.FunSdkHelper;
import com.funshion.sdk.api.PayOrderData;
import com.funshion.sdk.api.callback.IFunInitCallback;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;
import com.umeng.analytics.MobclickAgent;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.WebBroadCastEvent;
import com.renvezo.namitveasy.android.network.BaseJson;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.LogUtil;
import com.renvezo.namitveasy.android.util.NetUtils;
import com.renvezo.namitveasy.android.webinterface.LoginInterface;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends Activity {
    /**
     * Request codes matched in onActivityResult. Only CODE_HUAN_PAY and CODE_DANGBEI_PAY have
     * branches there; results for the other codes fall to the default case and are ignored.
     */
    public static final int CODE_HUAN_PAY = 0;
    public static final int CODE_HUAWEI_PAY = 222;//手机迷你支付
    public static final int CODE_HUAWEI_LOGIN = 333; //手机迷你登录
    public static final int CODE_DANGBEI_PAY = 111; //当贝迷你支付
    /**
     * Created in initView. It stays null if onCreate returns before that call, which is why the
     * event handler checks it first.
     */
    private WebView wb_login;
    private String amount, productName, productDesc, custOrderId, extraData, loadUrl, backUrl;
    /**
     * Headers for the first load and for each same-host navigation. The map holds only xToken,
     * read once when initView runs, so a token changed later is not picked up by this activity.
     */
    private Map<String, String> extraHeaders;
    boolean inited = false;
    private int number;
    // 国内渠道在这里配置您的应用ID
    private static final String appId = "YOUR_APP_ID";
    // 国内渠道在这里配置您的支付ID
    private static final String cpId = "YOUR_CP_ID";
    private static final String pay_priv_key = "YOUR_PAY_PRIVATE_KEY";
    private static final String pay_pub_key = "YOUR_PAY_PUBLIC_KEY";
    /**
     * Kept as a field so the polling Handler can report the final order status back to the SDK
     * after funPay has returned.
     */
    private FunSdkHelper funSdkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_pay);
        // Registration happens before the intent check, so even an early return leaves the
        // activity subscribed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        loadUrl = intent.getStringExtra("loadUrl");
        // initView must come before loadUrl, because it creates wb_login and the extraHeaders map
        // that the first load sends.
        initView();
        wb_login.loadUrl(loadUrl, extraHeaders);//打开指定页面
        // Adds this activity to the application's list; onDestroy removes it again.
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Delivered on the main thread, which WebView calls require. The JSON text is inlined as the
     * call argument, so it must be a valid script expression; {"a":1} becomes
     * javascript:publicBroadcastReceive({"a":1}).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBroadCastEvent(WebBroadCastEvent event) {
        if (wb_login != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("javascript:publicBroadcastReceive(");
            sb.append(event.getJson());
            sb.append(")");
            wb_login.loadUrl(sb.toString());
        }
    }

    /**
     * Returns true unconditionally; no feature is checked.
     */
    public boolean isSupportFeature() {
        return true;
    }


    /**
     * The given URL becomes loadUrl. It is both the first page and the host reference that decides
     * which links may open in this WebView.
     */
    public static void goLoginWeb(Context context, String loadUrl) {
        LogUtil.e(loadUrl);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        wb_login = (WebView) findViewById(R.id.wb_pay);
        WebSettings webSettings = wb_login.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小

        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Caching starts off. The first same-host navigation through the String overload below
        // switches it to LOAD_DEFAULT.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置默认为utf-8
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(false);

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        wb_login.setBackgroundColor(Color.TRANSPARENT);
        // Pages reach native code through this object as the global renvezo.
        wb_login.addJavascriptInterface(new LoginInterface(this), "renvezo");

        extraHeaders = new HashMap<>();
        extraHeaders.put("xToken", UserInfoStore.getInstance().getUserInfo("xToken"));
        // Each dialog callback defers to the default handling, so alerts, confirms and prompts
        // behave as in a plain WebView.
        wb_login.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });
        wb_login.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the token and the bridge stay with the page's own host: a page elsewhere isn't opened here
                if (!NetUtils.isSameHost(url, loadUrl)) {
                    return true;
                }
                // Caching is on from the first in-page navigation onward; only the initial load
                // stays uncached.
                view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                // Loading by hand, rather than returning false, sends the xToken header with the
                // new request; returning true then stops the WebView's own load.
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On this path a same-host URL is reloaded with the headers and any other URL is
                // dropped. True is returned either way, so the WebView never navigates by itself.
                // Returning false in the else branch lets the WebView load the URL without the
                // headers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (NetUtils.isSameHost(request.getUrl().toString(), loadUrl)) {
                        view.loadUrl(request.getUrl().toString(), extraHeaders);
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the load fail on any certificate error instead of going on.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Passes a back key code and a null event to onKeyDown, which here returns true for every key
     * without acting on it.
     */
    public void goBack() {
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, not only when the activity finishes, so subscribers get a
        // RefreshEvent whenever this page leaves the screen.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key-down without acting on it, so the activity's default back handling
        // doesn't run through this method.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key becomes synthetic keydown and keyup events in the page, one per action, so
        // the page script decides what back means.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // the page receives key code 8 for the back key
                String jsKey = composeJsKey(8, true);
                //遥控器返回键
                wb_login.loadUrl("javascript:" + jsKey);
            } else if (KeyEvent.ACTION_UP == event.getAction()) {
                String jsKey = composeJsKey(8, false);
                //遥控器返回键
                wb_login.loadUrl("javascript:" + jsKey);
            }
            // super still dispatches the event, but its result is ignored; true is returned
            // regardless.
            super.dispatchKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Static and reused by every call, so composeJsKey depends on running only on the main thread,
     * where the key handlers call it.
     */
    private static StringBuilder jsKeyBuilder = new StringBuilder();

    /**
     * Clears the shared builder and writes a script that creates a bubbling, cancelable event and
     * dispatches it on document.body. For (8, true) the script begins "var event =
     * document.createEvent('Events');event.initEvent('keydown',true,true);" and sets keyCode,
     * charCode and which all to 8.
     */
    private String composeJsKey(int keyCode, boolean isKeyDown) {
        jsKeyBuilder.setLength(0);
        jsKeyBuilder.append("var event = document.createEvent('Events');");
        jsKeyBuilder.append("event.initEvent('");
        jsKeyBuilder.append(isKeyDown ? "keydown" : "keyup");
        jsKeyBuilder.append("',true,true);");

        jsKeyBuilder.append("event.view = document.defaultView;");
        jsKeyBuilder.append("event.altKey = false;");
        jsKeyBuilder.append("event.ctrlKey = false;");
        jsKeyBuilder.append("event.shiftKey = false;");
        jsKeyBuilder.append("event.metaKey = false;");
        jsKeyBuilder.append("event.keyCode = ").append(keyCode).append(";");
        jsKeyBuilder.append("event.charCode = ").append(keyCode).append(";");
        jsKeyBuilder.append("event.which = ").append(keyCode).append(";");
        jsKeyBuilder.append("document.body.dispatchEvent(event);");
        LogUtil.e(jsKeyBuilder.toString());
        return jsKeyBuilder.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_HUAN_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing state extra reads as 0 and is reported as a failure; any non-zero
                    // value counts as success. Results other than RESULT_OK show nothing.
                    int state = data.getIntExtra("state", 0);
                    if (state == 0) {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            //当贝迷你支付回调
            case CODE_DANGBEI_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    int back = bundle.getInt("back");
                    String Out_trade_no = bundle.getString("Out_trade_no");
                    // Only back == 1 asks the page to check the order; 0 and all other values do
                    // nothing. The order number is placed between single quotes in the script.
                    if (back != 0) {
                        if (back == 1) {
                            wb_login.loadUrl("javascript:getUserPaystatusByDB('" + Out_trade_no + "')");
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus posts from reaching a destroyed activity. The WebView is then
        // detached from its clients, JavaScript is turned off, and cache and form data are
        // cleared; passing true also deletes the disk cache files.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().removeActivity(this);
        wb_login.setWebChromeClient(null);
        wb_login.setWebViewClient(null);
        wb_login.getSettings().setJavaScriptEnabled(false);
        wb_login.clearCache(true);
        wb_login.clearFormData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can time each visible session of
        // this page.
        MobclickAgent.onResume(LoginActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(LoginActivity.this);
    }

    public void funPay(String accountId,
                       String appOrderCode,
                       int orderType,
                       String payMoney,
                       String commodityName,
                       String commodityId,
                       int commodityCount,
                       int commodityType,
                       String serverId,
                       String serverName
    ) {
        // The steps run in order: the SDK is initialised with this activity first, the order is
        // placed only from the init-success callback, and a successful order starts server polling
        // through queryOrder.
        funSdkHelper = FunSdkHelper.getInstance();
        LogUtil.e(appOrderCode + "     " + orderType + "    " + payMoney + "        " + commodityId + "   " + commodityName + "   " + commodityCount + "     " + serverId + "      " + serverName);
        //测试的时候打开
        funSdkHelper.testDebug(true);
        //必须在Activity 中调用
        funSdkHelper.funInit(this, new IFunInitCallback() {
            @Override
            public void onInitSuccess(String message) {
                //    初始化成功之后再调用支付接口
                PayOrderData payOrderData = new PayOrderData(
                        accountId,
                        appOrderCode,
                        orderType,
                        payMoney,
                        commodityName,
                        commodityId,
                        commodityCount,
                        commodityType,
                        serverId,
                        serverName
                );

                // Failure and cancel are only logged; only a successful order starts polling.
                funSdkHelper.funPayOrder(payOrderData, new IFunPayOrderCallback() {
                    @Override
                    public void onPayOrderSuccess(String phoneNum) {
                        LogUtil.e("PayOrderData11：" + phoneNum);
                        queryOrder(appOrderCode);
                    }

                    @Override
                    public void onPayOrderFailed(int errCode, String errInfo) {
                        LogUtil.e("PayOrderData22：" + errCode + "           " + errInfo);
                    }

                    @Override
                    public void onPayOrderCancel(int errCode) {
                        LogUtil.e("PayOrderData33：" + errCode);
                    }
                });
            }

            // An init failure is ignored, so no order is placed and nothing is reported.
            @Override
            public void onInitFailed(int errCode, String errInfo) {
            }
        });
    }

    /**
     * Stores the order code in a field that the Handler reads. Only one order is tracked at a
     * time, so a second call before the first finishes makes polling continue on the newer code.
     */
    private void queryOrder(String appOrderCode) {
        this.appOrderCode = appOrderCode;
        queryHandler.sendEmptyMessage(1);
    }

    private String appOrderCode;
    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity,
     * the main thread; its toasts and SDK calls run there. Any message triggers a query, because
     * the what value isn't checked.
     */
    private Handler queryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HomePresenter.queryWindOrder(appOrderCode, new LoadView<BaseJson>() {
                @Override
                public void loadStart() {
                }

                @Override
                public void loadSuccess(BaseJson data) {
                    // Polls once per second while the status message is "待支付" or "支付中". Any other
                    // non-empty message ends polling, is shown as a toast, and is reported to the
                    // SDK as success only when it equals "支付成功". For example, "支付中" followed by
                    // "支付成功" gives one retry after 1000 ms, then funOnPayOrderCompleted(true).
                    if ("待支付".equals(data.getMsg()) || "支付中".equals(data.getMsg())) {
                        queryHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // An empty or null message ends polling without a toast and without a
                        // report to the SDK.
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                            if ("支付成功".equals(data.getMsg())) {
                                funSdkHelper.funOnPayOrderCompleted(true);
                            } else {
                                funSdkHelper.funOnPayOrderCompleted(false);
                            }
                        }
                    }
                }

                @Override
                public void loadFailure(String message) {
                    // A failed request is retried after one second and no attempt count is kept,
                    // so polling lasts until the server returns a final status.
                    queryHandler.sendEmptyMessageDelayed(1, 1000);
                }
            });
        }
    };

    /**
     * 长微支付方法
     */
    public void chuangweiPay(String appCode, String productName, String productType, String specialType, String tradeId, String mount) {
        Log.e("=====", "支付开始" + mount);
        // Builds the order from the arguments and starts an asynchronous purchase. The result
        // reaches only the user, as a toast; the page is not told.
        CcApi api = new CcApi(LoginActivity.this);
        //新建支付对象
        OrderData order = new OrderData();
        //根据具体需求设置order各参数
        order.setappcode(appCode);
        order.setProductName(productName);
        order.setProductType(productType);
        order.setSpecialType(specialType);
        order.setTradeId(tradeId);
        // mount must parse as a double. A non-numeric string throws NumberFormatException and null
        // throws NullPointerException, both before the purchase starts.
        order.setamount(Double.valueOf(mount));
        //实现回调接口  (异步支付接口)
        CcApi.PurchaseCallBack pB = new CcApi.PurchaseCallBack() {
            @Override
            public void pBack(int resultstatus, String tradeid, String uslever, String resultmsg, double balance, String purchWay, String order_Adress) {
                String ss = "";
                // Status 0 maps to success, 1 to failure, and any other value to an exception
                // message; order_Adress is not shown.
                if (resultstatus == 0) ss = "成功";
                else if (resultstatus == 1) ss = "失败";
                else ss = "异常";
                Toast.makeText(getApplicationContext(),
                        "支付：" + ss + "\n订单号：" + tradeid
                                + "\n返回信息：" + resultmsg + "\n用户等级："
                                + uslever + "\n账户余额：" + balance + "\n支付方式："
                                + purchWay, Toast.LENGTH_SHORT).show();
            }
        };
        //启动支付
        api.purchase(order, pB);
    }

    /**
     * 当贝迷你支付方法
     */
    public void dangPay(String appId, String custOrderId,
                        String productName, String price, String orderDesc,
                        String extraData, String type) {
        // The result comes back to onActivityResult under CODE_DANGBEI_PAY, where a back value of
        // 1 makes the page check the order.
        Intent in = new Intent();
        in.setClass(this, DangBeiPayActivity.class);
        // appId here is the parameter, which hides the class constant of the same name, so the
        // caller's value is the one sent.
        in.putExtra("PID", String.valueOf(appId));
        in.putExtra("Pname", productName);
        in.putExtra("Pprice", price);
        in.putExtra("Pdesc", orderDesc);
        // The channel comes from the application's platform setting, not from the page.
        in.putExtra("Pchannel", MyApplication.getInstance().getPlatform());
        in.putExtra("order", custOrderId);
        in.putExtra("extra", extraData);
        in.putExtra("isContract", type);
        startActivityForResult(in, CODE_DANGBEI_PAY);
    }

    /**
     * 手机迷你支付方法
     */
    public void huaweiPay(String amount, String productName, String productDesc, String custOrderId, String extraData, String url) {

    }

    /**
     * 手机迷你登录
     */
    public void huaweiLogin() {
    }

    public void newHuaweiPay() {
    }

}
