/*
 * Plays a lesson video from a server-provided URL and pauses it at set times to open quiz screens,
 * then reports the results. onCreate sets up the player and asks HomePresenter for the play URL
 * (initAuth), then for the questions (initQuestionData), and only then starts playback
 * (initStart). From there, a once-a-second runnable updates the seek bar and counts watch seconds.
 * A WeakHandler message loop times each question from the player position; message 2 schedules
 * message 1, which pauses the video and launches a question screen. Answers come back through an
 * EventBus QuestionFinishEvent, which advances currentQuestion. onDestroy opens the end screen if
 * every question was reached and saves the watch record.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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

/**
 * Receives the question-timing messages from myHandler through WeakHandler.MessageListener.
 */
public class QuestionMediaActivity extends Activity implements WeakHandler.MessageListener {

    /**
     * Main-thread handler that drives the once-per-second UI tick below; onDestroy removes the
     * tick and nulls this field.
     */
    private Handler handler = new Handler();
    /**
     * Once-per-second tick, first posted by initStart, that counts watch seconds, refreshes the
     * seek bar and hides overlays once playback resumes.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The tick reschedules itself before doing any work, so it keeps running until
            // onDestroy removes it.
            handler.postDelayed(runnable, 1000);
            // watchTime counts whole seconds of play, since it grows once per 1000 ms tick only
            // while recordTime is set; onDestroy multiplies it by 1000 before saving.
            if (recordTime) {
                watchTime++;
                showVideoProgressInfo();
            }

            // The loading indicator shown by changeProgress stays up until the seek has completed
            // (inSeek cleared by onSeekComplete) and the player is actually playing again.
            if (!inSeek && llLoading.getVisibility() == View.VISIBLE && m_player != null && m_player.isPlaying()) {
                showProgress = false;
                llLoading.setVisibility(View.GONE);
            }

            // pauseVideo and changeProgress set showProgress to keep the progress overlay visible;
            // once it is cleared, the next tick hides the overlay.
            if (!showProgress && progressLayout.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.GONE);
                ll_progress_bg.setVisibility(View.GONE);
            }
        }
    };
    @BindView(R.id.sk_view)
    SpinKitView skView;
    @BindView(R.id.ll_progress_bg)
    LinearLayout ll_progress_bg;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    private MediaPlayer m_player;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.progress)
    SeekBar progress;
    /**
     * Last player position in milliseconds sampled by showVideoProgressInfo; surfaceCreated seeks
     * back to it after a restart.
     */
    private int playTime;
    /**
     * True from changeProgress until onSeekComplete; while set, the tick neither overwrites the
     * seek bar nor hides the loading view.
     */
    private boolean inSeek;
    /**
     * Gates watch-second counting; onPrepared and a resume set it, and pausing clears it.
     */
    private boolean recordTime;
    private int bufferPosition;
    private boolean showProgress;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_paused)
    RelativeLayout rlPaused;
    private String url;
    /**
     * Target position in milliseconds chosen by the D-pad keys; onKeyUp seeks to it, and a value
     * above zero makes surfaceCreated restart playback.
     */
    private int progressTime;
    /**
     * Set on key down so that the matching key up performs the actual seek.
     */
    private boolean isLongPressKey;
    private long vSelfVideoId;
    private int watchTime;
    private long rvPkId;
    private long playPkId;
    private WeakHandler<QuestionMediaActivity> myHandler;
    /**
     * Parallel to listQuestionLibrary and questionTimeList; all three share the index
     * currentQuestion, as built in initQuestion. It stays null when the question request fails.
     */
    private List<QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean> questionLibraryList;
    private List<QuestionJson.DataBean.ListQuestionLibraryBean> listQuestionLibrary;
    /**
     * Display time of each question, compared directly with MediaPlayer.getCurrentPosition, so it
     * is in milliseconds.
     */
    private List<Integer> questionTimeList;
    private DataJson dataJson;
    /**
     * Wall-clock time of the last initStart, sent with the saved watch record.
     */
    private long startTime;
    /**
     * Running total built in onQuestionFinishEvent and passed to the end screen.
     */
    private int allTime;

    @Override
    public void handleMessage(Message msg) {
        // Message 1 shows the current question, message 2 schedules it from the current position,
        // and message 3 re-derives currentQuestion from the position and then sends 2.
        switch (msg.what) {
            case 1:
                // Pauses through pauseVideo and then opens the screen for the question at
                // currentQuestion.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("11111111111111");
                        pauseVideo();

                        QuestionJson.DataBean.ListQuestionLibraryBean.QuestionLibraryBean questionLibraryBean = questionLibraryList.get(currentQuestion);
                        int question_type = questionLibraryBean.getQuestionType();
                        Intent intent;
                        // Question types 1, 2 and 3 map to text choice, image choice and line
                        // matching; any other type opens the text screen tagged CHOSE_DEFAULT,
                        // which onQuestionFinishEvent never counts as a success.
                        if (question_type == 1) {
                            intent = new Intent(QuestionMediaActivity.this, ChoseQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_TEXT);
                        } else if (question_type == 2) {
                            intent = new Intent(QuestionMediaActivity.this, ChoseImgQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_IMG);
                        } else if (question_type == 3) {
                            intent = new Intent(QuestionMediaActivity.this, LineQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_LINE);

                        } else {
                            intent = new Intent(QuestionMediaActivity.this, ChoseQuestionActivity.class);
                            intent.putExtra("questionType", CHOSE_DEFAULT);
                        }

                        // Passes the wrapper bean at the same index, which is safe because
                        // initQuestion fills both lists in the same order.
                        QuestionJson.DataBean.ListQuestionLibraryBean listQuestionLibraryBean = listQuestionLibrary.get(currentQuestion);
                        intent.putExtra("listQuestionLibrary", listQuestionLibraryBean);
                        intent.putExtra("count", questionLibraryList.size());
                        startActivity(intent);
                    }
                });
                break;
            case 2:
                if (m_player != null) {
                    // No questions loaded, or every question already passed, so nothing more is
                    // scheduled.
                    if (questionLibraryList == null || currentQuestion >= questionTimeList.size()) {
                        return;
                    }
                    LogUtil.e("计算");
                    // Timing uses the live position, so it waits until playback has really begun.
                    // For example, a question at 30000 with the position at 12000 posts message 1
                    // after 18000 ms; a past time gives a negative delay, which Handler treats as
                    // zero.
                    if (m_player.isPlaying() && m_player.getCurrentPosition() > 0) {
                        Integer currentQuestionTime = questionTimeList.get(currentQuestion);
                        LogUtil.e("计算   1111");
                        // Drops a message 1 still pending from another chain, so one question opens once.
                        myHandler.removeMessages(1);
                        myHandler.sendEmptyMessageDelayed(1, currentQuestionTime - m_player.getCurrentPosition());

                    } else {
                        LogUtil.e("重新计算");
                        // The player is not playing yet, so timing is retried every 2 seconds.
                        myHandler.sendEmptyMessageDelayed(2, 2000);
                    }
                }
                break;
            case 3:
                LogUtil.e("计算222");
                if (m_player != null) {
                    if (m_player.isPlaying() && m_player.getCurrentPosition() > 0) {
                        // Picks the first question not yet answered (from currentQuestion on)
                        // whose time plus 500 ms is still ahead. With times [10000, 30000], none
                        // answered and the position at 10300, index 0 is chosen because
                        // 10300 < 10500. If no time is ahead, currentQuestion is left unchanged.
                        for (int i = currentQuestion; i < questionTimeList.size(); i++) {
                            int currentPosition = m_player.getCurrentPosition();
                            Integer questionTime = questionTimeList.get(i);
                            if (currentPosition < questionTime + 500) {
                                currentQuestion = i;
                                break;
                            }
                        }
                        myHandler.sendEmptyMessage(2);
                    } else {
                        // Polls every 200 ms until playback is running.
                        myHandler.sendEmptyMessageDelayed(3, 200);
                    }
                }
                break;
        }
    }

    /**
     * Index of the next question to show; it equals the list size once every question has been
     * answered, which onDestroy checks.
     */
    private int currentQuestion = 0;
    private int successQuestion = 0;

    /**
     * Delivered on the main thread when a question screen reports its answer; registration happens
     * in onCreate and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionFinishEvent(QuestionFinishEvent event) {
        Log.e("onActivityResult", "33333333333");

        // Only the three known question types can add to successQuestion; CHOSE_DEFAULT falls
        // through uncounted.
        switch (event.getQuestionType()) {
            case CHOSE_TEXT:
                if (event.isSuccess()) {
                    successQuestion++;
                }
                break;
            case CHOSE_IMG:
                if (event.isSuccess()) {
                    successQuestion++;
                }
                break;
            case CHOSE_LINE:
                if (event.isSuccess()) {
                    successQuestion++;
                }
                break;
        }


        //当最后一个题目答完
        if (currentQuestion == questionLibraryList.size() - 1) {
            Log.i("onActivityResult", "答题结束");
        } else {
            LogUtil.e("计算   onQuestionFinishEvent");
            myHandler.sendEmptyMessage(2);
        }
        // Advances in every case, right or wrong, so the next message 2 targets the following
        // question.
        currentQuestion++;
        int answerTime = event.getTime();
        // Adds 60 minus the event time for each answer; for example, an event time of 45 adds 15.
        allTime = 60 - answerTime + allTime;
        // The player was paused by message 1, so this toggle resumes playback.
        pauseVideo();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_media_question);
        // Views must be bound before skView and surfaceView are used below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        vSelfVideoId = intent.getLongExtra("vSelfVideoId", 0);
        String json = intent.getStringExtra("dataJson");
        Gson gson = new Gson();
        dataJson = gson.fromJson(json, DataJson.class);

        // Created before any callback can send messages to it.
        myHandler = new WeakHandler<>(this);

        DoubleBounce drawable = new DoubleBounce();
        skView.setIndeterminateDrawable(drawable);

        // The player and its listeners must exist before initAuth, because the network callbacks
        // eventually call initStart on m_player.
        initHWPlayer();
        initAuth();
        MyApplication.getInstance().addActivity(this);

    }

    private void initAuth() {
        HomePresenter.getVideo(vSelfVideoId, new LoadView<VideoJson>() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadSuccess(VideoJson data) {
                // On success it stores the URL and record ids and then chains to the question
                // request. Status 0012 opens the order page, any other status the login page, and
                // the screen closes.
                try {
                    if (data.isRequestSuccess()) {
                        url = data.getData().getPlayUrl();
                        rvPkId = data.getData().getRvPkId();
                        playPkId = data.getData().getPlayPkId();
                        initQuestionData();
                    } else {
                        if ("0012".equals(data.getStatus())) {
                            Toast.makeText(QuestionMediaActivity.this, "收费视频，请先开通会员", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(QuestionMediaActivity.this, dataJson.getOrderUrl());
                        } else {
                            Toast.makeText(QuestionMediaActivity.this, "请先进行登陆", Toast.LENGTH_SHORT).show();
                            LoginActivity.goLoginWeb(QuestionMediaActivity.this, dataJson.getLoginUrl());
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request shows a toast and closes the screen.
            @Override
            public void loadFailure(String msg) {
                Toast.makeText(QuestionMediaActivity.this, "视频播放异常" + msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    private void initQuestionData() {
        HomePresenter.getQuestion(vSelfVideoId, new LoadView<QuestionJson>() {
            @Override
            public void loadStart() {

            }

            // Questions are only copied out here; initQuestion turns them into the parallel lists
            // and then starts playback.
            @Override
            public void loadSuccess(QuestionJson data) {
                QuestionJson.DataBean questionBean = data.getData();
                listQuestionLibrary = questionBean.getListQuestionLibrary();
                initQuestion();
            }

            // Without questions, playback still starts; questionLibraryList stays null, so message
            // 2 returns at once.
            @Override
            public void loadFailure(String msg) {
                initStart();
            }
        });
    }

    /**
     * Flattens each wrapper into its question bean and that bean's display time, keeping the
     * indexes aligned. An error while starting shows a toast and closes the screen.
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

    private void initStart() {
        // reset returns the player to its idle state, so setDataSource works on both the first
        // start and the restart from surfaceCreated.
        m_player.reset();
        startTime = System.currentTimeMillis();

        // A restart from surfaceCreated keeps one tick running.
        handler.removeCallbacks(runnable);
        handler.post(runnable);

        llLoading.setVisibility(View.GONE);
        rlPaused.setVisibility(View.GONE);
        showProgress = false;
        try {
            // prepare blocks until the source is ready; an IOException shows a toast and closes
            // the screen.
            m_player.setDataSource(url);
            m_player.setDisplay(surfaceHolder);
            m_player.prepare();
            m_player.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "视频播放异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    private void initHWPlayer() {
        if (m_player == null) {
            m_player = new MediaPlayer();
        }
        // Once prepared, starting resumes the watch count and triggers question timing; if
        // questions have not arrived yet, the first check is delayed by 2 seconds.
        m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                recordTime = true;

                if (questionLibraryList == null) {
                    myHandler.sendEmptyMessageDelayed(2, 2000);
                } else {
                    myHandler.sendEmptyMessage(2);
                }

            }
        });

        // Reaching the end closes the screen, and onDestroy then decides whether the end-of-quiz
        // screen opens.
        m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LogUtil.i("播放完成");
                //播放视频结束后自动退出播放，销毁视频
                finish();
            }
        });
        m_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Closes only when the player is not playing, what is not 38 and extra is
                // non-zero. Returning false tells MediaPlayer the error was not handled, which
                // leads to the completion listener.
                if (!mediaPlayer.isPlaying() && what != 38 && extra != 0) {
                    Toast.makeText(QuestionMediaActivity.this, "视频播放异常，请重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return false;
            }
        });
        m_player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                //调用拖动播放完成
                inSeek = false;
                myHandler.sendEmptyMessage(3);
            }
        });

        m_player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                switch (what) {
                    // While the stream stalls, all pending question messages are dropped so no
                    // question fires at a stale time; when buffering ends, message 2 recomputes
                    // the delay from the new position.
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogUtil.d("卡顿开始");
                        myHandler.removeCallbacksAndMessages(null);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LogUtil.d("卡顿结束");
                        LogUtil.e("计算   卡顿结束");

                        myHandler.removeCallbacksAndMessages(null);
                        myHandler.sendEmptyMessage(2);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                LogUtil.e("surfaceCreated");
                // A surface created after a key seek (progressTime > 0) restarts the source and
                // jumps back to the last sampled position; any exception is swallowed.
                if (progressTime > 0) {
                    try {
                        initStart();
                        m_player.seekTo(playTime);
                    } catch (Exception e) {

                    }
                }


            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                LogUtil.e("surfaceCreated    surfaceChanged");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                LogUtil.e("surfaceCreated    surfaceDestroyed");
            }
        });
    }

    //遥控器按键,调整进度
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The keys only act after the first progress update and while time is counting;
                // otherwise the default key handling applies.
                if (progress.getProgress() <= 0 || !recordTime) {
                    return super.onKeyDown(keyCode, event);
                }
                // Steps back 5 s, but never before the previous question. For example, from 20000
                // with the previous question at 18000, 15000 becomes 19000.
                progressTime = progress.getProgress() - 5000;
                if (progressTime < 0) {
                    progressTime = 0;
                }
                if (currentQuestion != 0 && progressTime < questionTimeList.get(currentQuestion - 1)) {
                    progressTime = questionTimeList.get(currentQuestion - 1) + 1000;

                }
                changeProgress(progressTime);
                isLongPressKey = true;
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (progress.getProgress() <= 0 || !recordTime) {
                    return super.onKeyDown(keyCode, event);
                }
                // Steps forward 5 s, never past the next question and never into the last 3 s.
                // From 20000 with the next question at 22000, the target is 22000; with a 60000
                // duration, 56000 would give 61000, which is clamped to 55000.
                progressTime = progress.getProgress() + 5000;
                int duration = m_player.getDuration();
                if (progressTime >= duration - 3000) {
                    progressTime = duration - 5000;
                }
                if (questionTimeList != null && currentQuestion != questionTimeList.size() && progressTime > questionTimeList.get(currentQuestion)) {
                    progressTime = questionTimeList.get(currentQuestion);
                }

                changeProgress(progressTime);
                isLongPressKey = true;
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles playback; when paused, it stops the watch count and pins the progress overlay
     * through showProgress.
     */
    public void pauseVideo() {
        if (m_player == null) {
            return;
        }
        if (m_player.isPlaying()) {
            LogUtil.e("22222222222");
            showProgress = true;
            recordTime = false;
            m_player.pause();
            progressLayout.setVisibility(View.VISIBLE);
            ll_progress_bg.setVisibility(View.VISIBLE);
        } else {
            m_player.start();
            recordTime = true;
            ll_progress_bg.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    //遥控器按键,调整进度
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Key down only moves the seek bar; the player seeks once, on release, to the
                // final progressTime.
                if (isLongPressKey) {
                    isLongPressKey = false;
                    m_player.seekTo(progressTime);
                    return true;
                }
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Drops all pending question messages, because the position is about to change; timing
     * resumes with the message 3 that onSeekComplete sends.
     */
    private void changeProgress(int progressTime) {
        myHandler.removeCallbacksAndMessages(null);

        showProgress = true;
        llLoading.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        ll_progress_bg.setVisibility(View.VISIBLE);

        // Setting inSeek right after the bar is moved keeps the tick from overwriting it until
        // onSeekComplete.
        progress.setProgress(progressTime);
        inSeek = true;
        if (rlPaused.getVisibility() == View.VISIBLE) {
            rlPaused.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        MyApplication.getInstance().isBackground();
    }

    @Override
    protected void onDestroy() {
        boolean allAnswer = false;
        if (questionTimeList != null) {
            // currentQuestion reaches the list size only after every question was answered; only
            // then does the end screen open, with the success count, question count and allTime.
            if (currentQuestion == questionTimeList.size()) {
                allAnswer = true;
                //跳转到答题结束页
                Intent intent = new Intent(this, QuestionEndActivity.class);
                Log.e("onDestroy", successQuestion + "        " + currentQuestion);
                intent.putExtra("success", successQuestion);
                intent.putExtra("count", currentQuestion);
                intent.putExtra("allTime", allTime);
                startActivity(intent);
            }
        }
        EventBus.getDefault().unregister(this);
        // Clearing the handler before releasing the player stops queued messages from calling into
        // a released or null player.
        myHandler.removeCallbacksAndMessages(null);
        myHandler.clear();
        myHandler = null;
        if (m_player != null) {

            // Saves the record before stop and release, while the current position can still be
            // read; the watch seconds are converted to milliseconds.
            HomePresenter.saveRecordVideo(vSelfVideoId, rvPkId, playPkId, m_player.getCurrentPosition(), startTime, watchTime * 1000, allAnswer);

            m_player.stop();
            m_player.release();
            m_player = null;
        }
        // Removing the tick stops its self-rescheduling loop.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }


        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void showVideoProgressInfo() {
        if (m_player != null) {
            playTime = m_player.getCurrentPosition();
            int duration = m_player.getDuration();
            // While a key seek is in progress, the bar keeps the user's target instead of the live
            // position.
            if (!inSeek) {
                totalDuration.setText(Formatter.formatTime(duration));
                progress.setMax(duration);
                progress.setProgress(playTime);
            }
        }
        recordTime = true;
    }

    /**
     * Entry point for opening this screen; the extra keys must match the ones read in onCreate.
     */
    public static void goPlayActivity(Context context, long vSelfVideoId, String dataJson) {
        Intent intent = new Intent(context, QuestionMediaActivity.class);
        intent.putExtra("vSelfVideoId", vSelfVideoId);
        intent.putExtra("dataJson", dataJson);
        context.startActivity(intent);
    }

    /**
     * Type tags sent to the question screens and matched again in onQuestionFinishEvent.
     */
    public static final int CHOSE_TEXT = 0x100;
    public static final int CHOSE_IMG = 0x101;
    public static final int CHOSE_LINE = 0x102;
    public static final int CHOSE_DEFAULT = 0x103;
}
