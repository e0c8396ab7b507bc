package com.jalrorix.tools;

import android.content.Intent;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.activity.LoginActivity;

/**
 * Opens web pages of the app (order, login) in its login/order web screen, LoginActivity, from
 * anywhere: the screen is started from the application in a new task.
 */
public final class WebViewUtil {
    private WebViewUtil() {
    }

    public static void openView(String url) {
        MyApplication app = MyApplication.getInstance();
        Intent intent = new Intent(app, LoginActivity.class);
        intent.putExtra("loadUrl", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** The login page: the screen with no page given, as the players open it for login. */
    public static void openLoginView() {
        openView("");
    }
}
