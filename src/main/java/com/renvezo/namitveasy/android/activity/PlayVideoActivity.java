/*
 * A full-screen video player activity that reads two JSON extras, chooses between a direct stream
 * URL and a URL fetched by video id, and plays it with an IjkMediaPlayer drawn on a TextureView.
 * On some platforms, playback starts only after a pre-roll ad ends or fails; those platforms also
 * get a floating ad during playback and a pause ad. A one-second Handler loop is the shared clock:
 * it advances the idle counters, refreshes the seek bar and hides the overlays. Seeking is split
 * into two steps: D-pad or seek-bar input first moves the bar through changeProgress, and a later
 * seekTo applies it. onStop saves the watch record and releases the player.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dangbei.euthenia.manager.DangbeiAdManager;
import com.dangbei.euthenia.manager.OnAdDisplayListenerAdapter;
import com.dangbei.euthenia.ui.AdContainerAlign;
import com.dangbei.euthenia.ui.IAdContainer;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.model.DataJson;
import com.renvezo.namitveasy.android.model.VideoJson;
import com.renvezo.namitveasy.android.model.VideoSingleJson;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.util.Formatter;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.io.IOException;
import java.text.DecimalFormat;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayVideoActivity extends Activity implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    @BindView(R.id.sk_view)
    SpinKitView skView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_center_paused)
    ImageView ivCenterPaused;
    @BindView(R.id.iv_paused)
    ImageView ivPaused;
    @BindView(R.id.rl_paused)
    RelativeLayout rlPaused;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_progress_bg)
    LinearLayout ll_progress_bg;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.volume_bar)
    ProgressBar volumeBar;

    /**
     * Created in initHWPlayer before any data source is known, given its URL in initStart, and set
     * to null in onStop; callbacks that run after onStop would find it null.
     */
    private IjkMediaPlayer ijkMediaPlayer;
    /**
     * Last position in milliseconds read by showVideoProgressInfo; it is written here but not read
     * anywhere else in this class.
     */
    private int playTime;
    /**
     * Target position in milliseconds, set by the D-pad keys or the seek bar and passed to seekTo
     * later, so it must survive from onKeyDown to onKeyUp.
     */
    private int progressTime;
    private int bufferPosition;
    /**
     * True while a seek is pending, from changeProgress until onSeekComplete. While it is set, the
     * timer does not overwrite the seek bar with the player's position and does not hide the
     * loading view.
     */
    private boolean inSeek;
    /**
     * When true, the timer keeps the progress layout visible after the idle delay; pausing or a
     * pending seek sets it, and resuming or tapping clears it.
     */
    private boolean showProgress;
    /**
     * True while playback is counted as running; the timer only adds watch seconds and refreshes
     * progress while it is set, and the D-pad left/right seek keys need it.
     */
    private boolean recordTime;
    /**
     * Set in onCreate when playType is 3; it turns off D-pad seeking and pause, the floating and
     * pause ads, and the resume-to-last-position seek.
     */
    private boolean isLive;
    /**
     * Taken from the dataJson extra: 3 plays videoJson's live URL, 2 fetches the URL by
     * vSelfVideoId through initData, and any other value plays videoJson's URL directly.
     */
    private int playType;
    private String loginUrl;
    private String payUrl;
    private String liveUrl;
    private long vSelfVideoId;
    /**
     * Receives every touch from onTouchEvent and calls back into this activity for tap, double-tap
     * and scroll gestures.
     */
    private GestureDetector mGestureDetector;
    private Handler handler = new Handler();
    /**
     * Self-reposting one-second tick started by initStart; onStop removes it. touchTime and
     * volumeTime count ticks since the last tap or volume gesture, and watchTime counts seconds of
     * recorded playback.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the loop alive even if a later step throws. Only
            // removeCallbacks in onStop ends it.
            handler.postDelayed(this, 1000);
            touchTime++;
            volumeTime++;
            if (recordTime) {
                watchTime++;
                showVideoProgressInfo();
            }

            // Hides the loading view once the player is really playing again, meaning no seek is
            // pending and no buffering has been reported; changeProgress and BUFFERING_START are
            // what show it.
            if (!inSeek && llLoading.getVisibility() == View.VISIBLE && null != ijkMediaPlayer &&
                    ijkMediaPlayer.isPlaying() && !isStuck) {
                showProgress = false;
                llLoading.setVisibility(View.GONE);
            }
            // touchTime starts at 3, so the first tick makes it 4 and hides an already visible
            // layout at once; after a tap resets it to 0, the layout stays for about four ticks.
            if (touchTime > 3 && canHide && !showProgress && progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.GONE);
            }
            //音量条消失
            if (volumeBar.getVisibility() == View.VISIBLE && volumeTime > 3) {
                volumeBar.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Wall-clock time in milliseconds when initStart began playback; it is sent with the watch
     * record in onStop.
     */
    private long startTime;
    private long playPkId;
    /**
     * Record id from the video response. It stays 0 unless initData succeeded, and onStop only
     * saves a watch record when it is nonzero.
     */
    private long rvPkId;
    /**
     * True between BUFFERING_START and BUFFERING_END; while it is set, the timer will not hide the
     * loading view.
     */
    private boolean isStuck = false;
    private VideoSingleJson videoJson;
    /**
     * Seconds of recorded playback, one per tick while recordTime is true; onStop sends it in
     * milliseconds, so 90 ticks become 90000.
     */
    private int watchTime = 0;
    /**
     * 播放seek的时间是否可以隐藏的标志
     */
    private boolean canHide = true;
    /**
     * Set by a D-pad left/right press that moved the bar, so the matching onKeyUp runs the single
     * seekTo for the whole press.
     */
    private boolean isLongPressKey;
    /**
     * Resume position in milliseconds from the server; onPrepared seeks to it only when it is
     * above 0 and below the duration.
     */
    private long lastPlayTime;
    /**
     * Ticks since the last single tap, used by the timer to auto-hide the progress layout.
     */
    private int touchTime = 3;


    /**
     * Binds the views, builds the player and gesture detector, then takes one of three start
     * paths: the live URL directly, a pre-roll ad before playback on platforms 8, 10, 11 and 12,
     * or a URL fetch by id for playType 2. The listeners set up afterwards share the pause and
     * seek state with the key handlers.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent, the method returns before the player and listeners exist, so a later
        // key or gesture would find mGestureDetector or ijkMediaPlayer unset.
        if (intent == null) return;
        // The volume bar uses the music stream's own scale, so its progress can be set directly
        // from getStreamVolume in onScroll.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mGestureDetector = new GestureDetector(this, this);

        FadingCircle fadingCircle = new FadingCircle();
        skView.setIndeterminateDrawable(fadingCircle);
        String videoDetail = intent.getStringExtra("videoJson");
        String json = intent.getStringExtra("dataJson");
        Gson gson = new Gson();
        // Both extras must hold JSON matching DataJson and VideoSingleJson; if dataJson is
        // missing, the getLoginUrl call below has nothing to act on.
        DataJson dataJson = gson.fromJson(json, DataJson.class);
        videoJson = gson.fromJson(videoDetail, VideoSingleJson.class);
        loginUrl = dataJson.getLoginUrl();
        payUrl = dataJson.getOrderUrl();
        playType = dataJson.getPlayType();
        // Built once isLive is known, so live streams get the live buffering options.
        isLive = playType == 3;
        initHWPlayer();
        if (playType == 3) {    //直播
            isLive = true;
            liveUrl = videoJson.getLiveUrl();
            initStart();
        } else {
            isLive = false;
            // The loading view is hidden while the pre-roll ad shows; the ad listener either shows
            // it again or starts playback when the ad ends.
            if (MyApplication.getInstance().getNewPlatform() == 8 ||
                    MyApplication.getInstance().getNewPlatform() == 10 ||
                    MyApplication.getInstance().getNewPlatform() == 11||
                    MyApplication.getInstance().getNewPlatform() == 12) {
                llLoading.setVisibility(View.GONE);
                createVideoPreAdContainer(0);
            } else if (playType == 2) {
                vSelfVideoId = videoJson.getVSelfVideoId();
                initData();
            } else {
                liveUrl = videoJson.getLiveUrl();
                initStart();
            }
        }

        // The seek-bar range is the duration in milliseconds, set by showVideoProgressInfo, so
        // getProgress returns a position in milliseconds.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                canHide = false;//进度条移动进行中 不在隐藏进度布局

                // Dragging clears any pending seek and resumes playback, so the timer keeps
                // updating the bar while the thumb moves.
                inSeek = false;
                ijkMediaPlayer.start();
                recordTime = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                canHide = true;//进度条移动完成 允许隐藏进度布局

                inSeek = true;
                // The target is the release point, clamped near the end. With the bar released at
                // 65000 and a duration of 67000, 65000 is at or past 64000, so the target becomes
                // 62000.
                progressTime = progress.getProgress();
                int duration = (int) ijkMediaPlayer.getDuration();
                if (progressTime >= duration - 3000) {
                    progressTime = duration - 5000;
                }
                changeProgress(progressTime);
                ijkMediaPlayer.seekTo(progressTime);
            }
        });

        // The large centre pause icon resumes playback and returns the small button to its play
        // icon, as the else branch of ivPaused does.
        ivCenterPaused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ijkMediaPlayer.start();
                recordTime = true;
                showProgress = false;
                rlPaused.setVisibility(View.GONE);
                ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
                progressLayout.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.GONE);
            }
        });

        // Toggles between paused and playing. Pausing pins the progress layout and stops counting
        // watch time; resuming undoes both.
        ivPaused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ijkMediaPlayer.isPlaying()) {
                    ijkMediaPlayer.pause();
                    showProgress = true;
                    recordTime = false;
                    progressLayout.setVisibility(View.VISIBLE);
                    ll_progress_bg.setVisibility(View.VISIBLE);
                    ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_pause_small));
                    rlPaused.setVisibility(View.VISIBLE);
                } else {
                    ijkMediaPlayer.start();
                    recordTime = true;
                    showProgress = false;
                    rlPaused.setVisibility(View.GONE);
                    ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
                    progressLayout.setVisibility(View.GONE);
                    ll_progress_bg.setVisibility(View.GONE);
                }
            }
        });
        // Registers with the application's activity list; onDestroy removes it.
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * 贴片广告入口
     */
    private void createVideoPreAdContainer(final int type) {

        // Playback starts from this ad's callbacks, so for platforms 8, 10, 11 and 12 the video
        // only begins when the ad finishes or fails. If the manager returns no container, playback
        // starts at once, as on the ad's failure.
        RelativeLayout parentView = (RelativeLayout) findViewById(R.id.activity_pre_single_image_ad_container_rl);

        IAdContainer mAdContainer = DangbeiAdManager.getInstance().createVideoPreAdContainer(this);
        if (mAdContainer != null) {
            mAdContainer.setParentView(parentView);
            mAdContainer.setOnAdDisplayListener(new OnAdDisplayListenerAdapter() {
                @Override
                public void onSkipped() {
                    // Skipping the ad opens WebActivity rather than starting playback.
                    PlayVideoActivity.this.startActivity(new Intent(PlayVideoActivity.this, WebActivity.class));
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    // On ad failure, playback starts the same way as for platforms without the ad:
                    // by URL fetch for playType 2, otherwise directly.
                    llLoading.setVisibility(View.VISIBLE);
                    if (playType == 2) {
                        vSelfVideoId = videoJson.getVSelfVideoId();
                        initData();
                    } else {
                        liveUrl = videoJson.getLiveUrl();
                        initStart();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // onCreate always passes 0, so finishing the ad always starts playback here.
                    if (type == 0) {
                        if (playType == 2) {
                            vSelfVideoId = videoJson.getVSelfVideoId();
                            initData();
                        } else {
                            liveUrl = videoJson.getLiveUrl();
                            initStart();
                        }
                    }
                }
            });
            mAdContainer.open();
        } else {
            llLoading.setVisibility(View.VISIBLE);
            if (playType == 2) {
                vSelfVideoId = videoJson.getVSelfVideoId();
                initData();
            } else {
                liveUrl = videoJson.getLiveUrl();
                initStart();
            }
        }
    }

    /**
     * Asks the server for the play URL of vSelfVideoId. On success, it stores the record ids and
     * resume position and starts playback; on a refused request, it sends the user to a web page
     * and closes the player. A failed request closes the player with the playback error's toast.
     */
    private void initData() {
        HomePresenter.getVideo(vSelfVideoId, new LoadView<VideoJson>() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadSuccess(VideoJson data) {
                try {
                    // rvPkId and playPkId are stored here so onStop can save the watch record
                    // against them.
                    if (data.isRequestSuccess()) {
                        liveUrl = data.getData().getPlayUrl();
                        rvPkId = data.getData().getRvPkId();
                        playPkId = data.getData().getPlayPkId();
                        lastPlayTime = data.getData().getLastPlayTime();
                        LogUtil.e("lastPlayTime===" + lastPlayTime);
                        initStart();
                    } else {
                        // Status "0012" sends the user to payUrl; any other failure status sends
                        // them to loginUrl. In both cases the activity finishes.
                        if ("0012".equals(data.getStatus())) {
                            Toast.makeText(PlayVideoActivity.this, "收费视频，请先开通会员", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(PlayVideoActivity.this, payUrl);
                        } else {
                            Toast.makeText(PlayVideoActivity.this, "请先进行登陆", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(PlayVideoActivity.this, loginUrl);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadFailure(String msg) {
                Toast.makeText(PlayVideoActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Called once per play path, after liveUrl is set. It starts the timer, clears the overlays
     * and prepares asynchronously; the actual start happens in onPrepared.
     */
    private void initStart() {

        startTime = System.currentTimeMillis();
        // This is the only place the one-second loop starts, so the timer does not run while the
        // pre-roll ad or the URL request is pending.
        handler.post(runnable);
        llLoading.setVisibility(View.GONE);
        rlPaused.setVisibility(View.GONE);
        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        showProgress = false;
        try {
            // A failed setDataSource is only logged; prepareAsync still runs, and any error that
            // follows arrives through the error listener, which closes the activity.
            ijkMediaPlayer.setDataSource(liveUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ijkMediaPlayer.prepareAsync();

        // The floating ad is shown for on-demand video only, on the same platforms that get the
        // pre-roll ad.
        if (MyApplication.getInstance().getNewPlatform() == 8 ||
                MyApplication.getInstance().getNewPlatform() == 10 ||
                MyApplication.getInstance().getNewPlatform() == 11||
                MyApplication.getInstance().getNewPlatform() == 12) {
            if (!isLive) {
                createVideoFloatAdContainer();
            }
        }

    }

    /**
     * 播放中悬浮广告入口
     */

    private void createVideoFloatAdContainer() {

        // Places a floating ad in the bottom-right corner of its own container; its callbacks do
        // not affect playback.
        RelativeLayout parentView2 = (RelativeLayout) findViewById(R.id.activity_pause_image_ad_container_rl2);
        IAdContainer mAdContainer2 = DangbeiAdManager.getInstance().createVideoFloatAdContainer(this);
        if (mAdContainer2 != null) {
            mAdContainer2.setParentView(parentView2);
            mAdContainer2.setOnAdDisplayListener(new OnAdDisplayListenerAdapter() {

                @Override
                public void onSkipped() {
                    PlayVideoActivity.this.startActivity(new Intent(PlayVideoActivity.this, WebActivity.class));
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    Log.e("FloatAdActivity", String.valueOf(throwable.getMessage()));
                }
            });
            mAdContainer2.setAdContainerAlign(AdContainerAlign.RIGHT_BOTTOM);
            mAdContainer2.open();
        }

    }

    /**
     * Registers all player callbacks before the data source is set, so the prepared, buffering and
     * error events from prepareAsync reach this activity. It ends by creating the TextureView that
     * gives the player its surface.
     */
    private void initHWPlayer() {
        ijkMediaPlayer = new IjkMediaPlayer(this, "", "", isLive, false);
        IjkMediaPlayer.native_setLogLevel(3);
        ijkMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {

                // Playback starts as soon as preparation ends; the resume seek follows start, so
                // the first frames may come from the beginning.
                iMediaPlayer.start();
                recordTime = true;
                long duration = iMediaPlayer.getDuration();
                LogUtil.i("duration  " + duration);
                // Example: with lastPlayTime 120000 and a duration of 3600000, it seeks to 2:00. A
                // value of 0, or one at or past the end, starts from the beginning.
                if (!isLive && duration > lastPlayTime && lastPlayTime > 0) {
                    iMediaPlayer.seekTo(lastPlayTime);
                }
            }
        });

        ijkMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogUtil.i("播放完成");
                // Reaching the end closes the player; onStop then saves the watch record and
                // releases the player.
                finish();
            }
        });

        ijkMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Toast.makeText(PlayVideoActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
                // Any playback error shows a toast and closes the screen; the error is not
                // retried.
                return false;
            }
        });
        ijkMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                // Clearing inSeek here lets the timer refresh the bar from the player again and
                // hide the loading view.
                inSeek = false;
            }
        });
        ijkMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                bufferPosition = percent;
            }
        });
        ijkMediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogUtil.d("卡顿开始");
                        // The loading view is shown at stall start, but it is not hidden at stall
                        // end; the timer hides it on the next tick once isStuck is false and the
                        // player is playing.
                        isStuck = true;
                        llLoading.setVisibility(View.VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.d("卡顿结束");
                        isStuck = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // 直播与点播使用不同的缓冲参数
        if (isLive) {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3000);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
        } else {
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1);
        }
        addTextureView();
    }

    /**
     * Recreated by addTextureView. It is inserted at index 0 of rl, so the overlays declared in
     * the layout draw above the video.
     */
    private TextureView textureView;
    /**
     * The first SurfaceTexture this view got. Keeping it lets a recreated view reuse the texture
     * the player already draws into, instead of handing the player a new Surface.
     */
    private SurfaceTexture mSurfaceTexture;

    /**
     * Replaces any earlier TextureView in rl and clears the saved texture, so the next
     * onSurfaceTextureAvailable gives the player a new Surface.
     */
    private void addTextureView() {
        rl.removeView(textureView);
        mSurfaceTexture = null;
        textureView = new TextureView(this);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                LogUtil.e("onSurfaceTextureAvailable");
                // When the texture is already saved, it is reattached to the view and the player
                // keeps its current Surface.
                if (mSurfaceTexture != null) {
                    textureView.setSurfaceTexture(mSurfaceTexture);
                } else {
                    mSurfaceTexture = surfaceTexture;
                    Surface surface = new Surface(surfaceTexture);
                    ijkMediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false once a texture is saved tells TextureView not to release it,
                // which keeps it alive for reattachment.
                return mSurfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        rl.addView(textureView, 0, layoutParams);
    }

    /**
     * All touches go to the gesture detector; its result decides whether the event counts as
     * handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * D-pad left/right only move the seek bar, in 5-second steps, and a held key repeats the step;
     * onKeyUp then applies one seek. Center toggles pause. Live streams swallow all three keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isLive) {
                    return true;
                }
                // The keys do nothing while paused (recordTime false) or before the bar has any
                // progress; the event then goes to the superclass.
                if (recordTime && progress.getProgress() > 0) {

                    // Example: progress 3000 gives -2000, which is clamped to 0.
                    progressTime = progress.getProgress() - 5000;
                    if (progressTime < 0) {
                        progressTime = 0;
                    }
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isLive) {
                    return true;
                }
                if (recordTime && progress.getProgress() > 0) {
                    // Uses the same end clamp as the seek bar: with a duration of 67000, any
                    // target of 64000 or more becomes 62000.
                    progressTime = progress.getProgress() + 5000;
                    int duration = (int) ijkMediaPlayer.getDuration();
                    if (progressTime >= duration - 3000) {
                        progressTime = duration - 5000;
                    }
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (isLive) {
                    return true;
                }
                // Pause is not possible until the bar shows some progress, which the timer only
                // sets after playback has begun.
                if (progress.getProgress() > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    float f = (float) ijkMediaPlayer.getCurrentPosition() / (float) ijkMediaPlayer.getDuration();
                    String p = decimalFormat.format(f);
                    if (ijkMediaPlayer.isPlaying()) {
                        ijkMediaPlayer.pause();
                        showProgress = true;
                        recordTime = false;
                        progressLayout.setVisibility(View.VISIBLE);
                        ll_progress_bg.setVisibility(View.VISIBLE);
                        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_pause_small));
                        // On platforms 8, 10, 11 and 12, the pause ad replaces the large pause
                        // icon; if the ad fails, its listener shows the icon.
                        if (MyApplication.getInstance().getNewPlatform() == 8 ||
                                MyApplication.getInstance().getNewPlatform() == 10 ||
                                MyApplication.getInstance().getNewPlatform() == 11||
                                MyApplication.getInstance().getNewPlatform() == 12) {
                            if (!isLive) {
                                createVideoPauseAdContainer();
                            }
                        } else {
                            rlPaused.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 播放空格广告首先关闭空格广告
                        if (MyApplication.getInstance().getNewPlatform() == 8 ||
                                MyApplication.getInstance().getNewPlatform() == 10 ||
                                MyApplication.getInstance().getNewPlatform() == 11||
                                MyApplication.getInstance().getNewPlatform() == 12) {
                            if (!isLive && adContainer3 != null) {
                                adContainer3.close();
                            }
                        }
                        ijkMediaPlayer.start();
                        recordTime = true;
                        rlPaused.setVisibility(View.GONE);
                        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
                        progressLayout.setVisibility(View.GONE);
                        ll_progress_bg.setVisibility(View.GONE);

                    }
                }
                break;
            default:
                break;
        }
        // Unhandled keys, and center after its toggle, go to the superclass so back and other
        // system keys keep working.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The pause ad currently shown. Resuming with the center key closes it on the ad platforms;
     * each pause creates a new one.
     */
    IAdContainer adContainer3;

    /**
     * 播放空格广告
     */
    private void createVideoPauseAdContainer() {

        // Opens the pause ad in its container; without a container or on failure it falls back to
        // the normal pause overlay and small pause icon.
        RelativeLayout parentView = (RelativeLayout) findViewById(R.id.activity_pause_image_ad_container_rl);
        adContainer3 = DangbeiAdManager.getInstance().createVideoPauseAdContainer(this);
        if (adContainer3 == null) {
            rlPaused.setVisibility(View.VISIBLE);
            return;
        }
        adContainer3.setParentView(parentView);
        adContainer3.setOnAdDisplayListener(new OnAdDisplayListenerAdapter() {
            @Override
            public void onSkipped() {
                PlayVideoActivity.this.startActivity(new Intent(PlayVideoActivity.this, WebActivity.class));
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                // Failure shows the same overlay that non-ad platforms show on pause.
                rlPaused.setVisibility(View.VISIBLE);
                ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_pause_small));
            }
        });
        adContainer3.open();
    }

    /**
     * Finishes a D-pad seek: the bar moved on each key-down repeat, and the player seeks only once
     * here, to the last progressTime.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Only presses that actually moved the bar set the flag, so a blocked press
                // (paused or no progress) falls through to the superclass.
                if (isLongPressKey) {

                    isLongPressKey = false;
                    ijkMediaPlayer.seekTo(progressTime);
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Moves the bar to the target and shows the progress and loading views. It does not call
     * seekTo; callers do that later.
     */
    private void changeProgress(int progressTime) {
        showProgress = true;
        llLoading.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        ll_progress_bg.setVisibility(View.VISIBLE);
        progress.setProgress(progressTime);
        // Setting inSeek stops showVideoProgressInfo from resetting the bar to the player's
        // position until onSeekComplete clears it.
        inSeek = true;
        if (rlPaused.getVisibility() == View.VISIBLE) {
            rlPaused.setVisibility(View.GONE);
            ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        }
    }

    /**
     * Runs on each tick while recordTime is true. It copies the duration and position into the
     * seek bar and the duration label, which is how the bar's range becomes milliseconds.
     */
    private void showVideoProgressInfo() {

        if (null != ijkMediaPlayer) {

            playTime = (int) ijkMediaPlayer.getCurrentPosition();
            int duration = (int) ijkMediaPlayer.getDuration();

            // Skipped while a seek is pending or the bar is being dragged, so user changes are not
            // overwritten.
            if (!inSeek && canHide) {
                totalDuration.setText(Formatter.formatTime(duration));
                progress.setMax(duration);
                progress.setProgress(playTime);
            }

        }
        recordTime = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Leaving the screen for any reason finishes the activity, so playback is never resumed after
     * a pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        this.finish();
    }

    /**
     * Saves the watch record, when a record id exists, before releasing the player, since the
     * current position is read from it. It then stops the tick loop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != ijkMediaPlayer) {
            if (0 != rvPkId) {
                HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, ijkMediaPlayer.getCurrentPosition(),
                        startTime, watchTime * 1000, false);
            }
            // The player is released and set to null here, so any later callback or key handler
            // that uses it would find nothing to act on.
            ijkMediaPlayer.stop();
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }

        // The handler is set to null after its callbacks are removed, so the loop cannot be posted
        // again.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        //判断是否在后台
        MyApplication.getInstance().isBackground();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Launches the player. The two extra keys must match the ones onCreate reads, and both strings
     * must be JSON for VideoSingleJson and DataJson.
     */
    public static void goPlayActivity(Context activity, String videoJson, String dataJson) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoJson", videoJson);
        intent.putExtra("dataJson", dataJson);
        activity.startActivity(intent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * A vertical scroll changes the music volume. Only events that move more than 20 pixels count,
     * and each time the accumulated distance passes one twenty-fourth of the screen height, the
     * volume moves one step.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {

        //控制音量
        if (distanceY > 20 || distanceY < -20) {
            // Resetting volumeTime keeps the volume bar visible; the timer hides it once
            // volumeTime is above 3.
            volumeTime = 0;
            volumeBar.setVisibility(View.VISIBLE);

            // distanceY is positive when the finger moves up, so upward drags raise the volume.
            // Example: with a screen height of 1080 the threshold is 45, so three moves of 25
            // reach 50, and the volume rises one step.
            voiceChange += distanceY;
            float baseNumber = getWindowManager().getDefaultDisplay().getHeight() / 24f;
            if (voiceChange >= baseNumber) {
                voiceChange = 0;
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
            } else if (0 - voiceChange >= baseNumber) {
                voiceChange = 0;
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
            }

            volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        return false;
    }

    /**
     * Scroll distance gathered since the last volume step; it is reset to 0 at each step.
     */
    private float voiceChange = 0;

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        return false;
    }

    private int volumeTime = 0;
    /**
     * Set in onCreate; it gives the volume bar its maximum and is used for every volume step.
     */
    private AudioManager audioManager = null;

    /**
     * A confirmed single tap toggles the progress layout and resets touchTime. Clearing
     * showProgress lets the timer hide the layout again after about four seconds, even if a pause
     * had pinned it.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        touchTime = 0;
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.GONE);
            ll_progress_bg.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            ll_progress_bg.setVisibility(View.VISIBLE);
        }
        showProgress = false;
        return true;
    }

    /**
     * A double tap acts like the D-pad center key, so it toggles pause on on-demand video.
     */
    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }
}
