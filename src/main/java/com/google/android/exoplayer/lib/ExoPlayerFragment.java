/*
 * Plays one video in a support fragment using a SimpleExoPlayer shown in a PlayerView, with a
 * retry layout, a mobile-data warning, a save-to-Movies button and a thumbnail shutter. Arguments
 * from newInstance are read in onCreate. The player is built in initializePlayer and torn down in
 * releasePlayer at lifecycle points that depend on the API level, and releasePlayer stores the
 * position, play state and duration in fields that the next initializePlayer and preparePlayer
 * reuse. Every prepare happens in preparePlayer, reached directly or through tryPreparePlayer,
 * which may show the no-WiFi hint instead. Player callbacks, the connectivity receiver and button
 * clicks share the needRetrySource and isPlayerPrepared flags to decide whether the source must be
 * prepared again.
 */
package com.google.android.exoplayer.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.jalrorix.util.FileUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.NetworkUtil;
import com.jalrorix.util.network.NetWorkHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import jalrorix.booksdk.R;

public class ExoPlayerFragment extends AbsPlayerFragment implements Player.EventListener {

    private static final String TAG = "ExoPlayerFragment";
    /**
     * Static, so it is shared by all instances in the process. It is created lazily by the first
     * cached source and reused afterwards, so the cache folder is opened only once.
     */
    private static Cache cache;
    protected PlayerView simpleExoPlayerView;
    private DataSource.Factory dataSourceFactory;
    protected SimpleExoPlayer player;
    private TextView bufferTextView;
    private DefaultTrackSelector trackSelector;
    private View rootView;
    private Toolbar toolbar;

    private View retryView;
    /**
     * Set after a player error or on replay after the end. While true, the retry layout is
     * visible, and initializePlayer, the continue button and the receiver prepare the source
     * again. preparePlayer clears it.
     */
    private boolean needRetrySource;
    protected Handler mainHandler;
    /**
     * Records that the last state was buffering, so bufferUpdate(false) is sent only after a
     * matching bufferUpdate(true).
     */
    private boolean isBuffering;
    private boolean canSave;
    private boolean isHls;
    /**
     * Resume position in milliseconds. A value of 0 makes preparePlayer reset the position to the
     * start.
     */
    private long seekTime;
    /**
     * Duration saved by releasePlayer and given to the next player's controller, so a length can
     * be shown before the new source is ready.
     */
    private long defaultDuration;
    private boolean showLock;
    private int duration;  //视频时长
    /**
     * True from a preparePlayer call until releasePlayer. It tells click handlers and the receiver
     * whether only the play state needs changing or the source must be prepared.
     */
    private boolean isPlayerPrepared;
    private long totalLength; //流量大小
    private View flNoWifiHint;
    private TextView tvVideoInfo;
    private TextView tvRetryBtn;

    protected EventLogger eventLogger;
    protected DefaultBandwidthMeter bandwidthMeter;
    private DataSource.Factory httpDataSourceFactory;
    private DataSource.Factory cacheDataSourceFactory;

