/*
 * Builds Retrofit instances that share one lazily created OkHttpClient and differ only in
 * converter: Gson for JSON objects or scalars for raw strings. The client sends the saved xToken
 * with each request, stores any usable xToken a response returns, keeps cookies in memory, applies
 * timeouts and logs each call. delOkHttpClient drops the shared client, so the next retrofit call
 * builds a new one with an empty cookie store.
 */
package com.renvezo.namitveasy.android.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvezo.namitveasy.android.presenter.UserInfoStore;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so the trailing slash must stay
     * if this changes.
     */
    public static final String API_SERVER_URL = "https://app.service.example/";
    public static final String TAG = "RetrofitManager_tag";

    //设置OkHttpClient
    private static OkHttpClient okHttpClient = null;

    private RetrofitManager() {

    }

    public static Retrofit retrofitForGson() {
        return retrofit(GsonConverterFactory.create());
    }

    public static Retrofit retrofitForString() {
        return retrofit(ScalarsConverterFactory.create());
    }

    public static void delOkHttpClient() {
        okHttpClient = null;
    }

    /**
     * Each call returns a new Retrofit object, but the client is built once inside the lock and
     * reused until delOkHttpClient clears it; the inner null check stops two threads that both saw
     * null from building two clients.
     */
    public static Retrofit retrofit(Converter.Factory factory) {
        if (okHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();

                    // Interceptors run in the order added, so the logger sees requests with xToken
                    // already set, and the token reader handles each response before it returns
                    // through the header interceptor.
                    setDefaultHeader(builder);
                    genericClient(builder);
                    setAcceptCookie(builder);
                    setTimeout(builder);
                    builder.retryOnConnectionFailure(true);


                    //添加日志拦截器
                    HttpLoggingInterceptor log = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.i("RetrofitLog", "retrofitBack = " + message);
                        }
                    });
                    // BASIC logs only request lines and response codes with size and time, so the
                    // xToken redaction matters only if the level is raised to HEADERS or BODY.
                    log.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    log.redactHeader("xToken");
                    builder.addInterceptor(log);


                    okHttpClient = builder.build();
                }
            }
        }
        return new Retrofit.Builder()
                .baseUrl(API_SERVER_URL)
                .client(okHttpClient)
                .addConverterFactory(factory)
                // answers on the main thread, as Retrofit gives them on a device, on any host too
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * 设置请求超时时间
     */
    private static void setTimeout(OkHttpClient.Builder builder) {
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * 设置可接受的Cookies
     */
    private static void setAcceptCookie(OkHttpClient.Builder builder) {
        // A null store makes CookieManager keep cookies in memory for this client's lifetime;
        // ACCEPT_ORIGINAL_SERVER refuses cookies whose domain does not match the sending host.
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        builder.cookieJar(new JavaNetCookieJar(cookieManager));
    }

    /**
     * 设置默认请求头
     */
    private static void setDefaultHeader(OkHttpClient.Builder builder) {
        Interceptor addHeaderInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Log.d(TAG, "setDefaultHeader");
                // header() replaces any xToken already on the request, and method() keeps the
                // original verb and body, so only that header changes.
                Request originalRequest = chain.request();
                //添加新的参数
                Request.Builder builder =
                        originalRequest
                                .newBuilder()
                                .header("xToken", UserInfoStore.getInstance().getUserInfo("xToken"))
                                .method(originalRequest.method(), originalRequest.body());

                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };
        builder.addInterceptor(addHeaderInterceptor);
    }

    public static void genericClient(OkHttpClient.Builder builder) {
        Interceptor get_tolen_interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Only a present header other than "-1" or "no" is stored; for example, xToken
                // "abc" replaces the saved token, while "-1" keeps the old one.
                if (originalResponse.header("xToken") != null && !originalResponse.header("xToken").equals("-1") && !originalResponse.header("xToken").equals("no")) {
                    UserInfoStore.getInstance().storeUserInfo("xToken", originalResponse.header("xToken"));//存储xToken
                }
                return originalResponse;
            }
        };
        builder.addInterceptor(get_tolen_interceptor);//在这里从响应中获取 xToken
    }
}
