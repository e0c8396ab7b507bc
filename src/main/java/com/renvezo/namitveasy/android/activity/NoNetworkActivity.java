/*
 * Shown when there is no network: it finishes the activities tracked by MyApplication, then waits
 * for a retry. A click on tv_network or a D-pad center press rechecks connectivity; when it is
 * back, it opens WebActivity with TYPE_LAUNCH and closes itself, and otherwise it shows a reusable
 * tip toast. Back exits the app through MyApplication.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;

public class NoNetworkActivity extends Activity {

    private Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
        // One toast is built and reused, so repeated retries show the same message; onDestroy
        // cancels it.
        toast = Toast.makeText(this, getString(R.string.no_network_tips), Toast.LENGTH_SHORT);
        findViewById(R.id.tv_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络回退
                if (MyApplication.isNetworkAvailable(NoNetworkActivity.this)) {
                    WebActivity.goH5Activity(NoNetworkActivity.this, "",WebActivity.TYPE_LAUNCH);
                    finish();
                } else {
                    toast.show();
                }
            }
        });
        // Runs after the view and listener are set up.
        MyApplication.getInstance().finishAllActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // exit() runs first, and the key then still falls through to the default handling.
                MyApplication.getInstance().exit();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                //判断网络回退
                if (MyApplication.isNetworkAvailable(this)) {
                    WebActivity.goH5Activity(this,"",WebActivity.TYPE_LAUNCH);
                    finish();
                } else {
                    toast.show();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        super.onDestroy();
    }
}
