/*
 * Stand-in for ExoPlayer 2's SimpleExoPlayer, which can't be had here: the members the book's audio
 * player uses, handing the playing on to android.media.MediaPlayer. It keeps ExoPlayer's states
 * (IDLE, BUFFERING while preparing, READY, ENDED) and its play-when-ready flag, and tells its
 * listeners of each change on the thread that made it. Plays file paths, http(s) addresses and
 * file:///android_asset/ files.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private static final String TAG = "SimpleExoPlayer";
    private static final String ASSET_PREFIX = "/android_asset/";

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private MediaItem mediaItem;
    private long startPosition;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float speed = 1f;
    private int bufferedPercent;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        setMediaItem(mediaItem, 0);
    }

    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        this.mediaItem = mediaItem;
        this.startPosition = startPositionMs;
    }

    /** Starts loading the media item; READY follows once MediaPlayer has prepared it. */
    public void prepare() {
        releasePlayer();
        if (mediaItem == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                if (startPosition > 0) {
                    mp.seekTo((int) startPosition);
                }
                if (speed != 1f) {
                    applySpeed();
                }
                setState(STATE_READY);
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer || state != STATE_READY) {
                    return;
                }
                // repeating one item plays it again from its start and stays READY
                if (repeatMode == REPEAT_MODE_ONE) {
                    mp.seekTo(0);
                    mp.start();
                } else {
                    setState(STATE_ENDED);
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferedPercent = percent;
            }
        });
        // An error shows only as the drop to IDLE, because this stub's EventListener has no error
        // callback; the library's player also hands its listeners the error itself.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "error " + what + "/" + extra + " playing " + mediaItem.uri);
                if (mp == mediaPlayer) {
                    releasePlayer();
                    setState(STATE_IDLE);
                }
                return true;
            }
        });
        try {
            Uri uri = mediaItem.uri;
            String path = uri.getPath();
            if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PREFIX)) {
                AssetFileDescriptor afd = context.getAssets().openFd(path.substring(ASSET_PREFIX.length()));
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                bufferedPercent = 100;
            } else if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                player.setDataSource(path);
                bufferedPercent = 100;
            } else {
                player.setDataSource(uri.toString());
                bufferedPercent = 0;
            }
            player.prepareAsync();
            setState(STATE_BUFFERING);
        } catch (Exception e) {
            Log.e(TAG, "can't play " + mediaItem.uri, e);
            releasePlayer();
            setState(STATE_IDLE);
        }
    }

    private boolean isPrepared() {
        return mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyListeners();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Seeks; from ENDED the player is READY again (and plays on when it should). */
    @Override
    public void seekTo(long positionMs) {
        if (!isPrepared()) {
            startPosition = positionMs;
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            setState(STATE_READY);
            if (playWhenReady) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public long getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : startPosition;
    }

    @Override
    public long getBufferedPosition() {
        // The buffered position is estimated from MediaPlayer's buffered percent of the duration:
        // 40% of 300000 ms gives 120000. Asset and local files count as fully buffered. The
        // library reports the position it has actually loaded.
        return isPrepared() ? (long) mediaPlayer.getDuration() * bufferedPercent / 100 : 0;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        speed = playbackParameters.speed;
        if (isPrepared()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // Below API 23 the speed is ignored and play stays at normal speed, while the library
        // changes speed on any API level through its own audio processing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        boolean playing = mediaPlayer.isPlaying();
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        // MediaPlayer starts playing when given a speed; a paused player stays paused.
        if (!playing && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Stops and lets go of the media; prepare() loads the same item again. */
    @Override
    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releasePlayer();
        listeners.clear();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
