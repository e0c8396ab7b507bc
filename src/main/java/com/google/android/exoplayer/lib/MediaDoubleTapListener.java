/*
 * Callback with one no-argument method, stored by setDoubleClickListener.
 */
package com.google.android.exoplayer.lib;

public interface MediaDoubleTapListener {
    void onDoubleTap();
}
