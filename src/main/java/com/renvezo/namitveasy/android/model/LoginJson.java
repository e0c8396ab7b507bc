package com.renvezo.namitveasy.android.model;

import com.renvezo.namitveasy.android.network.BaseJson;

/**
 * The login answer: the user it signed in.
 */
public class LoginJson extends BaseJson {
    private UserInfoJson.DataBean data;

    public UserInfoJson.DataBean getData() {
        return data;
    }
}
