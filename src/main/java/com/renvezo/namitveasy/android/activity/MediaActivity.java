/*
 * Plays one video full screen and is driven by D-pad keys. onCreate parses two JSON extras and
 * chooses the stream URL: live and plain types use it directly, while type 2 fetches it through
 * HomePresenter.getVideo. initStart then hands that URL to a single MediaPlayer prepared
 * asynchronously. A runnable reposted every second on handler refreshes the seek bar, counts
 * watched seconds and hides the loading and progress overlays. The flags inSeek, recordTime,
 * showProgress and isStuck are shared by the key handlers, player callbacks and that runnable.
 * onStop reports position and watch time, then stops the ticker.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MediaActivity extends Activity {
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.sk_view)
    SpinKitView skView;
    @BindView(R.id.iv_paused)
    ImageView ivPaused;
    @BindView(R.id.rl_paused)
    RelativeLayout rlPaused;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_progress_bg)
    LinearLayout ll_progress_bg;

    /**
     * Created once in initHWPlayer before any URL is known, and set to null in onStop after
     * release.
     */
    private MediaPlayer m_player;
    private SurfaceHolder surfaceHolder;
    private String liveUrl;
    /**
     * While true, the ticker leaves the progress bar visible; initStart clears it, and so does the
     * ticker once the loading overlay is hidden.
     */
    private boolean showProgress;
    private Handler handler = new Handler();
    /**
     * Latest player position in ms, read on each tick by showVideoProgressInfo.
     */
    private int playTime;

    /**
     * True from a left/right key step until the player reports seek completion. While set, the
     * ticker does not overwrite the seek bar with the player position.
     */
    private boolean inSeek;
    /**
     * Gates watchTime counting and the left/right keys. It is set on prepare, on resume and on
     * each tick that syncs progress, and cleared on pause.
     */
    private boolean recordTime;
    /**
     * Set only for playType 3; all D-pad keys are then consumed with no effect.
     */
    private boolean isLive;
    private long vSelfVideoId;
    private String loginUrl;
    private String payUrl;
    private VideoSingleJson singleJson;
    /**
     * 3 plays a live URL, 2 fetches an on-demand URL by vSelfVideoId, and any other value plays
     * the URL from the video JSON.
     */
    private int playType;
    /**
     * Set only by a successful getVideo response; onStop reports the watch record only when it is
     * non-zero.
     */
    private long rvPkId;
    private long playPkId;
    /**
     * Resume position in ms from the server, applied in onPrepared only when it lies strictly
     * between 0 and the duration.
     */
    private long lastPlayTime;
    /**
     * Taken when playback setup starts and sent with the watch record in onStop.
     */
    private long startTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_media_video);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent the method returns early, so the player is never created and no
        // playback starts.
        if (intent == null) {
            return;
        }
        // The player and its listeners must exist before initStart, which uses both m_player and
        // surfaceHolder.
        initHWPlayer();
        FadingCircle fadingCircle = new FadingCircle();
        skView.setIndeterminateDrawable(fadingCircle);
        String videoDetail = intent.getStringExtra("videoJson");
        String dataDetail = intent.getStringExtra("dataJson");
        Gson gson = new Gson();
        // Gson returns null for a missing extra and the getters below would then throw, so both
        // extras must be supplied, as goMediaActivity does.
        DataJson dataJson = gson.fromJson(dataDetail, DataJson.class);
        singleJson = gson.fromJson(videoDetail, VideoSingleJson.class);
        loginUrl = dataJson.getLoginUrl();
        payUrl = dataJson.getOrderUrl();
        playType = dataJson.getPlayType();
        if (playType == 3) {
            isLive = true;
            liveUrl = singleJson.getLiveUrl();
            initStart();
        } else {
            isLive = false;
            if (playType == 2) {
                vSelfVideoId = singleJson.getVSelfVideoId();
                initData();
            } else {
                liveUrl = singleJson.getLiveUrl();
                initStart();
            }
        }
        // Registers with the application's activity list; onDestroy removes it again.
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * 点播获取数据
     */
    private void initData() {
        // The request is asynchronous and loadStart does nothing; a failed request closes the
        // screen with the playback error's toast.
        HomePresenter.getVideo(vSelfVideoId, new LoadView<VideoJson>() {
            @Override
            public void loadStart() {
            }

            @Override
            public void loadSuccess(VideoJson data) {
                try {
                    if (data.isRequestSuccess()) {
                        liveUrl = data.getData().getPlayUrl();
                        rvPkId = data.getData().getRvPkId();
                        playPkId = data.getData().getPlayPkId();
                        lastPlayTime = data.getData().getLastPlayTime();
                        LogUtil.e("lastPlayTime===" + lastPlayTime);
                        initStart();
                    } else {
                        // On refusal status "0012" opens the order page and any other status opens
                        // the login page; the screen closes in both cases.
                        if ("0012".equals(data.getStatus())) {
                            Toast.makeText(MediaActivity.this, "收费视频，请先开通会员", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(MediaActivity.this, payUrl);
                        } else {
                            Toast.makeText(MediaActivity.this, "请先进行登陆", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(MediaActivity.this, loginUrl);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void loadFailure(String msg) {
                Toast.makeText(MediaActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initStart() {
        startTime = System.currentTimeMillis();
        // Starts the once-per-second ticker; each run reposts itself until onStop removes it.
        handler.post(runnable);
        llLoading.setVisibility(View.GONE);
        rlPaused.setVisibility(View.GONE);
        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        showProgress = false;
        try {
            // setDataSource is accepted only on an idle player, so initStart runs once per player
            // instance.
            m_player.setDataSource(liveUrl);
            m_player.setDisplay(surfaceHolder);
            // Returns at once; playback actually begins in the OnPreparedListener.
            m_player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(MediaActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initHWPlayer() {
        if (m_player == null) {
            m_player = new MediaPlayer();
        }
        m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                m_player.start();
                recordTime = true;
                long duration = m_player.getDuration();
                LogUtil.i("duration  " + duration);
                // Example: duration 600000 and lastPlayTime 120000 seek to two minutes, while 0 or
                // any value at or above the duration starts from the beginning. Live streams never
                // resume.
                if (!isLive && duration > lastPlayTime && lastPlayTime > 0) {
                    m_player.seekTo((int) lastPlayTime);
                }
            }
        });
        m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LogUtil.i("播放完成");
                // Reaching the end closes the screen, which leads through onPause to onStop and
                // its report.
                finish();
            }
        });
        m_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The screen closes with what and extra in the toast only when nothing is playing,
                // what is not 38 and extra is non-zero. Returning false lets MediaPlayer go on to
                // call the completion listener.
                if (!mp.isPlaying() && what != 38 && extra != 0) {
                    Toast.makeText(MediaActivity.this, "视频播放异常，请重试" + what + extra, Toast.LENGTH_SHORT).show();
                    finish();
                }
                return false;
            }
        });
        m_player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                //进度拖动完成
                inSeek = false;
            }
        });
        // 播放卡顿相关信息的回调。
        m_player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // 701 and 702 mark the start and end of a stall, as the log lines say. The loading
                // view shown here is hidden by the ticker only once isStuck is cleared and the
                // player is playing.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                        LogUtil.d("卡顿开始");
                        isStuck = true;
                        llLoading.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.d("卡顿结束");
                        isStuck = false;
                        break;
                }
                return false;
            }
        });
        // This holder is passed to setDisplay in initStart; its callbacks only log.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtil.e("surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.e("surfaceCreated    surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.e("surfaceCreated    surfaceDestroyed");
            }
        });
    }

    /**
     * Target position in ms computed by the left/right keys and applied to the player on key up.
     */
    private int progressTime;
    /**
     * Tells onKeyUp that a left/right key moved the seek bar and a real seek is still pending.
     */
    private boolean isLongPressKey;
    private boolean isStuck = false;
    /**
     * Counts ticks while recordTime is true, roughly seconds watched; onStop multiplies it by
     * 1000.
     */
    private int watchTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isLive) {
                    return true;
                }
                // Each key repeat steps from the bar's current value, so holding the key moves the
                // bar 5 s per repeat. Example: a bar at 3000 gives -2000, which is clamped to 0.
                if (recordTime && progress.getProgress() > 0) {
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
                    // Example: with duration 60000 and the bar at 53000, the step gives 58000,
                    // which is at least 57000 and is pulled back to 55000, five seconds before the
                    // end.
                    progressTime = progress.getProgress() + 5000;
                    int duration = m_player.getDuration();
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
                // Holds the seek bar position; play/pause toggles only once the bar has a
                // position.
                int barPosition = progress.getProgress();
                int currentPosition = 0;
                if (barPosition > 0) {
                    currentPosition = m_player.getCurrentPosition();
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    float result = ((float) currentPosition) / m_player.getDuration();
                    decimalFormat.format(result);
                    // Pausing shows the pause and progress overlays and stops counting watch time;
                    // resuming hides them and starts counting again.
                    if (m_player.isPlaying()) {
                        m_player.pause();
                        showProgress = true;
                        recordTime = false;
                        progressLayout.setVisibility(View.VISIBLE);
                        ll_progress_bg.setVisibility(View.VISIBLE);
                        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_pause_small));
                        rlPaused.setVisibility(View.VISIBLE);
                    } else {
                        m_player.start();
                        recordTime = true;
                        rlPaused.setVisibility(View.GONE);
                        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
                        progressLayout.setVisibility(View.GONE);
                        ll_progress_bg.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Other keys, including back, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isLongPressKey) {
                    isLongPressKey = false;
                    // Only one real seek runs per press-and-hold; onSeekComplete then clears
                    // inSeek.
                    m_player.seekTo(progressTime);
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Moves only the seek bar and shows the loading and progress overlays. The player itself is
     * not seeked until the key is released.
     */
    private void changeProgress(int progressTime) {

        showProgress = true;
        llLoading.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        ll_progress_bg.setVisibility(View.VISIBLE);
        progress.setProgress(progressTime);
        inSeek = true;

        // Hides the pause overlay and restores the play icon when a step is made while it shows.
        if (rlPaused.getVisibility() == View.VISIBLE) {
            rlPaused.setVisibility(View.GONE);
            ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        }
    }

    private void showVideoProgressInfo() {
        if (m_player != null) {
            playTime = m_player.getCurrentPosition();
            int duration = m_player.getDuration();
            if (!inSeek) {
                totalDuration.setText(Formatter.formatTime(duration));
                // The bar's maximum is reset to the duration on every tick, so progress values are
                // always milliseconds.
                progress.setMax(duration);
                progress.setProgress(playTime);

            }
        }

        recordTime = true;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the one-second cadence whatever the rest of the run does.
            handler.postDelayed(runnable, 1000);
            if (recordTime) {
                watchTime++;
                showVideoProgressInfo();
            }
            // The loading view is hidden only when no seek is pending, the player is playing and
            // it is not stalled. Clearing showProgress here lets the block below hide the bar in
            // the same run.
            if (!inSeek) {
                if (llLoading.getVisibility() == View.VISIBLE) {
                    if (m_player != null) {
                        if (m_player.isPlaying()) {
                            if (!isStuck) {
                                showProgress = false;
                                llLoading.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            if (!showProgress) {
                if (progressLayout.getVisibility() == View.VISIBLE) {
                    progressLayout.setVisibility(View.GONE);
                    ll_progress_bg.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The screen closes whenever it leaves the foreground, so onStop always follows.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (m_player != null) {
            // watchTime * 1000 turns the tick count into ms; the player is stopped and released
            // whether or not there is a record to report.
            if (rvPkId != 0) {
                HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, m_player.getCurrentPosition(), startTime, watchTime * 1000, false);
            }
            m_player.stop();
            m_player.release();
            m_player = null;
        }

        // Removes the pending tick and drops the handler, ending the ticker loop.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        MyApplication.getInstance().isBackground();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 播放界面的启动方式
     */
    public static void goMediaActivity(Context activity, String videoJson, String dataJson) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra("videoJson", videoJson);
        intent.putExtra("dataJson", dataJson);
        activity.startActivity(intent);
    }

}
