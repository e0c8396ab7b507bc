/*
 * Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2), which can't be had here: the
 * states, repeat modes and members the book's audio player uses. SimpleExoPlayer implements it on
 * android.media.MediaPlayer.
 */
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    /** The duration in ms, or C.TIME_UNSET while it is not known. */
    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void stop();

    void release();
}
