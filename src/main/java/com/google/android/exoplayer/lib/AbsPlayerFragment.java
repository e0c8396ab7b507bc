/*
 * Base fragment for video players: holds the content URI, title, thumbnail, autoplay flag and
 * caller callbacks in protected fields, and declares the playback queries and controls a concrete
 * player must supply. The setters only store listeners. A subclass reads those fields when it
 * builds its views and fires PlayerListener events as playback changes.
 */
package com.google.android.exoplayer.lib;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class AbsPlayerFragment extends Fragment {
    /**
     * Starts true. A subclass clears it when playback fails, and isSuccess reports it.
     */
    protected boolean success = true;
    protected Uri uri;
    protected PlayerListener playerListener;
    protected boolean autoPlay;
    protected String title;
    protected String thumbnail;
    /**
     * Click callbacks stored by the setters below and read by a subclass when it wires up its
     * views.
     */
    protected View.OnClickListener navigationListener;
    protected View.OnClickListener fullScreenListener;
    protected View.OnClickListener menuListener;
    protected MediaDoubleTapListener doubleClickListener;
    public boolean isSuccess() {
        return success;
    }

    public Uri getUri() {
        return uri;
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        this.navigationListener = listener;
    }

    public void setFullScreenListener(View.OnClickListener listener) {
        this.fullScreenListener = listener;
    }

    public void setMenuListener(View.OnClickListener listener) {
        this.menuListener = listener;
    }

    public void setDoubleClickListener(MediaDoubleTapListener listener) {
        this.doubleClickListener = listener;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public abstract long getTime();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract boolean isEnded();

    public abstract boolean getVideoLocked();

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void changeScreenState(boolean isFullScreen);

    public abstract Bitmap getScreenShot();

    public abstract void setProgressData(boolean[] progressData);

    /**
     * Events a subclass reports to the host: readiness with the duration, the end of playback,
     * buffering start and stop, play/pause taps, errors, and taps on the retry and onConnectKefu
     * buttons.
     */
    public interface PlayerListener {
        /**
         * 准备好播放
         */
        void ready(long duration);

        /**
         * 播放结束
         */
        void playCompleted();

        /**
         * 缓冲状态改变
         */
        void bufferUpdate(boolean isBuffering);

        /**
         * 播放或暂停操作
         */
        void playPauseClicked(boolean isPlaying);

        /**
         * 播放遇到错误
         */
        void playError(Exception e);

        /**
         * 点击了重新连接
         */
        void onRetry();

        /**
         * 点击了联系客服
         */
        void onConnectKefu();

        /**
         * 埋点统计
         */
        void sendMobClick();
    }
}
