package com.jalrorix.commonlib.audioplay;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The audio player of a screen: plays one uri at a time through ExoPlayer, holds the audio focus
 * while it plays, and tells its Callback of every player state change, of the position while it
 * plays (every UPDATE_INTERVAL ms) and of focus won or lost. A lost focus pauses the playing.
 */
public class ExoUtil implements Player.EventListener, AudioManager.OnAudioFocusChangeListener {
    public interface Callback {
        /** playbackState is one of Player.STATE_*. */
        void playStateChange(boolean playWhenReady, int playbackState);

        /** Times in ms; totalTime is 0 while the duration is not known. */
        void playUpdate(long currentTime, long bufferTime, long totalTime);

        void focusChange(boolean hasFocus);
    }

    static final long UPDATE_INTERVAL = 50;

    private final Callback callback;
    private final AudioManager audioManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleExoPlayer player;
    private Uri[] uris;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            long duration = player.getDuration();
            callback.playUpdate(player.getCurrentPosition(), player.getBufferedPosition(),
                    duration == C.TIME_UNSET ? 0 : duration);
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public ExoUtil(Context context, Callback callback) {
        this.callback = callback;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
    }

    public void play(Uri uri) {
        play(uri, 0);
    }

    /** Plays the uri from the position (ms). */
    public void play(Uri uri, long position) {
        uris = new Uri[]{uri};
        requestFocus();
        player.setMediaItem(MediaItem.fromUri(uri), position);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void playPause() {
        if (!player.getPlayWhenReady()) {
            requestFocus();
        }
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    public void stop() {
        player.stop();
    }

    /** Plays the current uri again from its start. */
    public void repeatPlay() {
        player.seekTo(0);
        player.setPlayWhenReady(true);
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            requestFocus();
        }
        player.setPlayWhenReady(playWhenReady);
    }

    public void setSpeed(float speed) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** The uris last given to play, or null before any. */
    public Uri[] getUris() {
        return uris;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void release() {
        handler.removeCallbacks(updateTask);
        player.release();
        audioManager.abandonAudioFocus(this);
    }

    private void requestFocus() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        handler.removeCallbacks(updateTask);
        if (playWhenReady && playbackState == Player.STATE_READY) {
            handler.post(updateTask);
        }
        callback.playStateChange(playWhenReady, playbackState);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            callback.focusChange(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.setPlayWhenReady(false);
            callback.focusChange(false);
        }
    }
}
