/*
 * Stand-in for the Coocaa pay SDK's OrderData (a TV vendor's billing service that can't be had):
 * the order the app fills in before asking CcApi to take the payment.
 */
package com.coocaa.ccapi;

public class OrderData {
    private String appcode;
    private String productName;
    private String productType;
    private String specialType;
    private String tradeId;
    private double amount;

    public void setappcode(String appcode) {
        this.appcode = appcode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setamount(double amount) {
        this.amount = amount;
    }

    String getTradeId() {
        return tradeId;
    }
}
