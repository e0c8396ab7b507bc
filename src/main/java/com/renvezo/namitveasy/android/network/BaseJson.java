package com.renvezo.namitveasy.android.network;

/**
 * The fields every server answer has: a status ("0000" is success) and a message.
 */
public class BaseJson {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isRequestSuccess() {
        return "0000".equals(status);
    }
}
