/*
 * Stand-in for the Funshion pay SDK (a TV vendor's billing service that can't be had): the
 * answer to FunSdkHelper.funPayOrder.
 */
package com.funshion.sdk.api.callback;

public interface IFunPayOrderCallback {
    void onPayOrderSuccess(String phoneNum);

    void onPayOrderFailed(int errCode, String errInfo);

    void onPayOrderCancel(int errCode);
}
