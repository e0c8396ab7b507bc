/*
 * Routes results like CallbackBase, except that a 2xx reply whose body status equals one of five
 * login or VIP codes also goes to onSuccess instead of onFailure. Subclasses therefore meet those
 * bodies in onSuccess and must read the status themselves to tell them from a real success.
 */
package com.renvezo.namitveasy.android.network;

import com.renvezo.namitveasy.android.util.LogUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * retrofit请求回调
 */

public abstract class CallbackBaseNew<T extends BaseJson> implements Callback<T>  {
    /**
     * Matched with equals against the whole status string, so "9" or " 0009" does not count as
     * "0009", and a null status never matches.
     */
    public static final String LOGIN_ERROR = "0002";
    public static final String LOGIN_OVERDUE = "0009";
    public static final String LOGIN_KICK_OUT = "0010";
    public static final String PLAY_URL_NEED_VIP = "0012";
    public static final String PLAY_URL_NEED_VIP_LOGIN = "0007";


    private ArrayList<String> list;
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        if(list == null){
            list = new ArrayList<>();
            list.add(LOGIN_ERROR);
            list.add(LOGIN_OVERDUE);
            list.add(LOGIN_KICK_OUT);
            list.add(PLAY_URL_NEED_VIP_LOGIN);
            list.add(PLAY_URL_NEED_VIP);

        }
        BaseJson json = response.body();
        if (response.isSuccessful() && (json != null && json.isRequestSuccess())) {
            onSuccess(call, response);
        } else {
            String msg = "请求失败";

            if (response.isSuccessful()
                    && (json != null && json.getMsg() != null)) {
                msg = json.getMsg();
            }
            // 登录及VIP相关的状态码也交给onSuccess处理
            if (response.isSuccessful()
                    && (json != null && (LOGIN_ERROR.equals(json.getStatus())
                    || LOGIN_OVERDUE.equals(json.getStatus())
                    || LOGIN_KICK_OUT.equals(json.getStatus())

                    || PLAY_URL_NEED_VIP.equals(json.getStatus())
                    || PLAY_URL_NEED_VIP_LOGIN.equals(json.getStatus())
                    ))) {
                // For example, HTTP 200 with isRequestSuccess() false and status "0012" lands
                // here, while status "0003" reaches onFailure with the server msg, or with the
                // fixed text if msg is null.
                onSuccess(call, response);
            }else {
                onFailure(msg);
            }

        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            LogUtil.e(t.getMessage());

            onFailure("请求失败");
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFailure(String msg);
}
