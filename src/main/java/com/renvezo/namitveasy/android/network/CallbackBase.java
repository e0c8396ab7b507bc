/*
 * Turns Retrofit's two outcomes into one onSuccess or onFailure(String) choice for subclasses,
 * which cannot override the final Retrofit methods. Success needs an HTTP 2xx code, a non-null
 * body and isRequestSuccess() true; otherwise the server's msg is passed on when present, else a
 * fixed text.
 */
package com.renvezo.namitveasy.android.network;

import com.renvezo.namitveasy.android.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit请求回调
 */

public abstract class CallbackBase<T extends BaseJson> implements Callback<T>  {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        BaseJson json = response.body();
        if (response.isSuccessful() && (json != null && json.isRequestSuccess())) {
            onSuccess(call, response);
        } else {
            String msg = "请求失败";

            if (response.isSuccessful()
                    && (json != null && json.getMsg() != null)) {
                msg = json.getMsg();
            }

            onFailure(msg);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // A cancelled call reports nothing, so neither subclass hook runs after cancel().
        if (!call.isCanceled()) {
            LogUtil.e(t.getMessage());

            onFailure("请求失败");
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFailure(String msg);
}
