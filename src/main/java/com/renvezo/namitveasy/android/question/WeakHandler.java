package com.renvezo.namitveasy.android.question;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly and hands each message to it, so queued
 * messages do not keep a closed screen alive.
 */
public class WeakHandler<T extends WeakHandler.MessageListener> extends Handler {

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    private WeakReference<T> owner;

    public WeakHandler(T owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T listener = owner == null ? null : owner.get();
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }

    /** Drops the owner; later messages reach nobody. */
    public void clear() {
        if (owner != null) {
            owner.clear();
            owner = null;
        }
    }
}