    private BandwidthMeter.EventListener eventListener = new BandwidthMeter.EventListener() {
        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            // Converts bytes per elapsed milliseconds to KiB per second. For example, 512000 bytes
            // in 500 ms gives 512000000 / 512000 = 1000.
            float speed = bytes * 1000f / (elapsedMs * 1024);
            Logger.d("onBandwidthSample:elapsedMs=" + elapsedMs + ", bytes=" + bytes + ", speed=" + speed + "kb/s");
        }
    };

    /**
     * seekTime and duration are in seconds: onCreate multiplies seekTime by 1000, and
     * updateVideoInfo does the same for duration. uri must not be null, since its string form is
     * stored. A blank thumbnail is left out, so onCreate reads null for it.
     */
    public static ExoPlayerFragment newInstance(boolean autoPlay, boolean isHls, int seekTime, int duration, long size,
                                                String title, Uri uri, String thumbnail, boolean canSave, boolean showLock) {
        ExoPlayerFragment fragment = new ExoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHls", isHls);
        bundle.putBoolean("autoPlay", autoPlay);
        bundle.putInt("seekTime", seekTime);
        bundle.putInt("duration", duration);
        bundle.putLong("size", size);
        bundle.putString("title", title);
        bundle.putString("uri", uri.toString());
        bundle.putBoolean("canSave", canSave);
        bundle.putBoolean("showLock", showLock);
        if (!TextUtils.isEmpty(thumbnail)) {
            bundle.putString("thumbnail", thumbnail);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public long getTime() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public boolean isPlaying() {
        // Buffering or idle count as not playing, even when playWhenReady is true.
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    @Override
    public boolean isEnded() {
        return player != null && player.getPlaybackState() == Player.STATE_ENDED;
    }

    @Override
    public boolean getVideoLocked() {
        return simpleExoPlayerView != null && simpleExoPlayerView.isLocked();
    }

    @Override
    public void changeScreenState(boolean isFullScreen) {
        if (simpleExoPlayerView != null) {
            simpleExoPlayerView.toggleFullScreen(isFullScreen);
        }
        // The toolbar is visible only in full screen. onViewCreated hides it at first.
        if (toolbar != null) {
            toolbar.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public Bitmap getScreenShot() {
        return simpleExoPlayerView.captureVideoShot();
    }

    public PlayerView getSimpleExoPlayerView() {
        return simpleExoPlayerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        isHls = bundle.getBoolean("isHls");
        autoPlay = bundle.getBoolean("autoPlay");
        title = bundle.getString("title");
        uri = Uri.parse(bundle.getString("uri"));
        thumbnail = bundle.getString("thumbnail");
        // Converts seconds to the milliseconds that player.seekTo expects. For example, 90 becomes
        // 90000.
        seekTime = bundle.getInt("seekTime", 0) * 1000;
        duration = bundle.getInt("duration", 0);
        totalLength = bundle.getLong("size", 0);
        canSave = bundle.getBoolean("canSave");
        showLock = bundle.getBoolean("showLock");

        // Bound to the looper of the thread running onCreate, the main thread, so bandwidth
        // samples and media source events arrive there.
        mainHandler = new Handler();
        bandwidthMeter = new DefaultBandwidthMeter(mainHandler, eventListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy. If the receiver fires before
        // initializePlayer, player is still null and it returns without acting.
        getContext().registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exoplayer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.controls_root);
        toolbar = view.findViewById(R.id.toolbar);
        retryView = view.findViewById(R.id.retry_layout);
        bufferTextView = view.findViewById(R.id.buffer_text);
        flNoWifiHint = view.findViewById(R.id.fl_noWiFi_hint);
        tvVideoInfo = view.findViewById(R.id.tv_video_info);
        TextView connectKefu = view.findViewById(R.id.connect_kefu);
        tvRetryBtn = view.findViewById(R.id.retry_button);

        // Answers the no-WiFi hint. It resumes play, and it prepares only when nothing is prepared
        // yet or a retry is pending, so an already prepared, paused player simply continues.
        view.findViewById(R.id.tv_continue_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWiFiHint(false);
                setPlayWhenReady(true);
                if (!isPlayerPrepared || needRetrySource) {
                    preparePlayer();
                    tvRetryBtn.setVisibility(View.GONE);
                }
            }
        });

        view.findViewById(R.id.tv_exit_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        connectKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerListener != null) playerListener.onConnectKefu();
            }
        });

        // Prepares again from the current seekTime. preparePlayer clears needRetrySource, which
        // hides the retry layout.
        tvRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerListener != null) playerListener.onRetry();
                preparePlayer();
            }
        });

        TextView saveBtn = view.findViewById(R.id.save);
        if (canSave) {
            saveBtn.setVisibility(View.VISIBLE);
            saveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });
        } else {
            saveBtn.setVisibility(View.GONE);
        }

        simpleExoPlayerView = view.findViewById(R.id.player_view);
        // Keeps the controls overlay in step with the controller's visibility.
        simpleExoPlayerView.setVisibilityListener(new PlayerView.VisibilityListener() {
            @Override
            public void onVisibilityChange(boolean visibility) {
                rootView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            }
        });
        simpleExoPlayerView.showLockLayout(showLock);
        // fullScreenListener and navigationListener are read only during view creation, so their
        // setters must be called before this runs to take effect.
        simpleExoPlayerView.getController().setFullScreenClickListener(fullScreenListener);
        // After the end, a tap restarts from 0 through tryPreparePlayer. needRetrySource keeps the
        // restart pending if the no-WiFi hint appears instead. In the idle state the tap changes
        // nothing but is still reported, and in other states it toggles playWhenReady.
        simpleExoPlayerView.getController().setPlayPauseClickListener(new PlayControlView.PlayPauseClickListener() {
            @Override
            public void playPauseClicked() {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    seekTime = 0;
                    player.setPlayWhenReady(true);
                    needRetrySource = true;
                    tryPreparePlayer();
                } else if (player.getPlaybackState() != Player.STATE_IDLE) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                if (playerListener != null) {
                    playerListener.playPauseClicked(player.getPlayWhenReady());
                }
            }
        });
        simpleExoPlayerView.requestFocus();
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(navigationListener);
        toolbar.setVisibility(View.GONE);
        // With a thumbnail, the shutter view shows it through Glide, which skips the memory cache
        // and is bound to the application context.
        if (!TextUtils.isEmpty(thumbnail)) {
            simpleExoPlayerView.getShutterView().setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_video_thumbnail)
                    .skipMemoryCache(true);
            Glide.with(getActivity().getApplicationContext())
                    .load(thumbnail)
                    .apply(options)
                    .into(simpleExoPlayerView.getShutterView());
        }

    }

    public ImageView getShutterView() {
        return simpleExoPlayerView.getShutterView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the player lives between onStart and onStop, so it keeps running while the
        // fragment is visible but not resumed, as in multi-window. At API 23 and below it lives
        // between onResume and onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer APIs this creates a player only if onStart left none.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(receiver);
    }

    /**
     * Builds fresh factories on every prepare. DefaultDataSourceFactory handles local URIs itself
     * and passes network URIs to the HTTP factory. That factory uses 8-second connect and read
     * timeouts, follows cross-protocol redirects and reports transfers to bandwidthMeter.
     */
    protected MediaSource buildMediaSource() {
        httpDataSourceFactory = new DefaultHttpDataSourceFactory(NetWorkHelper.getInstance().getUa(),
                bandwidthMeter, 8 * 1000, 8 * 1000, true);
        dataSourceFactory = new DefaultDataSourceFactory(getActivity(), null, httpDataSourceFactory);
        // HLS ignores the cache query parameter.
        if (isHls) {
            return new HlsMediaSource(uri, dataSourceFactory, mainHandler, eventLogger);
        } else {
            // A non-HLS source goes through the disk cache only when the URI has cache=true. Any
            // other value, or no value, streams directly.
            String needCache = uri.getQueryParameter("cache");
            if (needCache != null && needCache.equals("true")) {
                if (cache == null) {
                    // Least recently used entries are evicted once the cache holds more than 200
                    // MiB.
                    CacheEvictor cacheEvictor = new LeastRecentlyUsedCacheEvictor(200 * 1024 * 1024);
                    cache = new SimpleCache(new File(getActivity().getExternalCacheDir(), "media_cache"), cacheEvictor);
                }
                // FLAG_BLOCK_ON_CACHE makes a read wait when the cache entry is locked, instead of
                // reading upstream. 512 MiB is the largest single cache file, so longer streams
                // are split across files.
                cacheDataSourceFactory = new CacheDataSourceFactory(cache, dataSourceFactory, CacheDataSource.FLAG_BLOCK_ON_CACHE,
                        512 * 1024 * 1024);
                return new ExtractorMediaSource(uri, cacheDataSourceFactory,
                        new DefaultExtractorsFactory(), mainHandler, eventLogger);
            } else {
                return new ExtractorMediaSource(uri, dataSourceFactory,
                        new DefaultExtractorsFactory(), mainHandler, eventLogger);
            }
        }
    }

    /**
     * Creates a player only when none exists. It wires this fragment and a new EventLogger as
     * listeners, and restores the autoPlay flag and defaultDuration saved by releasePlayer.
     * Preparation follows only for a new player or a pending retry, so an existing player without
     * errors is left untouched.
     */
    private void initializePlayer() {
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getActivity(),
                    null, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            eventLogger = new EventLogger(trackSelector);
            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector);

            player.addListener(this);
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            player.addMetadataOutput(eventLogger);

            simpleExoPlayerView.setPlayer(player);
            // A locked view keeps its controller hidden.
            if (!getVideoLocked()) {
                simpleExoPlayerView.getController().show();
            }

            if (defaultDuration > 0) simpleExoPlayerView.getController().setDefaultDuration(defaultDuration);
            player.setPlayWhenReady(autoPlay);
        }
        if (needNewPlayer || needRetrySource) {
            tryPreparePlayer();
        }
    }

    /**
     * Prepares at once on WiFi, for a local file, or when no network is available at all.
     * Otherwise, for a remote source on another connection, it shows the no-WiFi hint and waits
     * for the continue button or the connectivity receiver.
     */
    private void tryPreparePlayer() {
        String networkType = Utils.getNetworkType(getActivity());
        if ("WIFI".equals(networkType) || Util.isLocalFileUri(uri) || !NetworkUtil.isNetworkAvailable(getActivity())) {
            preparePlayer();
        } else {
            showNoWiFiHint(true);
        }
    }

    private void preparePlayer() {
        if (player == null) return;
        // Seeks before prepare and passes resetPosition as false, so the seek is kept. With
        // seekTime 0, resetPosition is true and playback starts from the beginning.
        boolean haveResumePosition = seekTime != 0;
        if (haveResumePosition) {
            player.seekTo(seekTime);
        }
        player.prepare(buildMediaSource(), !haveResumePosition, false);
        needRetrySource = false;
        isPlayerPrepared = true;
        updateButtonVisibilities();
    }

    /**
     * Saves the play intent, position and duration so the next initializePlayer resumes where
     * playback stopped. For example, a release at 42000 ms makes the next prepare seek to 42000.
     * Setting player to null makes the getters, lifecycle methods and receiver treat it as gone.
     */
    private void releasePlayer() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            seekTime = player.getCurrentPosition();
            defaultDuration = player.getDuration();
            isPlayerPrepared = false;
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.d("onLoadingChanged: " + isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.d("onPlayerStateChanged: playbackState=" + playbackState + ", playWhenReady=" + playWhenReady);

        if (playbackState == Player.STATE_ENDED) {
            showControls();
            if (playerListener != null) playerListener.playCompleted();
            bufferTextView.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING) {
            isBuffering = true;
            if (playerListener != null) playerListener.bufferUpdate(true);
            bufferTextView.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            if (playerListener != null) playerListener.ready(player.getDuration());
            if (isBuffering) {
                if (playerListener != null) playerListener.bufferUpdate(false);
                bufferTextView.setVisibility(View.GONE);
            }
            isBuffering = false;
        }
        updateButtonVisibilities();
    }

    @Override
    public void onPositionDiscontinuity() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Nothing in these classes sets success back to true. needRetrySource shows the retry
        // layout and makes the next initializePlayer, continue tap or retry tap prepare again.
        success = false;
        needRetrySource = true;
        updateButtonVisibilities();
        showControls();
        if (playerListener != null) playerListener.playError(e);
        bufferTextView.setVisibility(View.GONE);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        updateButtonVisibilities();
    }

    /**
     * The retry layout mirrors needRetrySource. It is refreshed after each prepare, state change,
     * track change and error.
     */
    private void updateButtonVisibilities() {
        retryView.setVisibility(needRetrySource ? View.VISIBLE : View.GONE);
    }

    private void showNoWiFiHint(boolean show) {
        if (show) {
            flNoWifiHint.setVisibility(View.VISIBLE);
            updateVideoInfo();
        } else {
            flNoWifiHint.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the hint text from the size and the duration in seconds. When both are set, the two
     * parts are joined by " | ", and a duration of 125 is formatted from 125000 ms. With neither
     * set, the view becomes INVISIBLE and keeps its space.
     */
    private void updateVideoInfo() {
        StringBuilder builder = new StringBuilder();
        if (totalLength > 0) {
            builder.append("视频流量 约").append(Utils.formatLengthString(totalLength));
        }
        if (duration > 0) {
            if (totalLength > 0) builder.append(" | ");
            builder.append("视频时长 ").append(Utils.stringForTime(duration * 1000));
        }
        if (builder.length() > 0) {
            tvVideoInfo.setText(builder.toString());
            tvVideoInfo.setVisibility(View.VISIBLE);
        } else {
            tvVideoInfo.setVisibility(View.INVISIBLE);
        }
    }


    private void showControls() {
        rootView.setVisibility(View.VISIBLE);
    }


    /**
     * Acts only while a player exists. On mobile data with a remote source that is less than fully
     * buffered, it shows the hint and pauses if prepared; a fully buffered source on mobile data
     * is left alone. On other connections, or for a local file, it hides the hint and either
     * resumes a prepared player or prepares again.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (player == null) return;
                if (NetworkUtil.isMobile(context) && !Util.isLocalFileUri(uri)) {
                    if (player != null && player.getBufferedPercentage() < 100) {
                        showNoWiFiHint(true);
                        if (isPlayerPrepared) setPlayWhenReady(false);
                    }
                } else {
                    showNoWiFiHint(false);
                    if (isPlayerPrepared && !needRetrySource) {
                        setPlayWhenReady(true);
                    } else {
                        preparePlayer();
                    }
                }
            }
        }
    };

    /**
     * Copies the file at the URI's path into the public Movies directory as its name plus ".mp4"
     * on an IO thread, then asks the media scanner to index it. The result is toasted on the main
     * thread. A directory that cannot be created returns false, and both that case and any thrown
     * exception end in the failure toast. For example, a path ending in clip gives
     * Movies/clip.mp4.
     */
    public void save() {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                File file = new File(uri.getPath());
                String name = file.getName() + ".mp4";
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (dir.exists() || dir.mkdirs()) {
                    FileUtil.copyFile(file, dir, name);
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + dir.getAbsolutePath() + File.separator + name)));
                    return true;
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        com.jalrorix.util.Utils.toast(getActivity(), "保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        com.jalrorix.util.Utils.toast(getActivity(), aBoolean ? "保存成功" : "保存失败");
                    }
                });
    }


    @Override
    public void setProgressData(boolean[] progressData) {
        simpleExoPlayerView.getController().setProgressData(progressData);
    }
}
