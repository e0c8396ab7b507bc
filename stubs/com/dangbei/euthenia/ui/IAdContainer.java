/*
 * Stand-in for the Dangbei ad SDK (an ad service that can't be had): a container that shows no ad.
 */
package com.dangbei.euthenia.ui;

import android.view.ViewGroup;

import com.dangbei.euthenia.manager.OnAdDisplayListener;

public interface IAdContainer {
    void setOnAdDisplayListener(OnAdDisplayListener listener);

    void setParentView(ViewGroup parent);

    void setAdContainerAlign(AdContainerAlign align);

    void open();

    void open(boolean autoClose);

    void close();
}
