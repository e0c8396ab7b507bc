/*
 * Plays a list of videos one by one in a full-screen MediaPlayer on a SurfaceView, controlled by
 * TV remote D-pad keys. onCreate parses two JSON extras, then refreshData asks HomePresenter for
 * the play URL of videos[position], and initStart hands that URL to the player, which starts once
 * prepared and jumps to the server's last play time. A one-second runnable counts watched seconds
 * and keeps the SeekBar in step with the player. When a video completes, a play record is saved, a
 * fresh player is built, and the next video is offered with a five-second countdown. A left or
 * right press stages a seek while the key is down and applies it on key up; inSeek blocks progress
 * updates until the seek completes.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.model.DataJson;
import com.renvezo.namitveasy.android.model.VideoDetailJson;
import com.renvezo.namitveasy.android.model.VideoJson;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.util.Formatter;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class MediaCollectActivity extends Activity {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_paused)
    ImageView ivPaused;
    @BindView(R.id.rl_paused)
    RelativeLayout rlPaused;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.sk_view)
    SpinKitView skView;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Obtained in initHWPlayer and passed to setDisplay in initStart.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Set to null after release on completion, in onStop and in onDestroy; the completion listener
     * rebuilds it through initHWPlayer.
     */
    private MediaPlayer m_player;

    private List<VideoDetailJson.VideosBean> videos;
    /**
     * Index into videos of the current item; nextVideo increments it, and refreshVideo checks that
     * a next item exists first.
     */
    private int position;
    private VideoDetailJson.VideosBean videosBean;
    /**
     * Set when onKeyDown stages a seek; onKeyUp clears it and issues the actual seekTo.
     */
    private boolean isLongPressKey;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.linear_play_end)
    LinearLayout linearPlayEnd;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_play)
    LinearLayout linearPlay;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_progress_bg)
    LinearLayout ll_progress_bg;

    /**
     * Five-second autoplay countdown; a focus change on either end-screen button cancels it.
     */
    private CountDownTimer timer;
    private String loginUrl;
    private String payUrl;
    /**
     * True from changeProgress until onSeekComplete; while it is set, showVideoProgressInfo leaves
     * the bar alone so the staged position is not overwritten, and the runnable does not hide the
     * spinner.
     */
    private boolean inSeek;
    /**
     * While true, the runnable keeps the progress bar visible; it is set for pause and for staged
     * seeks.
     */
    private boolean showProgress;
    /**
     * Staged seek target in milliseconds, shared between onKeyDown and onKeyUp.
     */
    private int progressTime;
    private long vSelfVideoId;
    /**
     * Counts runnable ticks (seconds) while recordTime is set; it is sent as milliseconds
     * (watchTime * 1000) when a record is saved.
     */
    private int watchTime = 0;
    private long startTime;
    private Handler handler = new Handler();
    private int playTime;
    private boolean recordTime;
    /**
     * True between BUFFERING_START and BUFFERING_END, which keeps the loading spinner on screen.
     */
    private boolean isStuck = false;
    /**
     * Resume point in milliseconds from the getVideo response; onPrepared seeks to it only when it
     * is between 0 and the duration.
     */
    private long lastPlayTime;
    /**
     * Set in onPrepared and cleared after a save, so each playback is recorded at most once,
     * either at completion or in onStop.
     */
    private boolean canSave = false;
    /**
     * Ids from the getVideo response, passed back unchanged to saveRecordVideo.
     */
    private long rvPkId, playPkId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_media_collect);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // With no intent, setup stops here: no listeners, no player and no data load.
        if (intent == null) {
            return;
        }
        FadingCircle fadingCircle = new FadingCircle();
        skView.setIndeterminateDrawable(fadingCircle);
        String videoDetail = intent.getStringExtra("videoJson");
        String json = intent.getStringExtra("dataJson");
        Gson gson = new Gson();
        DataJson dataJson = gson.fromJson(json, DataJson.class);
        VideoDetailJson videoDetailJson = gson.fromJson(videoDetail, VideoDetailJson.class);
        position = dataJson.getCurrentPosition();
        loginUrl = dataJson.getLoginUrl();
        payUrl = dataJson.getOrderUrl();
        // An empty video JSON or a negative start index closes the screen with a toast instead of
        // loading.
        if (TextUtils.isEmpty(videoDetail) || position < 0) {
            Toast.makeText(this, "视频参数异常，请重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videos = videoDetailJson.getVideos();
        //“播放下一条”按钮获取焦点
        linearPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change, gained or lost, cancels the countdown, so moving between the
                // end-screen buttons stops autoplay.
                if (timer != null) {
                    timer.cancel();
                }
                if (hasFocus) {
                    ivPlay.setBackgroundResource(R.mipmap.icon_play_select);
                    tvPlay.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    ivPlay.setBackgroundResource(R.mipmap.icon_play_normal);
                    tvPlay.setTextColor(getResources().getColor(R.color.white));
                }
                changeSize(v, hasFocus);
            }
        });
        linearBack.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (timer != null) {
                    timer.cancel();
                }
                if (hasFocus) {
                    ivBack.setBackgroundResource(R.mipmap.icon_back_select);
                    tvBack.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    ivBack.setBackgroundResource(R.mipmap.icon_back_normal);
                    tvBack.setTextColor(getResources().getColor(R.color.white));
                }
                changeSize(v, hasFocus);
            }
        });
        // The player must exist before refreshData, because its success callback calls initStart,
        // which uses m_player.
        initHWPlayer();
        refreshData();
        MyApplication.getInstance().addActivity(this);
    }


    /**
     * Hides the countdown title on any focus change and scales the focused button to 1.17 times
     * its size, or back to 1.0 when it loses focus.
     */
    private void changeSize(View v, boolean hasFocus) {
        tvTitle.setVisibility(View.GONE);
        if (hasFocus) {
            ViewCompat.animate(v).scaleX(1.17f).scaleY(1.17f).translationZ(1f).start();
        } else {
            ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f).translationZ(1f).start();
        }
    }

    /**
     * Back closes the activity; Play skips the countdown and loads the next video at once.
     */
    @OnClick({R.id.linear_back, R.id.linear_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_play:
                nextVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Records the start time for the play record, starts the one-second loop, hides overlays and
     * begins async preparation; playback itself starts in onPrepared. An IOException closes the
     * screen with the playback error's toast.
     */
    private void initStart(String url) {
        startTime = System.currentTimeMillis();
        // One ticker and a fresh watch count per item.
        watchTime = 0;
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        llLoading.setVisibility(View.GONE);
        rlPaused.setVisibility(View.GONE);
        ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        showProgress = false;
        try {
            m_player.setDataSource(url);
            m_player.setDisplay(surfaceHolder);
            m_player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(MediaCollectActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 每秒刷新播放进度与加载、进度条显示状态
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduling at the top keeps the loop running every second until onStop removes the
            // callback.
            handler.postDelayed(runnable, 1000);//1s一次
            // recordTime is only true during playback, so paused time is not counted and the bar
            // is not updated.
            if (recordTime) {
                watchTime++;
                showVideoProgressInfo();
            }
            // The spinner is hidden only when the player is actually playing and no seek or
            // buffering is in progress.
            if (!inSeek && llLoading.getVisibility() == View.VISIBLE &&
                    m_player != null && m_player.isPlaying() && !isStuck) {
                showProgress = false;
                llLoading.setVisibility(View.GONE);
            }
            // Once a pause or seek no longer wants it shown, the bar and its background are hidden
            // on the next tick.
            if (!showProgress && progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Creates the player if needed and registers all listeners; it runs again after each
     * completion because the old player is released there.
     */
    private void initHWPlayer() {
        if (m_player == null) {
            m_player = new MediaPlayer();
        }

        m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                recordTime = true;
                canSave = true;
                long duration = mediaPlayer.getDuration();
                LogUtil.i("duration  " + duration);
                // Example: lastPlayTime 30000 with a duration of 600000 seeks to 30 s; a
                // lastPlayTime of 0 plays from the start.
                if (duration > lastPlayTime && lastPlayTime > 0) {
                    mediaPlayer.seekTo((int) lastPlayTime);
                }
            }
        });
        m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (canSave) {
                    // Saves the final position and the accumulated watch time in milliseconds
                    // before the player is released.
                    HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, mediaPlayer.getCurrentPosition(), startTime, watchTime * 1000, false);
                }
                canSave = false;
                m_player.stop();
                m_player.release();
                m_player = null;
                recordTime = false;
                // A fresh player is needed because the old one was released; refreshVideo then
                // chooses between the next video and finishing.
                initHWPlayer();
                refreshVideo();
            }
        });

        m_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Closes the screen only when not playing, what is not 38 and extra is non-zero;
                // returning false makes MediaPlayer go on to call the completion listener.
                if (!mediaPlayer.isPlaying() && what != 38 && extra != 0) {
                    Toast.makeText(MediaCollectActivity.this, "视频播放异常，请重试" + what + extra, Toast.LENGTH_SHORT).show();
                    finish();
                }
                return false;
            }
        });

        m_player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                // Ends the staged seek, so the bar follows the player again and the spinner can be
                // hidden.
                inSeek = false;
            }
        });

        m_player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                switch (what) {
                    //开始卡顿
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogUtil.i("卡顿开始");
                        isStuck = true;
                        llLoading.setVisibility(View.VISIBLE);
                        break;
                    //结束卡顿（卡顿相关）
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.i("卡顿结束");
                        isStuck = false;
                        break;
                    default:
                        break;
                }
                // Returns false for every info code; the handler only tracks buffering state.
                return false;
            }
        });


        surfaceHolder = surfaceView.getHolder();
        // The surface callbacks only log; the display is attached in initStart.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                LogUtil.e("surfaceCreated");
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                LogUtil.e("surfaceCreated" + "    surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtil.e("surfaceCreated" + "    surfaceDestroyed");
            }
        });

    }

    /**
     * Shows the end screen and starts the countdown if a next item exists. Example: with 3 videos,
     * position 1 gives 2 > 1, so there is a next item; position 2 gives 2 > 2, which is false, so
     * the screen toasts and finishes.
     */
    private void refreshVideo() {
        if (videos != null && videos.size() - 1 > position) {
            linearPlayEnd.setVisibility(View.VISIBLE);
            linearPlay.requestFocus();
            tvTitle.setVisibility(View.VISIBLE);
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is the milliseconds left, so 4999 shows as 4 seconds; the title names
                    // videos[position + 1], which the size check above guarantees exists.
                    tvTitle.setText(millisUntilFinished / 1000 + "秒后自动播放下一条：" + videos.get(position + 1).getVFileName());
                }

                @Override
                public void onFinish() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nextVideo();
                        }
                    });
                }
            }.start();
        } else {
            Toast.makeText(this, "播放完成", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reached from the Play button or when the countdown ends, both only after refreshVideo has
     * shown the end screen for an existing next item.
     */
    private void nextVideo() {
        linearPlayEnd.setVisibility(View.GONE);
        position++;
        refreshData();
    }

    /**
     * Loads play info for videos[position]; loadStart does nothing, and a failed request closes
     * the screen with the playback error's toast.
     */
    private void refreshData() {
        videosBean = videos.get(position);
        vSelfVideoId = videosBean.getVSelfVideoId();
        HomePresenter.getVideo(vSelfVideoId, new LoadView<VideoJson>() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadSuccess(VideoJson data) {
                try {
                    if (data.isRequestSuccess()) {
                        String url = data.getData().getPlayUrl();
                        rvPkId = data.getData().getRvPkId();
                        playPkId = data.getData().getPlayPkId();
                        lastPlayTime = data.getData().getLastPlayTime();
                        initStart(url);
                    } else {
                        // Status "0012" sends the user to payUrl; any other unsuccessful status
                        // goes to loginUrl, and the screen closes in both cases.
                        if ("0012".equals(data.getStatus())) {
                            Toast.makeText(MediaCollectActivity.this, "收费视频，请先开通会员", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(MediaCollectActivity.this, payUrl);
                        } else {
                            Toast.makeText(MediaCollectActivity.this, "请先进行登陆", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(MediaCollectActivity.this, loginUrl);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loadFailure(String msg) {
                Toast.makeText(MediaCollectActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Left and right each move the staged position by 5 s and consume the key; key repeats
        // while the key is held keep stepping from the bar's current value, so holding a key skips
        // further.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // progress > 0 means the bar has been synced with the player at least once.
                if (recordTime && progress.getProgress() > 0) {
                    // Example: a bar value of 3000 gives -2000, which is clamped to 0.
                    progressTime = progress.getProgress() - 5 * 1000;
                    if (progressTime < 0) progressTime = 0;
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (recordTime && progress.getProgress() > 0) {
                    progressTime = progress.getProgress() + 5 * 1000;
                    int duration = m_player.getDuration();
                    // Example: duration 60000 and bar value 56000 give 61000, which is at least
                    // 57000, so the target becomes 55000.
                    if (progressTime >= duration - 3 * 1000)
                        progressTime = duration - 5 * 1000;
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Center toggles pause and play only after the bar has been synced once.
                if (progress.getProgress() > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    float fPercent = (float) m_player.getCurrentPosition() / m_player.getDuration();
                    decimalFormat.format(fPercent);
                    if (m_player.isPlaying()) {
                        m_player.pause();
                        showProgress = true;
                        // Stops watch counting and bar updates while paused; the bar stays visible
                        // because showProgress is true.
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
            default:
                break;
        }
        // Center and all other keys also reach the default handling, so Back still closes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The seek is issued once on key release, not on every repeat of the key down.
                if (isLongPressKey) {
                    isLongPressKey = false;
                    m_player.seekTo(progressTime);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Shows the bar and spinner at the staged position and sets inSeek so the runnable does not
     * overwrite it; the paused overlay is removed, though the player's state is not changed here.
     */
    private void changeProgress(int progressTime) {
        showProgress = true;
        llLoading.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        ll_progress_bg.setVisibility(View.VISIBLE);
        progress.setProgress(progressTime);
        inSeek = true;
        if (rlPaused.getVisibility() == View.VISIBLE) {
            rlPaused.setVisibility(View.GONE);
            ivPaused.setBackground(getResources().getDrawable(R.mipmap.icon_play_small));
        }
    }

    /**
     * Copies the player's position and duration, in milliseconds, into the bar and the duration
     * label; this is skipped during a staged seek.
     */
    private void showVideoProgressInfo() {
        if (m_player != null) {
            playTime = m_player.getCurrentPosition();
            int duration = m_player.getDuration();
            if (!inSeek) {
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

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Any pause closes the activity, so leaving the screen always ends playback; onStop then
        // saves the record.
        finish();
    }

    /**
     * Saves the record once if it has not been saved yet, releases the player, stops the
     * one-second loop and drops the handler.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (m_player != null) {
            if (canSave) {
                HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, m_player.getCurrentPosition(), startTime, watchTime * 1000, false);
                canSave = false;
            }
            m_player.release();
            m_player = null;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        MyApplication.getInstance().isBackground();
    }

    @Override
    protected void onDestroy() {
        // Releases the player again only if onStop did not already do so, and stops a running
        // next-video countdown.
        MyApplication.getInstance().removeActivity(this);
        if (timer != null) {
            timer.cancel();
        }
        if (m_player != null) {
            m_player.release();
            m_player = null;
        }
        super.onDestroy();
    }

    /**
     * Both extras are JSON strings that onCreate parses into VideoDetailJson and DataJson.
     */
    public static void goMediaActivity(Context activity, String videoJson, String dataJson) {
        Intent intent = new Intent(activity, MediaCollectActivity.class);
        intent.putExtra("videoJson", videoJson);
        intent.putExtra("dataJson", dataJson);
        activity.startActivity(intent);
    }
}
