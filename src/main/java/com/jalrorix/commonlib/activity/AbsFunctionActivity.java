package com.jalrorix.commonlib.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.jalrorix.commonlib.audioplay.ExoUtil;
import com.jalrorix.tools.WebViewUtil;
import com.jalrorix.util.network.NetWorkHelper;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the module's screens: an audio player (getExoUtil) whose callbacks arrive as the
 * overridable playStateChange, playUpdate and focusChange; toasts, a progress dialog and message
 * dialogs; and the screen's EventBus subscription, made for as long as it lives when the screen
 * has @Subscribe methods.
 */
public abstract class AbsFunctionActivity extends AppCompatActivity implements ExoUtil.Callback {
    /** What backward and fastForward move the playing by (ms). */
    private static final long REWIND_MS = 5000;
    private static final long FAST_FORWARD_MS = 15000;

    private ExoUtil exoUtil;
    private ProgressDialog progressDialog;
    private boolean subscribed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exoUtil = new ExoUtil(this, this);
        if (hasSubscribers()) {
            EventBus.getDefault().register(this);
            subscribed = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribed) {
            EventBus.getDefault().unregister(this);
            subscribed = false;
        }
        if (exoUtil != null) {
            exoUtil.release();
            exoUtil = null;
        }
        hideProgress();
    }

    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != AbsFunctionActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen's audio player; null once the screen is destroyed. */
    public ExoUtil getExoUtil() {
        return exoUtil;
    }

    @Override
    public void playStateChange(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void playUpdate(long currentTime, long bufferTime, long totalTime) {
    }

    @Override
    public void focusChange(boolean hasFocus) {
    }

    /** Moves the playing back by REWIND_MS. */
    public void backward() {
        exoUtil.seekTo(Math.max(0, exoUtil.getPlayer().getCurrentPosition() - REWIND_MS));
    }

    /** Moves the playing on by FAST_FORWARD_MS, to the end at most. */
    public void fastForward() {
        long position = exoUtil.getPlayer().getCurrentPosition() + FAST_FORWARD_MS;
        long duration = exoUtil.getPlayer().getDuration();
        exoUtil.seekTo(duration > 0 ? Math.min(position, duration) : position);
    }

    public OkHttpClient getOkHttpClient() {
        return NetWorkHelper.getOkHttpClient();
    }

    public void login() {
        WebViewUtil.openLoginView();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Locks the screen's orientation as it is, or frees it. */
    public void setOrientation(boolean lock) {
        setRequestedOrientation(lock ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** A message with one button; it closes only by that button. */
    public void showDialog(String title, String msg, String button, View.OnClickListener listener) {
        showDialog(title, msg, button, listener, null, null);
    }

    /** A message with two buttons (a null listener only closes); it closes only by a button. */
    public void showDialog(String title, String msg, String button1, View.OnClickListener listener1,
                           String button2, View.OnClickListener listener2) {
        AlertDialog.Builder builder = builder(title, msg, button1, listener1);
        if (button2 != null) {
            builder.setNegativeButton(button2, clickListener(listener2));
        }
        builder.setCancelable(false).show();
    }

    /** A message with one button; the back key closes it too, and then cancelListener hears it. */
    public void showDialog(String title, String msg, String button, View.OnClickListener listener,
                           final View.OnClickListener cancelListener) {
        builder(title, msg, button, listener).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onClick(null);
                }
            }
        }).show();
    }

    private AlertDialog.Builder builder(String title, String msg, String button, View.OnClickListener listener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(button, clickListener(listener));
    }

    private static DialogInterface.OnClickListener clickListener(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
