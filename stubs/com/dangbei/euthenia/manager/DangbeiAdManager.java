/*
 * Stand-in for the Dangbei ad SDK (an ad service that can't be had): every container it makes
 * has no ad, so opening one ends it at once with onFailed and the app goes on.
 */
package com.dangbei.euthenia.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.dangbei.euthenia.ui.AdContainerAlign;
import com.dangbei.euthenia.ui.IAdContainer;

public class DangbeiAdManager {
    private static final DangbeiAdManager INSTANCE = new DangbeiAdManager();

    public static DangbeiAdManager getInstance() {
        return INSTANCE;
    }

    public IAdContainer createSplashAdContainer(Activity activity) {
        return new NoAdContainer();
    }

    public IAdContainer createVideoPreAdContainer(Activity activity) {
        return new NoAdContainer();
    }

    public IAdContainer createVideoFloatAdContainer(Activity activity) {
        return new NoAdContainer();
    }

    public IAdContainer createVideoPauseAdContainer(Activity activity) {
        return new NoAdContainer();
    }

    private static class NoAdContainer implements IAdContainer {
        private OnAdDisplayListener listener;

        @Override
        public void setOnAdDisplayListener(OnAdDisplayListener listener) {
            this.listener = listener;
        }

        @Override
        public void setParentView(ViewGroup parent) {
        }

        @Override
        public void setAdContainerAlign(AdContainerAlign align) {
        }

        @Override
        public void open() {
            open(true);
        }

        @Override
        public void open(boolean autoClose) {
            if (listener != null) {
                listener.onFailed(new IllegalStateException("no ad"));
            }
        }

        @Override
        public void close() {
        }
    }
}
