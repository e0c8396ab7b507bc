/*
 * Plays a video with ijkplayer on a TextureView and pauses it at set times to pose quiz questions,
 * opening a different question screen for each question type. Startup is chained: onCreate builds
 * the player, initAuth fetches the play URL, initQuestionData fetches the questions, and initStart
 * finally sets the data source and prepares playback. A WeakHandler message loop times the
 * questions: message 2 schedules message 1 for the moment the current question's display time is
 * reached, and message 1 pauses and launches the question screen. Answers return through EventBus
 * as QuestionFinishEvent, which counts successes, advances currentQuestion and resumes playback.
 * Remote D-pad keys seek in five-second steps, clamped so no answered question is replayed and no
 * pending question is skipped, and onDestroy shows a result screen and saves the playback record.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.Gson;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.model.DataJson;
import com.renvezo.namitveasy.android.model.VideoJson;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.question.ChoseImgQuestionActivity;
import com.renvezo.namitveasy.android.question.ChoseQuestionActivity;
import com.renvezo.namitveasy.android.question.LineQuestionActivity;
import com.renvezo.namitveasy.android.question.QuestionEndActivity;
import com.renvezo.namitveasy.android.question.QuestionFinishEvent;
import com.renvezo.namitveasy.android.question.QuestionJson;
import com.renvezo.namitveasy.android.question.WeakHandler;
import com.renvezo.namitveasy.android.util.Formatter;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class QuestionVideoActivity extends Activity implements WeakHandler.MessageListener {
    /**
     * These values go into the "questionType" extra, and onQuestionFinishEvent switches on
     * event.getQuestionType() with the same values, so both sides must agree.
     */
    public static final int CHOSE_TEXT = 256;
    public static final int CHOSE_IMG = 257;
    public static final int CHOSE_LINE = 258;
    public static final int CHOSE_DEFAULT = 259;
    /**
     * Raw per-question wrappers from the server, index-aligned with questionLibraryList and
     * questionTimeList; message 1 sends the entry at currentQuestion to the question screen.
     */
    private List<QuestionJson.DataBean.ListQuestionLibraryBean> listQuestionLibrary;
    @BindView(R.id.sk_view)
    SpinKitView skView;
    @BindView(R.id.textureView)
    TextureView textureView;
    //初始化加载视频
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    //屏幕背景
    @BindView(R.id.ll_progress_bg)
    LinearLayout ll_progress_bg;
    //手动调整进度条
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    //暂停播放显示状态
    @BindView(R.id.rl_paused)
    RelativeLayout rlPaused;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    /**
     * Runs the once-per-second runnable that counts watched seconds and refreshes the progress UI.
     */
    private Handler handler = new Handler();//刷新缓冲进度
    private IjkMediaPlayer ijkMediaPlayer;//视频播放器
    private String url;//视频播放地址
    private long startTime;//视频开始播放时间
    /**
     * Seconds counted by the runnable while recordTime is true; onDestroy multiplies it by 1000
     * before saving the record.
     */
    private int watchTime; //视频播放时间
    private int bufferPosition;//视频缓冲百分比
    private long vSelfVideoId; //视频Id
    private long rvPkId;//播放记录Id
    private long playPkId;//视频开始播放记录Id
    /**
     * Last known playback position in milliseconds.
     */
    private int playTime;//视频播放位置
    private DataJson dataJson;
    private boolean showProgress;//显示进度条
    /**
     * Gates the per-second watch counter and the D-pad seek keys; it is true while playback runs
     * and false while pauseVideo holds the video paused.
     */
    private boolean recordTime = false;//视频播放时间数据是否进行统计
    private boolean isLongPressKey;//是否长时间按下(长按)
    /**
     * Set by changeProgress and cleared in onSeekComplete; while true, the per-second refresh does
     * not overwrite the seek bar with the player position and the loading overlay stays visible.
     */
    private boolean inSeek;//是否在播放器中跳转
    /**
     * Seek target in milliseconds; it is computed on each key down but only applied in onKeyUp.
     */
    private int progressTime;//跳转中的时间
    /**
     * Sum over answered questions of 60 minus the event's time; for example, a reported time of 45
     * adds 15.
     */
    private int allTime;//所有答题花费时间
    /**
     * Created in onCreate and nulled in onDestroy; every question-timing message goes through it.
     */
    private WeakHandler<QuestionVideoActivity> myHandler;
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Fires once the current question's display time is reached. pauseVideo toggles
            // playback, so this pauses only because the video is normally playing when the trigger
            // fires.
            case 1:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pauseVideo();
                        QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibraryBean
                                = questionLibraryList.get(currentQuestion);
                        int question_type = questionLibraryBean.getQuestionType();
                        Intent intent = null;
                        // Type 1 opens the text-choice screen, type 2 the image-choice screen,
                        // type 3 the line-matching screen, and any other type opens the
                        // text-choice screen tagged CHOSE_DEFAULT.
                        if (question_type == 1) {
                            intent = new Intent(QuestionVideoActivity.this, ChoseQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_TEXT);
                        } else if (question_type == 2) {
                            intent = new Intent(QuestionVideoActivity.this, ChoseImgQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_IMG);
                        } else if (question_type == 3) {
                            intent = new Intent(QuestionVideoActivity.this, LineQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_LINE);
                        } else {
                            //未知题型默认为选择题
                            intent = new Intent(QuestionVideoActivity.this, ChoseQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_DEFAULT);
                        }
                        QuestionJson.DataBean.ListQuestionLibraryBean listQuestionLibraryBean
                                = listQuestionLibrary.get(currentQuestion);
                        // The question screen receives the wrapper for this question plus the
                        // total question count.
                        intent.putExtra("listQuestionLibrary", listQuestionLibraryBean);
                        intent.putExtra("count", questionLibraryList.size());
                        startActivity(intent);
                    }
                });
                break;
            // Computes the wait until the current question's time. Example: question at 30000 ms
            // and position 27500 ms queues message 1 after 2500 ms.
            case 2:
                if (ijkMediaPlayer == null) {
                    return;
                }
                // Stops when no questions were loaded or every question has already been reached.
                if (questionLibraryList == null || currentQuestion >= questionTimeList.size()) {
                    return;
                }
                if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying() && ijkMediaPlayer.getCurrentPosition() > 0) {
                    Integer currentQuestionTime = questionTimeList.get(currentQuestion);
                    // Drops a message 1 still pending from another chain, so one question opens once.
                    myHandler.removeMessages(1);
                    myHandler.sendEmptyMessageDelayed(1, currentQuestionTime - ijkMediaPlayer.getCurrentPosition());
                } else {
                    // The player is not playing yet or reports position 0, so the check retries
                    // every 2 seconds.
                    myHandler.sendEmptyMessageDelayed(2, 2000);
                }
                break;
            // Picks the first question not yet answered (from currentQuestion on) whose time plus
            // 500 ms is still ahead of the position. Example: times [10000, 30000], none answered,
            // at position 10300 gives question 0, because 10300 < 10500. If none matches,
            // currentQuestion keeps its value.
            case 3:
                if (ijkMediaPlayer == null) {
                    return;
                }
                if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying() && ijkMediaPlayer.getCurrentPosition() > 0) {
                    for (int i = currentQuestion; i < questionTimeList.size(); i++) {
                        int currentPosition = (int) ijkMediaPlayer.getCurrentPosition();
                        Integer questionTime = questionTimeList.get(i);
                        if (currentPosition < questionTime + 500) {
                            currentQuestion = i;
                            break;
                        }
                    }
                    myHandler.sendEmptyMessage(2);
                } else {
                    // Retries every 200 ms until playback has actually started.
                    myHandler.sendEmptyMessageDelayed(3, 200);
                }
                break;
            default:
                break;
        }
    }

    //答题结束
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionFinishEvent(QuestionFinishEvent event) {
        // Each question type adds to successQuestion only when the event reports success.
        switch (event.getQuestionType()) {
            //选择题单个
            case CHOSE_TEXT:
                if (event.isSuccess()) {
                    successQuestion++;
                }

                break;
            //选择题图片
            case CHOSE_IMG:
                if (event.isSuccess()) {
                    successQuestion++;
                }
                break;
            //连线题
            case CHOSE_LINE:
                if (event.isSuccess()) {
                    successQuestion++;
                }
                break;
            default:
                break;
        }
        // The next trigger is queued only when questions remain. When message 2 runs it reads
        // currentQuestion, which is incremented below, and it re-checks isPlaying, retrying every
        // 2 seconds until playback has resumed.
        if (currentQuestion == questionLibraryList.size() - 1) {
            Log.i("onActivityResult", "答题结束");
        } else {
            myHandler.sendEmptyMessage(2);
        }
        // After the last answer currentQuestion equals the number of questions, which onDestroy
        // takes as every question answered.
        currentQuestion++;
        int answerTime = event.getTime();
        allTime = (60 - answerTime) + allTime;
        // The player was paused by message 1, so this toggle resumes playback.
        pauseVideo();
    }

    //当前问题索引
    private int currentQuestion = 0;
    //回答成功问题个数
    private int successQuestion = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //程序运行时屏幕不会关闭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // These extras are the ones goPlayActivity puts into the intent.
        vSelfVideoId = intent.getLongExtra("vSelfVideoId", 0l);
        String json = intent.getStringExtra("dataJson");
        Gson gson = new Gson();
        dataJson = gson.fromJson(json, DataJson.class);
        myHandler = new WeakHandler<>(this);
        DoubleBounce doubleBounce = new DoubleBounce();
        skView.setIndeterminateDrawable(doubleBounce);
        initHWPlayer();
        initAuth();
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Fetches the play URL and the record ids that onDestroy sends back. On success it chains to
     * the question fetch. On a refused request it shows a membership message and opens the order page for
     * status "0012", a login message and the login page for any other status, then closes this screen.
     * A failed request shows a toast and closes the screen.
     */
    private void initAuth() {
        HomePresenter.getVideo(vSelfVideoId, new LoadView<VideoJson>() {
            @Override
            public void loadStart() {

            }
            @Override
            public void loadSuccess(VideoJson data) {
                try {
                    if (data.isRequestSuccess()) {
                        url = data.getData().getPlayUrl();
                        rvPkId = data.getData().getRvPkId();
                        playPkId = data.getData().getPlayPkId();
                        initQuestionData();
                    } else {
                        if ("0012".equals(data.getStatus())) {
                            Toast.makeText(QuestionVideoActivity.this, "收费视频，请先开通会员", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(QuestionVideoActivity.this, dataJson.getOrderUrl());
                        } else {
                            Toast.makeText(QuestionVideoActivity.this, "请先进行登陆", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(QuestionVideoActivity.this, dataJson.getLoginUrl());
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void loadFailure(String msg) {
                Toast.makeText(QuestionVideoActivity.this, "视频播放异常" + msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Questions are fetched only after the URL is known. If the fetch fails, playback still
     * starts, but questionLibraryList stays null, so message 2 returns without scheduling any
     * question.
     */
    private void initQuestionData() {
        HomePresenter.getQuestion(vSelfVideoId, new LoadView<QuestionJson>() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadSuccess(QuestionJson data) {
                QuestionJson.DataBean questionBean = data.getData();
                listQuestionLibrary = questionBean.getListQuestionLibrary();
                initQuestion();
            }

            @Override
            public void loadFailure(String msg) {
                initStart();
            }
        });
    }

    private List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean> questionLibraryList;
    private List<Integer> questionTimeList;

    /**
     * Builds the index-aligned lists of questions and their display times. The times are compared
     * with the player position in milliseconds, and the seek clamps and message 3 treat them as
     * ascending in playback order.
     */
    private void initQuestion() {
        questionLibraryList = new ArrayList<>();
        questionTimeList = new ArrayList<>();
        for (int i = 0; i < listQuestionLibrary.size(); i++) {
            QuestionJson.DataBean.ListQuestionLibraryBean listQuestionLibraryBean = listQuestionLibrary.get(i);
            QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibrary = listQuestionLibraryBean.getQuestionLibrary();
            questionLibraryList.add(questionLibrary);
            int question_display_time = questionLibrary.getQuestionDisplayTime();
            questionTimeList.add(question_display_time);

        }
        try {
            initStart();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "视频播放异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Starts the one-second UI loop and hides the overlays. prepareAsync returns immediately, and
     * playback begins later in onPrepared. A source that cannot be set shows a toast and closes the
     * screen.
     */
    private void initStart() {
        startTime = System.currentTimeMillis();
        //进度条开始动起来
        // A restart from onSurfaceTextureAvailable keeps one tick running.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        llLoading.setVisibility(View.GONE);
        rlPaused.setVisibility(View.GONE);
        showProgress = false;
        try {
            ijkMediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "视频播放异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ijkMediaPlayer.prepareAsync();
    }


    private void initHWPlayer() {
        // Creates the player and attaches every listener and option before initStart sets the data
        // source.
        this.ijkMediaPlayer = new IjkMediaPlayer(this, "", "", false, false);

        IjkMediaPlayer.native_setLogLevel(3);

        ijkMediaPlayer.setOnPreparedListener(new IjkMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Playback starts as soon as the source is prepared and does not wait for the
                // surface.
                iMediaPlayer.start();
                recordTime = true;
                // The questions are in by now: the surface's check may have run before them, so
                // timing starts again here, as one chain.
                myHandler.removeCallbacksAndMessages(null);
                myHandler.sendEmptyMessage(2);
            }
        });

        ijkMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogUtil.i("播放完成");
                // Finishing here leads into onDestroy, which shows the result screen only if every
                // question was answered.
                finish();

            }
        });

        ijkMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Any playback error closes the screen after a toast.
                Toast.makeText(QuestionVideoActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
                return false;
            }
        });

        ijkMediaPlayer.setOnSeekCompleteListener(new IjkMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                inSeek = false;
                myHandler.sendEmptyMessage(3);
            }
        });

        ijkMediaPlayer.setOnBufferingUpdateListener(new IjkMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                bufferPosition = percent;
            }
        });

        ijkMediaPlayer.setOnInfoListener(new IjkMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // When a buffering stall begins, every pending message is dropped, because a
                // queued trigger's delay was computed from the position before the stall. When
                // buffering ends, message 2 recomputes the delay from the current position.
                switch (what) {
                    case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogUtil.d("卡顿开始");
                        myHandler.removeCallbacksAndMessages(null);
                        break;
                    case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.d("卡顿结束");
                        myHandler.sendEmptyMessage(2);
                        break;
                }
                return false;
            }
        });

        // Options are set here, before prepareAsync in initStart, so they are in place when the
        // source opens.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 0l);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 0l);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1l);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1l);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 10l);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                LogUtil.e("onSurfaceTextureAvailable");
                //统计播放时间
                recordTime = true;
                // Playback has no output until the player gets this surface.
                Surface surface = new Surface(surfaceTexture);
                // A player released with the last surface is made again and goes on from playTime.
                if (ijkMediaPlayer == null) {
                    initHWPlayer();
                    initStart();
                    ijkMediaPlayer.seekTo(playTime);
                }
                ijkMediaPlayer.setSurface(surface);
                // Clears any pending trigger, then reschedules. If questions are not loaded yet,
                // it waits 2 seconds before the first check.
                myHandler.removeCallbacksAndMessages(null);
                if (questionLibraryList == null) {
                    myHandler.sendEmptyMessageDelayed(2, 2000);
                } else {
                    myHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player is released only if it was playing. After that ijkMediaPlayer is
                // null, so the handler messages return early until onSurfaceTextureAvailable
                // makes it again.
                if (ijkMediaPlayer == null) {
                    return false;
                }
                if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
                    playTime = (int) ijkMediaPlayer.getCurrentPosition();
                    ijkMediaPlayer.stop();
                    ijkMediaPlayer.release();
                    ijkMediaPlayer = null;
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        LogUtil.e(ijkMediaPlayer);
    }

    /**
     * Reposts itself first so the one-second loop keeps going; it is stopped only in onDestroy.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 1000);
            if (recordTime) {
                watchTime++;
                showVideoProgressInfo();
            }
            // Hides the loading overlay once a seek has completed and playback is running.
            if (!inSeek && llLoading.getVisibility() == View.VISIBLE && ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
                showProgress = false;
                llLoading.setVisibility(View.GONE);
            }
            // Hides the progress bar once nothing asks for it to be shown.
            if (!showProgress && progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.GONE);
            }
        }
    };

    //遥控器事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key down only moves the seek bar and computes progressTime; the real seek happens in
        // onKeyUp. Both keys need recordTime, so they do nothing while the video is paused.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                //快退
                if (progress.getProgress() > 0 && recordTime) {
                    // Example: a bar at 62000 ms rewinds to 57000 ms, and anything below 0 becomes
                    // 0.
                    progressTime = progress.getProgress() - 5 * 1000;
                    if (progressTime < 0) {
                        progressTime = 0;
                    }
                    // The previous question is already answered, so a rewind stops 1 second after
                    // it. Example: previous question at 60000 ms and target 57000 ms gives 61000
                    // ms.
                    if (currentQuestion != 0 && progressTime < questionTimeList.get(currentQuestion - 1)) {
                        progressTime = questionTimeList.get(currentQuestion - 1) + 1000;
                    }
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (progress.getProgress() > 0 && recordTime) {
                    progressTime = progress.getProgress() + 5 * 1000;
                    int duration = (int) ijkMediaPlayer.getDuration();
                    // Example: duration 100000 ms and target 98000 ms is within 3 seconds of the
                    // end, so the target drops to 95000 ms.
                    if (progressTime >= duration - 3 * 1000) {
                        progressTime = duration - 5 * 1000;
                    }
                    // While an unanswered question remains, a forward seek cannot pass it.
                    // Example: next question at 22000 ms and target 25000 ms gives 22000 ms, so
                    // the trigger is not skipped.
                    if (questionTimeList != null && currentQuestion != questionTimeList.size() && progressTime > questionTimeList.get(currentQuestion)) {
                        progressTime = questionTimeList.get(currentQuestion);
                    }
                    changeProgress(progressTime);
                    isLongPressKey = true;
                    return true;
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    //用于记录暂停播放播放
    public void pauseVideo() {
        if (ijkMediaPlayer != null) {
            if (ijkMediaPlayer.isPlaying()) {
                ijkMediaPlayer.pause();
                showProgress = true;
                recordTime = false;
                progressLayout.setVisibility(View.VISIBLE);
                ll_progress_bg.setVisibility(View.VISIBLE);
            } else {
                ijkMediaPlayer.start();
                recordTime = true;
                ll_progress_bg.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isLongPressKey) {
                    isLongPressKey = false;
                    ijkMediaPlayer.seekTo(progressTime);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void changeProgress(int progressTime) {
        // Drops pending triggers, because their delays were computed from the position before the
        // seek.
        myHandler.removeCallbacksAndMessages(null);
        showProgress = true;
        llLoading.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        ll_progress_bg.setVisibility(View.VISIBLE);
        // The bar shows the target at once; the per-second refresh will not overwrite it while
        // inSeek is true.
        progress.setProgress(progressTime);
        inSeek = true;
        if (rlPaused.getVisibility() == View.VISIBLE) {
            //当屏幕处于暂停状态响应方向键逻辑
            rlPaused.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop.
        MyApplication.getInstance().isBackground();
    }

    @Override
    protected void onDestroy() {
        boolean isAllAnswer = false;
        if (questionTimeList != null && currentQuestion == questionTimeList.size()) {
            isAllAnswer = true;
            Intent intent = new Intent(QuestionVideoActivity.this, QuestionEndActivity.class);
            Log.e("onDestroy", successQuestion + "        " + currentQuestion);
            intent.putExtra("success", successQuestion);
            intent.putExtra("count", currentQuestion);
            intent.putExtra("allTime", allTime);
            startActivity(intent);
        }
        EventBus.getDefault().unregister(this);
        // Pending messages are removed before the handler is cleared, so no question trigger runs
        // after the screen is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        myHandler.clear();
        myHandler = null;
        if (ijkMediaPlayer != null) {
            // Saving must come before release, because it reads the current position from the
            // player; watch time is converted from seconds to milliseconds.
            HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, ijkMediaPlayer.getCurrentPosition(), startTime, watchTime * 1000, isAllAnswer);
            ijkMediaPlayer.stop();
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }
        if (handler != null) {
            // Stops the one-second UI loop.
            handler.removeCallbacks(runnable);
            handler = null;
        }
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Called once per second by the runnable; it skips the seek bar update during a seek so the
     * bar keeps the seek target.
     */
    private void showVideoProgressInfo() {
        if (ijkMediaPlayer != null) {
            playTime = (int) ijkMediaPlayer.getCurrentPosition();
            int duration = (int) ijkMediaPlayer.getDuration();
            if (!inSeek) {
                totalDuration.setText(Formatter.formatTime(duration));
                progress.setMax(duration);
                progress.setProgress(playTime);
            }
        }
        recordTime = true;
    }

    /**
     * Opens this screen with the video id and a JSON string for the DataJson extra that onCreate
     * parses.
     */
    public static void goPlayActivity(Context context, long vSelfVideoId, String dataJson) {
        Intent intent = new Intent(context, QuestionVideoActivity.class);
        intent.putExtra("vSelfVideoId", vSelfVideoId);
        intent.putExtra("dataJson", dataJson);
        context.startActivity(intent);
    }
}
