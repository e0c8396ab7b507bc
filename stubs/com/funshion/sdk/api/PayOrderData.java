/*
 * Stand-in for the Funshion pay SDK's PayOrderData (a TV vendor's billing service that can't be
 * had): the order handed to FunSdkHelper.funPayOrder.
 */
package com.funshion.sdk.api;

public class PayOrderData {
    final String accountId;
    final String appOrderCode;
    final int orderType;
    final String payMoney;
    final String commodityName;
    final String commodityId;
    final int commodityCount;
    final int commodityType;
    final String serverId;
    final String serverName;

    public PayOrderData(String accountId, String appOrderCode, int orderType, String payMoney, String commodityName,
                        String commodityId, int commodityCount, int commodityType, String serverId, String serverName) {
        this.accountId = accountId;
        this.appOrderCode = appOrderCode;
        this.orderType = orderType;
        this.payMoney = payMoney;
        this.commodityName = commodityName;
        this.commodityId = commodityId;
        this.commodityCount = commodityCount;
        this.commodityType = commodityType;
        this.serverId = serverId;
        this.serverName = serverName;
    }
}
