/*
 * Stand-in for the Dangbei ad SDK (an ad service that can't be had): a listener that ignores
 * every state.
 */
package com.dangbei.euthenia.manager;

public class OnAdDisplayListenerAdapter implements OnAdDisplayListener {
    @Override
    public void onDisplaying() {
    }

    @Override
    public void onFailed(Throwable throwable) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onTerminated() {
    }

    @Override
    public void onSkipped() {
    }

    @Override
    public void onTriggered() {
    }
}
