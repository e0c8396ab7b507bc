/*
 * Maps the getUserInfo answer: BaseJson's status and message plus a data object read into
 * DataBean.
 */
package com.renvezo.namitveasy.android.model;

import com.renvezo.namitveasy.android.network.BaseJson;

/**
 * The signed-in user (getUserInfo).
 */
public class UserInfoJson extends BaseJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds uSelfId, uMobile, uNickName and uVipStatus, the last as an int.
     */
    public static class DataBean {
        private String uSelfId;
        private String uMobile;
        private String uNickName;
        private int uVipStatus;
    }
}
