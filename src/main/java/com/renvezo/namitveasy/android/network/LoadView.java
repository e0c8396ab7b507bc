/*
 * Hooks a view implements for one load: start, a typed result, or a failure message.
 */
package com.renvezo.namitveasy.android.network;

/**
 * http请求回调接口
 */
public interface LoadView<T> {
    void loadStart();

    void loadSuccess(T json);

    void loadFailure(String msg);
}
