package com.jalrorix.commonlib.common;

import com.jalrorix.util.network.NetWorkHelper;
import com.renvezo.namitveasy.android.network.RetrofitManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The module's server calls (BaseApi), made on the app's Retrofit (its client and Gson) at the
 * module's server address, answering RxJava observables.
 */
public final class ApiHandler {
    private static BaseApi baseApi;

    private ApiHandler() {
    }

    public static synchronized BaseApi getBaseApi() {
        if (baseApi == null) {
            baseApi = RetrofitManager.retrofitForGson().newBuilder()
                    .baseUrl(NetWorkHelper.getInstance().getBaseUrl() + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(BaseApi.class);
        }
        return baseApi;
    }
}
