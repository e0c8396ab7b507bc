/*
 * Stand-in for the Funshion pay SDK (a TV vendor's billing service that can't be had): the
 * answer to FunSdkHelper.funInit.
 */
package com.funshion.sdk.api.callback;

public interface IFunInitCallback {
    void onInitSuccess(String message);

    void onInitFailed(int errCode, String errInfo);
}
