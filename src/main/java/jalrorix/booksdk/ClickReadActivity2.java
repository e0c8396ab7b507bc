/*
 * Drives a picture-book read-along screen: a flipping view of two-page spreads where tapping a
 * mapped area plays that area's audio segment, plus continuous reading, repeat reading between two
 * chosen areas, a catalog drawer, thumbnails, feedback reports and TV-remote navigation. Book data
 * is loaded by BookInitTask on a single-thread executor. initTaskDone hands it to readHelper, and
 * initUI builds the spreads, catalog and adapters and starts a worker that downloads page
 * resources from a last-in-first-out queue, posting DownloadEvent so the main thread rebinds
 * pages. Playback progress arrives through playUpdate and playStateChange, which compare positions
 * with each track's start and end to move mCurrentTrackInfo and mPendingTrackInfo according to
 * readMode. A main-thread Handler delays page jumps, pending-track retries, auto play and dialogs.
 * readMode, currentPage and isLocked are the shared state that most paths check.
 */
package jalrorix.booksdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.jalrorix.commonlib.common.ApiHandler;
import com.jalrorix.commonlib.dialog.DialogUtil;
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.commonlib.model.FeedbackList;
import com.jalrorix.commonlib.model.FeedbackResult;
import com.jalrorix.tools.PermissionUtil;
import com.jalrorix.tools.WebViewUtil;
import com.jalrorix.util.FileUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.NetworkUtil;
import com.jalrorix.util.PreferenceUtil;
import com.jalrorix.util.Utils;
import com.jalrorix.util.network.NetWorkHelper;
import com.othershe.nicedialog.BaseNiceDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.bean.BookAlertInfo;
import jalrorix.booksdk.bean.BookListItem;
import jalrorix.booksdk.event.DownloadEvent;
import jalrorix.booksdk.event.ExModeChangeEvent;
import jalrorix.booksdk.event.RefreshMainEvent;
import jalrorix.booksdk.event.SdkEvent;
import jalrorix.booksdk.view.BookDialog;
import jalrorix.booksdk.view.FlipLayoutManager;
import jalrorix.booksdk.view.FlipSnap;
import jalrorix.booksdk.view.LockableRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 【绘本书的界面】
 */
public class ClickReadActivity2 extends AbsRootActivity implements BookInitTask.Callback {
    /**
     * Handler message codes dispatched by callback; MSG_PENDING_TRACK carries the force flag in
     * arg1 and MSG_JUMP_PAGE carries the target spread index in arg1.
     */
    private static final int MSG_PENDING_TRACK = 2;//重试播放pending track
    private static final int MSG_JUMP_PAGE = 3;
    private static final int MSG_EXP_DIALOG = 4;
    private static final int MSG_SHOW_GUIDE = 5;
    private static final int MSG_AUTO_PALY = 6;
    /**
     * Bounds of the playback speed; the settings seek bar maps its 0–100 range linearly onto this
     * span.
     */
    private static final float MAX_SPEED = 1.5f;
    private static final float MIN_SPEED = 0.5f;
    /**
     * Intent extra keys read in init(); the book id is required and the boolean flags default to
     * false when absent.
     */
    public final static String ARG_BOOK_ID = "book_id";
    public final static String ARG_IS_FREE = "is_free";
    public final static String ARG_EXP_MODE = "experience_mode";
    public final static String ARG_EVAL = "eval";
    public final static String ARG_SHOW_FEEDBACK = "show_feedback";
    public final static String SHOW_THUMBNAIL = "show_thumbnail";
    public static boolean showError = false;
    @BindView(R2.id.catalog_list)
    RecyclerView mCatalogList;
    @BindView(R2.id.continue_read)
    View continueReadView;
    @BindView(R2.id.pager)
    LockableRecyclerView mPager;
    @BindView(R2.id.catalog)
    View catalog;
    @BindView(R2.id.back)
    View back;
    @BindView(R2.id.catalog_layout)
    View catalogLayout;
    @BindView(R2.id.catalog_bg)
    View catalogBg;
    @BindView(R2.id.menu_layout)
    View menuLayout;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.info)
    TextView infoView;
    @BindView(R2.id.thumbnail_list)
    RecyclerView thumbnailListView;
    @BindView(R2.id.translate_icon)
    CheckedTextView transIcon;
    @BindView(R2.id.trans_text)
    CheckedTextView transText;
    @BindView(R2.id.play_pause)
    ImageView mPlayPauseView;
    @BindView(R2.id.stop)
    View stopBtn;
    @BindView(R2.id.translate)
    TextView translateView;
    @BindView(R2.id.fav)
    View fav;
    @BindView(R2.id.fav_icon)
    ImageView favIcon;
    @BindView(R2.id.fav_text)
    TextView favText;
    @BindView(R2.id.buy)
    View buy;
    @BindView(R2.id.setting)
    View settingView;
    /**
     * 保存待加载的数据页
     */
    private BlockingDeque<Integer> blockingDeque = new LinkedBlockingDeque<>();
    /**
     * Holds the parsed book (bookaudio, bookpage), the spread list built in initAdapter and the
     * sorted allTracks; most page and track lookups go through it.
     */
    private ClickReadHelper readHelper;
    /**
     * Last playback state reported to playStateChange; used to detect the ENDED transition once
     * and, in normal mode, to stop audio when the spread changes while the player is ready.
     */
    private int lastPlayState = Player.STATE_IDLE;
    private FlipLayoutManager flipLayoutManager;
    protected ClickReadAdapter2 mAdapter;
    /**
     * Index of the current spread in readHelper.pages (two book pages per spread), not a book page
     * index; it is saved as the last-read position on pause and destroy.
     */
    private int currentPage;
    private ThumbnailAdapter2 thumbnailAdapter;

    /**
     * 当前播放的track
     */
    private Book.TrackInfo mCurrentTrackInfo;
    /**
     * Track to move to next: playUpdate switches to it when the playhead crosses its start, and
     * handleComplete or the retry message plays it with force.
     */
    private Book.TrackInfo mPendingTrackInfo;

    /**
     * 复读模式下的起点和终点
     */
    private Book.TrackInfo repeatStartTrack;
    private Book.TrackInfo repeatStopTrack;
    /**
     * 是否单句复读
     */
    private boolean repeatSingle;
    /**
     * Playhead position in milliseconds from the previous playUpdate call; comparing it with the
     * new position detects a boundary crossing exactly once. playTrackInfo resets it to 0 for each
     * new track.
     */
    private long lastPlayTime;

    /**
     * 当前功能：普通、连读、复读等
     */
    private ReadMode readMode = ReadMode.NORMAL;

    String bookId;
    private BookListItem item;
    private BookAlertInfo bookAlertInfo;
    private boolean evalEnabled;
    private boolean isExpMode;
    private boolean isFree;
    private boolean isHiq;//高清书

    /**
     * Brightness chosen with the remote, 0–255; -1 means not yet initialised, so scrollBrightness
     * reads the system value first.
     */
    private int mBrightness = -1;
    private float speed = 1.0f;
    /**
     * Set by onScrolled when an experience-mode user drags past the third spread, and consumed
     * when scrolling goes idle to show the purchase prompt.
     */
    private boolean needShowExpDialog;

    /**
     * Runs BookInitTask first and later the endless downloadTask on its single thread; shutdownNow
     * in onDestroy interrupts the download loop.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Guards showExpDialog so only one purchase prompt is open at a time; the dialog button and
     * cancel callbacks clear it.
     */
    boolean dialogShow;
    private JalrorixNiceDialog dialog;
    /**
     * Feedback error types, fetched once per activity and reused for later reports.
     */
    private List<FeedbackList.DataBean> feedbackData;
    private PopupWindow moreSettingWindow;
    private Switch singleSwitch;
    private boolean translateOpen;

    /**
     * Builds the settings popup on first use and reuses it afterwards, so the listeners attached
     * here live as long as the activity. The single-sentence switch is re-synced on every show
     * because continueRead and startRepeatRead clear repeatSingle without touching the switch.
     */
    @OnClick(R2.id.setting)
    public void showMoreSetting() {
        closeCatalog();
        if (moreSettingWindow == null) {
            View v = getLayoutInflater().inflate(R.layout.layout_clickread_setting, null);
            View feedback = v.findViewById(R.id.feedback);
            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feedback();
                    moreSettingWindow.dismiss();
                }
            });
            View guideView = v.findViewById(R.id.tv_guide);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guide is shown through MSG_SHOW_GUIDE 100 ms later, after dismiss()
                    // below has run.
                    handler.sendEmptyMessageDelayed(MSG_SHOW_GUIDE, 100);
                    moreSettingWindow.dismiss();
                }
            });
            SeekBar speedSeekBar = (SeekBar) v.findViewById(R.id.speed_seekbar);
            speedSeekBar.setMax(100);
            // Maps the current speed to a seek position: 1.0 gives (1.0 - 0.5) * 100 / 1.0 = 50,
            // the middle of the bar.
            int progress = (int) ((speed - MIN_SPEED) * 100 / (MAX_SPEED - MIN_SPEED));
            speedSeekBar.setProgress(progress);
            speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse mapping, e.g. progress 80 gives 0.5 + 80 * 1.0 / 100 = 1.3; the
                    // player only receives the value when the drag ends.
                    speed = MIN_SPEED + progress * (MAX_SPEED - MIN_SPEED) / 100;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Any active reading mode is stopped before the new speed is applied to the
                    // player.
                    resetNormal();
                    getExoUtil().setSpeed(speed);
                }
            });
            singleSwitch = (Switch) v.findViewById(R.id.single_switch);
            singleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    repeatSingle = isChecked;
                }
            });
            Switch areaSwitch = (Switch) v.findViewById(R.id.area_switch);
            areaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Persists whether tap areas are drawn and rebinds the current spread so the
                    // adapter can redraw it with the new setting.
                    PreferenceUtil.setSharePref(ClickReadActivity2.this, "click_read_area_show", isChecked);
                    refreshPage(currentPage);
                }
            });
            boolean areaShow = PreferenceUtil.getSharePref(this, "click_read_area_show", false);
            areaSwitch.setChecked(areaShow);
            // Focusable popup with a background drawable, which lets a touch outside it dismiss
            // it; size and offset are fixed pixel values.
            moreSettingWindow = new PopupWindow(v, 542, 609, true);
            moreSettingWindow.setTouchable(true);
            moreSettingWindow.setOutsideTouchable(true);
            moreSettingWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        singleSwitch.setChecked(repeatSingle);
        moreSettingWindow.showAsDropDown(settingView, 208 + 1, -570, Gravity.START);
    }

    /**
     * Requires a login and a network connection. The error-type list is requested only the first
     * time and cached in feedbackData, so later calls open the chooser straight away. The observer
     * runs on the main thread, so it can update the UI directly.
     */
    private void feedback() {
        if (!Utils.isLogin(getApplicationContext())) {
            login();
            return;
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            toast("无网络，请检查网络连接");
            return;
        }
        if (feedbackData != null) {
            showFeedback();
            return;
        }
        showProgress("请稍候...");
        ApiHandler.getBaseApi()
                .getFeedbackList("bookclick")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FeedbackList>() {
                    @Override
                    public void onNext(FeedbackList feedbackList) {
                        hideProgress();
                        if (feedbackList != null && feedbackList.data != null) {
                            feedbackData = feedbackList.data;
                            showFeedback();
                        } else {
                            toast("请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        toast("请求失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showFeedback() {
        List<String> list = new ArrayList<>();
        for (FeedbackList.DataBean dataBean : feedbackData) {
            list.add(dataBean.error_type);
        }
        // Chooser rows follow feedbackData order, so postFeedback looks up the chosen type by
        // index; a negative index means nothing was selected.
        dialog = DialogUtil.showOptionDialog2(this, "选择错误类型", list, "取消", null, "提交", new DialogUtil.OnItemClickedListener() {
            @Override
            public void onItemClicked(int index) {
                if (index < 0) {
                    toast("请选择错误类型");
                    return;
                }
                postFeedback(index);
            }
        });
    }

    /**
     * Reports the chosen error type for the current spread: page is the spread index and img_url
     * is the image of its left book page only. The server's description is shown as a toast.
     */
    private void postFeedback(int index) {
        FeedbackList.DataBean dataBean = feedbackData.get(index);
        boolean isDownloaded = BookSdkManager.getInstance().isDownloaded(bookId);
        ClickReadAdapter2.Page page = readHelper.getPage(currentPage);
        Map<String, String> body = new HashMap<>();
        body.put("report_src", "点读");
        body.put("cid", bookId);
        body.put("page", String.valueOf(currentPage));
        body.put("img_url", page.left.page_url);
        body.put("downloaded", isDownloaded ? "1" : "0");
        body.put("error_code", dataBean.error_code);
        body.put("error_type", dataBean.error_type);
        ApiHandler.getBaseApi().postFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FeedbackResult>() {
                    @Override
                    public void onNext(FeedbackResult feedbackResult) {
                        if (feedbackResult != null) {
                            toast(feedbackResult.description);
                        } else {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "提交失败");
                        toast("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A visible feedback chooser is dismissed with state loss allowed and forgotten when the
     * configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @OnClick(R2.id.back)
    public void backPress() {
        onBackPressed();
    }

    /**
     * After a D-pad page turn sets isChangePage, the first press starts continuous reading on the
     * new spread instead of toggling the player; later presses toggle play and pause.
     */
    @OnClick(R2.id.play_pause)
    public void playPausePress() {
        //切换
        if (isChangePage) {
            isChangePage = false;
            continueRead();
            return;
        }

        getExoUtil().playPause();
    }

    /**
     * Only stores and shows the switch state; translateView picks up the new setting the next time
     * setCurrentTrack runs.
     */
    @OnClick(R2.id.translate_bg)
    public void toggleTranslate() {
        translateOpen = !translateOpen;
        PreferenceUtil.setSharePref(this, "click_read_translate", translateOpen);
        transIcon.setChecked(translateOpen);
        transText.setChecked(translateOpen);
    }

    private AudioManager am;

    /**
     * Left and right turn one spread only when no audio is playing, the catalog is closed and the
     * start-up guard canExit has passed; otherwise the key is consumed with no effect. A page turn
     * stops any reading mode, unlocks the pager and moves focus to play/pause so the next press
     * continues reading there.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // With the catalog open and the selection in its top two rows, scroll to row 0 so
                // the first unit header is visible; the key still goes on to super.
                if (isCataLogOpen && lastSelectMenuPos < 2) {
                    mCatalogList.scrollToPosition(0);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Logger.d("--tvfocus", "－－－向左－－－");
                if (isBookPlaying || isCataLogOpen || !canExit) {
                    Logger.d("--tvfocus", "－－－向左－正在播放，不切换－－");
                    return true;
                }
                setPendingTrack(null);
                handler.removeMessages(MSG_PENDING_TRACK);
                readMode = ReadMode.NORMAL;
                if (getExoUtil() != null) {
                    getExoUtil().stop();
                }
                setCurrentTrack(null);
                setLocked(false);
                scrollToPage(currentPage - 1);
                mPlayPauseView.requestFocus();
                isChangePage = true;
                Logger.d("--tvfocus", "－－－向左－切换－－");
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Logger.d("--tvfocus", "－－－向右－－－");
                if (isBookPlaying || isCataLogOpen || !canExit) {
                    return true;
                }
                setPendingTrack(null);
                handler.removeMessages(MSG_PENDING_TRACK);
                readMode = ReadMode.NORMAL;
                if (getExoUtil() != null) {
                    getExoUtil().stop();
                }
                setCurrentTrack(null);
                setLocked(false);
                scrollToPage(currentPage + 1);
                mPlayPauseView.requestFocus();
                isChangePage = true;
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Catalog row the remote last focused, updated in onInterceptFocusSearch and clamped in
     * openCatalog; it becomes -1 after moving up from row 0.
     */
    int lastSelectMenuPos = 0;

    /**
     * Row of the first non-header catalog entry, found in initCatalog; -1 if there is none. Upward
     * focus stops at this row.
     */
    int minMenuPos = -1;

    /**
     * Same D-pad handling as onKeyUp; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isCataLogOpen && lastSelectMenuPos < 2) {
                    mCatalogList.scrollToPosition(0);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Logger.d("--tvfocus", "－－－向左－－－");
                if (isBookPlaying || isCataLogOpen || !canExit) {
                    Logger.d("--tvfocus", "－－－向左－正在播放，不切换－－");
                    return true;
                }
                setPendingTrack(null);
                handler.removeMessages(MSG_PENDING_TRACK);
                readMode = ReadMode.NORMAL;
                if (getExoUtil() != null) {
                    getExoUtil().stop();
                }
                setCurrentTrack(null);
                setLocked(false);
                scrollToPage(currentPage - 1);
                mPlayPauseView.requestFocus();
                isChangePage = true;
                Logger.d("--tvfocus", "－－－向左－切换－－");
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Logger.d("--tvfocus", "－－－向右－－－");
                if (isBookPlaying || isCataLogOpen || !canExit) {
                    return true;
                }
                setPendingTrack(null);
                handler.removeMessages(MSG_PENDING_TRACK);
                readMode = ReadMode.NORMAL;
                if (getExoUtil() != null) {
                    getExoUtil().stop();
                }
                setCurrentTrack(null);
                setLocked(false);
                scrollToPage(currentPage + 1);
                mPlayPauseView.requestFocus();
                isChangePage = true;
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        PreferenceUtil.saveLastRead(this, bookId, currentPage);
        // The player is paused on leaving (the play/pause handler would start continue reading
        // after a page turn instead).
        if (isBookPlaying) {
            getExoUtil().playPause();
        }
    }

    /**
     * Toggles the catalog drawer. Books without audio get no catalog adapter because initCatalog
     * returns early, so this returns before touching the list. Taps are ignored while an open or
     * close animation runs.
     */
    @OnClick(R2.id.catalog)
    public void openCatalog() {
        // 无音频不跳转
        if (!readHelper.hasAudio()) {
            return;
        }

        if (isAnimating)
            return;

        if (catalogLayout.getVisibility() == View.VISIBLE) {
            closeCatalog();
            return;
        }

        // 动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Fade the overlay in and slide the list in from 640 px to the left over 300 ms; the views
        // become visible in onAnimationStart so they are drawn from the first frame.
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(catalogLayout, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(mCatalogList, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -640f, 0f));
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                mCatalogList.smoothScrollToPosition(currentPage);
                catalogLayout.setVisibility(View.VISIBLE);
                mCatalogList.setVisibility(View.VISIBLE);
                catalogBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animatorSet.start();
        mCatalogList.requestFocus();
        isCataLogOpen = true;
        // Restore the remote selection: -1 keeps the default, otherwise the row is clamped into
        // minMenuPos..itemCount - 1 and kept at least 0. With minMenuPos 1 and 20 rows, a stored 0
        // becomes 1 and 25 becomes 19; only rows above 6 are scrolled to explicitly.
        if (lastSelectMenuPos == -1) {
            return;
        }
        if (lastSelectMenuPos < minMenuPos) {
            lastSelectMenuPos = minMenuPos;
        }
        if (lastSelectMenuPos > mCatalogList.getAdapter().getItemCount() - 1) {
            lastSelectMenuPos = mCatalogList.getAdapter().getItemCount() - 1;
        }
        if (lastSelectMenuPos < 0) {
            lastSelectMenuPos = 0;
        }
        Logger.d("--tvfocus:", lastSelectMenuPos + ">lastSelectMenuPos");
        if (lastSelectMenuPos > 6) {
            mCatalogList.scrollToPosition(lastSelectMenuPos);
        }
        ((CatalogAdapter) mCatalogList.getAdapter()).setLastSelectMenuPos(lastSelectMenuPos);


    }

    /**
     * isChangePage is set by a D-pad page turn and consumed by playPausePress; isBookPlaying is
     * true only while the player is READY with playWhenReady, and blocks D-pad page turns.
     */
    boolean isChangePage = false;
    boolean isBookPlaying = false;

    /**
     * No effect while animating or when already hidden. The list slides out by its own width and
     * the views are hidden only at animation end, while isCataLogOpen and focus change
     * immediately.
     */
    void closeCatalog() {
        if (isAnimating || catalogLayout.getVisibility() == View.GONE)
            return;

        // 动画
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(catalogLayout, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(mCatalogList, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -mCatalogList.getWidth()));
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(anim1, anim2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                catalogLayout.setVisibility(View.GONE);
                mCatalogList.setVisibility(View.GONE);
                catalogBg.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
        catalog.requestFocus();
        isCataLogOpen = false;
    }

    /**
     * Shared by both catalog animations so opening and closing never overlap.
     */
    private boolean isAnimating;

    /**
     * Queues a spread for the download worker unless its resources are ready. addFirst together
     * with the worker's takeFirst makes the queue last-in-first-out, so the spread just turned to
     * is served before older requests; the same index may be queued more than once, and a ready
     * one is only announced again.
     */
    private void addToLoadingList(int pageIndex) {
        ClickReadAdapter2.Page page = readHelper.getPage(pageIndex);
        if (!page.isReady()) {
            blockingDeque.addFirst(pageIndex);
        }
    }

    /**
     * Shows the purchase prompt for experience mode, one at a time. With stored alert info, a
     * custom-pad book goes to CustomPadUtil with its left button, plus the right one when present;
     * otherwise a charge dialog appears if the info has a title. Without alert info a generic
     * prompt is shown. Buttons either open a URL or call experienceEnd.
     */
    private void showExpDialog() {
        if (dialogShow) {
            return;
        }
        dialogShow = true;
        if (bookAlertInfo != null) {
            if (bookAlertInfo.getIs_custompad()) {
                if (bookAlertInfo.getLeft_button() != null) {
                    if (bookAlertInfo.getRight_button() != null) {
                        CustomPadUtil.dealBookAlertInfo(this, "温馨提示", bookAlertInfo.getContent(),
                                bookAlertInfo.getRight_button().left_bt_text, bookAlertInfo.getRight_button().left_bt_url, bookAlertInfo.getRight_button().method,
                                bookAlertInfo.getLeft_button().left_bt_text, bookAlertInfo.getLeft_button().left_bt_url, bookAlertInfo.getLeft_button().method);
                    } else {
                        CustomPadUtil.dealBookAlertInfo(this, "温馨提示", bookAlertInfo.getContent(),
                                bookAlertInfo.getLeft_button().left_bt_text, bookAlertInfo.getLeft_button().left_bt_url, bookAlertInfo.getLeft_button().method);
                    }
                }
            } else {
                if (bookAlertInfo != null && !TextUtils.isEmpty(bookAlertInfo.getTitle())) {
                    List<String> urls = bookAlertInfo.getIcon_desc();
                    // Random tip image: Math.random() * size truncates to 0..size-1, e.g. 0, 1 or
                    // 2 for three URLs; no URLs gives an empty string.
                    String tipImageUrl = (urls != null && urls.size() > 0) ? urls.get((int) (Math.random() * urls.size())) : "";
                    BookDialog.showChargeDialog(this, bookAlertInfo.getTitle(), bookAlertInfo.getContent(), bookAlertInfo.getOrder_num(),
                            bookAlertInfo.getLeft_button() == null ? "" : bookAlertInfo.getLeft_button().left_bt,
                            bookAlertInfo.getLeft_button() == null ? "" : bookAlertInfo.getLeft_button().left_bt_text, tipImageUrl, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogShow = false;
                                    if (bookAlertInfo.getLeft_button() != null && !TextUtils.isEmpty(bookAlertInfo.getLeft_button().left_bt_url)) {
                                        WebViewUtil.openView(bookAlertInfo.getLeft_button().left_bt_url);
                                    } else {
                                        experienceEnd();
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogShow = false;
                                    experienceEnd();
                                }
                            }, new BookDialog.DialogCancelListener() {
                                @Override
                                public void onCancel() {
                                    dialogShow = false;
                                }
                            }, bookAlertInfo.getOrder_title());
                }
            }
        } else {
            showDialog("提示", "当前为体验模式，购买后可以使用完整版哦~", "前往购买", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogShow = false;
                    experienceEnd();
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogShow = false;
                }
            });
        }
    }

    /**
     * Ends experience mode when the event arrives: hides buy and sets the flip manager's lock
     * position to -1, replacing the 2 set in initBookAlert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshExMode(ExModeChangeEvent event) {
        isExpMode = false;
        buy.setVisibility(View.GONE);
        flipLayoutManager.setLockPosition(-1);
    }

    /**
     * Stops reading and, when the book record is known, posts a MessageEvent whose JSON carries
     * command evaluationend with the book id, SDK id and type clickread; without a record only the
     * reset happens.
     */
    private void experienceEnd() {
        resetNormal();
        if (item != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("command", "evaluationend");
            map.put("bookid", item.bookid);
            map.put("sdkid", item.sdk_id);
            map.put("type", "clickread");

            EventBus.getDefault().post(new MessageEvent("", new Gson().toJson(map), "evaluationend"));
        }
    }

    /**
     * Experience mode is cleared only when the paid book id matches and the type is clickread or
     * evaluation, but the buy button is hidden and the lock position reset on every call.
     */
    @Override
    protected void paySuccess(Intent intent) {
        String bookid = intent.getStringExtra("bookid");
        String type = intent.getStringExtra("type");
        if ("clickread".equals(type) && bookid.equals(bookId)) {
            isExpMode = false;
        }
        if ("evaluation".equals(type) && bookid.equals(bookId)) {
            isExpMode = false;
        }
        buy.setVisibility(View.GONE);
        flipLayoutManager.setLockPosition(-1);
    }

    /**
     * Created in onCreate on the main thread with callback; onDestroy removes all of its messages.
     */
    private Handler handler;

    /**
     * Messages that arrive after finish() has begun are ignored.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case MSG_PENDING_TRACK:
                    tryPlayPendingTrackInfo(msg.arg1 == 1);
                    return true;
                case MSG_JUMP_PAGE:
                    scrollToPage(msg.arg1);
                    return true;
                case MSG_EXP_DIALOG:
                    showExpDialog();
                    return true;
                case MSG_SHOW_GUIDE:
                    guide.showGuide();
                    return true;
                case MSG_AUTO_PALY:
                    autoPlayRead();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * The handler must exist before init(), because initUI posts delayed messages through it. The
     * brightness and volume overlay views are looked up by id here rather than bound. The system
     * brightness is captured so finish() can restore it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(callback);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_click_read2);
        ButterKnife.bind(this);
        readHelper = new ClickReadHelper();
        ViewStub guideStub = (ViewStub) findViewById(R.id.guide_stub);
        brightnessLayout = findViewById(R.id.layout_brightness);
        brightnessProgress = (ProgressBar) findViewById(R.id.brightness);
        brightnessTitle = (TextView) findViewById(R.id.brightness_title);
        volumeLayout = findViewById(R.id.layout_voice);
        volumeProgress = (ProgressBar) findViewById(R.id.volume);
        volumeTitle = (TextView) findViewById(R.id.volume_title);

        guide = new GuideClickRead(this, guideStub);
        init();
        systemBrightness = getSystemBrightness();
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Rebinds the current spread each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPage(currentPage);
    }

    /**
     * Delayed messages are removed first so no jump, retry or dialog fires after destruction. The
     * last-read spread is saved and an EVENT_CLOSE SdkEvent with the read time in seconds is
     * posted; shutdownNow interrupts the download worker blocked in takeFirst.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        PreferenceUtil.saveLastRead(this, bookId, currentPage);
        Logger.d("--tvfocus:", currentPage + ">currentPage");
        SdkEvent event = new SdkEvent(SdkEvent.EVENT_CLOSE);
        event.bookId = bookId;
        event.duration = getReadTimeSeconds();
        Logger.d("record " + "clickread" + ":" + bookId + ", read time:" + event.duration);
        EventBus.getDefault().post(event);
        singleThreadExecutor.shutdownNow();
    }

    /**
     * Back works in stages: close the catalog; otherwise leave continuous or repeat reading, which
     * make play/pause visible; otherwise ignore presses until canExit is set 2 s after initUI;
     * otherwise finish.
     */
    @Override
    public void onBackPressed() {
        if (catalogLayout.isShown()) {
            closeCatalog();
            return;
        }

        if (mPlayPauseView.getVisibility() == View.VISIBLE) {
            resetNormal();
            return;
        }

        if (!canExit) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 屏蔽手势切页
     *
     * @param lock true为屏蔽
     */
    private void setLocked(boolean lock) {
        // Kept in isLocked so the scroll listener can restore the lock after a fling settles; the
        // pager may not be bound yet, hence the null check.
        isLocked = lock;
        if (mPager != null) {
            mPager.setLocked(lock);
        }
    }

    private boolean isLocked;

    /**
     * Reads the intent flags, then prefers the id and catalogue URL from the stored book record
     * when one exists. An empty id finishes at once; otherwise BookInitTask loads the book on the
     * single-thread executor and reports to initTaskDone.
     */
    private void init() {
        Intent i = getIntent();
        isExpMode = i.getBooleanExtra(ARG_EXP_MODE, false);
        isFree = i.getBooleanExtra(ARG_IS_FREE, false);
        evalEnabled = i.getBooleanExtra(ARG_EVAL, false);
        bookId = i.getStringExtra(ARG_BOOK_ID);
        String jsonDownloadUrl = null;
        item = BookSdkManager.getInstance().getBook(this, bookId);
        if (item != null) {
            bookId = item.bookid;
            isHiq = item.hiq;
            jsonDownloadUrl = item.catalogueurl;
        }
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }

        new BookInitTask(this).executeOnExecutor(singleThreadExecutor, bookId, jsonDownloadUrl);
    }

    /**
     * Three outcomes: no book or no audio data shows a dialog that finishes on confirm; no pages
     * gives a toast and finishes; otherwise the data goes into readHelper and initUI builds the
     * screen. A returned item replaces the one looked up in init.
     */
    @Override
    public void initTaskDone(Book book, BookListItem item) {
        progressBar.setVisibility(View.GONE);
        if (item != null) {
            this.item = item;
            isHiq = item.hiq;
        }
        if (book == null || book.bookaudio == null) {
            showDialog("温馨提示", "网络异常，无法打开书本，建议您在网络良好时下载书本到本地。", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } else if (book.bookpage == null || book.bookpage.isEmpty()) {
            toast("本书不支持点读");
            finish();

        } else {
            readHelper.bookaudio = book.bookaudio;
            readHelper.bookpage = book.bookpage;
            initUI();
        }
    }

    /**
     * Plays the bundled welcome clip from assets; no current track is set, so playUpdate ignores
     * its progress.
     */
    private void playWelcome() {
        if (getExoUtil() != null) {
            getExoUtil().play(Uri.parse("file:///android_asset/welcome.mp3"));
        }
    }

    /**
     * In experience mode a spread outside the allowed range shows the purchase prompt instead;
     * out-of-range indexes are only logged.
     */
    private void scrollToPage(int page) {
        if (isExpMode && !readHelper.isExpPage(page)) {
            showExpDialog();
            return;
        }
        int count = mAdapter.getItemCount();
        if (page >= 0 && page < count) {
            int p = flipLayoutManager.getPosition();
            // Neighbouring spreads (distance at most 1, e.g. 3 to 4) animate, and
            // pageChangeListener updates currentPage once scrolling goes idle; farther jumps, e.g.
            // 3 to 7, snap directly and update currentPage, thumbnails and the download queue
            // here.
            if (Math.abs(page - p) <= 1) {
                // 相邻，以平滑的动画翻页
                mPager.smoothScrollToPosition(page);
            } else {
                // 3：播放器就绪
                if (readMode == ReadMode.NORMAL && lastPlayState == Player.STATE_READY) {
                    // Audio from the old spread is stopped only in normal mode with a ready
                    // player, so continuous and repeat reading keep playing across the jump.
                    resetNormal();
                }

                // 不相邻，跳转过去，不显示中间动画
                mPager.scrollToPosition(page);
                currentPage = page;
                showPageNumber(currentPage);
                addToLoadingList(currentPage);
                if (isExpMode && page > readHelper.getMaxExpPage()) {
                    showExpDialog();
                }
            }
        } else {
            Logger.e("scroll to invalid page: " + page);
        }
    }

    /**
     * Must run after initAdapter because it configures flipLayoutManager. Alert info comes from
     * the local database; a free alert records the first-open time and shows the welcome dialog.
     * The branches below then set up free, experience and full books, and only experience mode
     * shows buy and sets the flip lock position to 2.
     */
    protected void initBookAlert() {
        bookAlertInfo = BookSdkManager.getInstance().getDaoSession(this).getBookAlertInfoDao().load(bookId);
        if (bookAlertInfo != null && bookAlertInfo.getIsfree()) {
            PreferenceUtil.setSharePref(this, "first_book_time" + bookId, System.currentTimeMillis());
            showInitDialog(TextUtils.isEmpty(bookAlertInfo.getOkbt()) ? "朕已阅" : bookAlertInfo.getOkbt());
        }
        if (isFree) {
            buy.setVisibility(View.GONE);
            // openBookTime 0 means the book has not been added yet, so the add control shows.
            // Otherwise, or with no record of the book, its time is updated.
            if (item != null && item.openBookTime == 0) {
                favIcon.setVisibility(View.VISIBLE);
                favText.setVisibility(View.VISIBLE);
            } else {
                BookSdkManager.getInstance().updateBookTime(this, bookId, System.currentTimeMillis());
                EventBus.getDefault().post(new RefreshMainEvent());
            }
            fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toast("已添加至我的,可从首页直接点读");
                    fav.setVisibility(View.GONE);
                    BookSdkManager.getInstance().updateBookTime(ClickReadActivity2.this, bookId, System.currentTimeMillis());
                    EventBus.getDefault().post(new RefreshMainEvent());
                }
            });

        } else if (isExpMode) {
            buy.setVisibility(View.VISIBLE);
            favIcon.setVisibility(View.GONE);
            favText.setVisibility(View.GONE);
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showExpDialog();
                }
            });

            flipLayoutManager.setLockPosition(2);
        } else {
            buy.setVisibility(View.GONE);
            favIcon.setVisibility(View.GONE);
            favText.setVisibility(View.GONE);
            BookSdkManager.getInstance().updateBookTime(this, bookId, System.currentTimeMillis());
            EventBus.getDefault().post(new RefreshMainEvent());
        }
    }

    /**
     * Nothing is shown when the alert content is empty; the single button only dismisses the
     * dialog.
     */
    private void showInitDialog(String btnText) {
        if (!TextUtils.isEmpty(bookAlertInfo.getContent())) {
            BookDialog.showButtonDialog(ClickReadActivity2.this, R.drawable.book_free_dialog_header, bookAlertInfo.getContent(),
                    btnText, new BookDialog.DialogListener() {
                        @Override
                        public void onClick(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismissAllowingStateLoss();
                        }
                    }, null, null, null);
        }
    }

    /**
     * Order matters: initAdapter builds readHelper.pages and the thumbnail layout manager that
     * showPageNumber and the last-read check rely on, and initBookAlert needs flipLayoutManager.
     * The download worker starts after spread 0 is queued; auto play and the back guard both fire
     * after 2 s.
     */
    private void initUI() {
        playWelcome();
        initCatalog();
        initAdapter();
        showPageNumber(0);

        int jumpTo = PreferenceUtil.getLastRead(this, bookId);
        // Resume at the saved spread when it is inside the book and past the first one; otherwise,
        // for books with audio, go to the first catalog item's spread. Experience mode never
        // resumes. Either jump is delayed 1.5 s.
        if (!isExpMode && jumpTo > 0 && jumpTo < readHelper.pages.size()) {
            Message msg = handler.obtainMessage(MSG_JUMP_PAGE, jumpTo, 0);
            handler.sendMessageDelayed(msg, 1500);
        } else if (readHelper.hasAudio()) {
            Book.BookItem data = readHelper.bookaudio.bookitem.get(0);
            int bookPageIndex = readHelper.getFirstPageOfBookItem(data);
            readHelper.firstPageIndex = readHelper.getPageIndex(bookPageIndex);
            Message msg = handler.obtainMessage(MSG_JUMP_PAGE, readHelper.firstPageIndex, 0);
            handler.sendMessageDelayed(msg, 1500);
        }

        translateOpen = PreferenceUtil.getSharePref(this, "click_read_translate", true);
        transIcon.setChecked(translateOpen);
        transText.setChecked(translateOpen);

        initBookAlert();
        addToLoadingList(0);
        singleThreadExecutor.execute(downloadTask);

        PreferenceUtil.getSharePref(this, "click_read_guide", true);
        Message msg = handler.obtainMessage(MSG_AUTO_PALY);
        handler.sendMessageDelayed(msg, 2000);
        continueReadView.postDelayed(new Runnable() {
            @Override
            public void run() {
                canExit = true;
            }
        }, 2000);
    }

    /**
     * False until 2 s after initUI; blocks back and D-pad page turns during start-up.
     */
    boolean canExit = false;

    /**
     * Starts continuous reading on the current spread by clicking the continue button once its
     * resources are ready; otherwise it re-posts itself every second.
     */
    private void autoPlayRead() {
        ClickReadAdapter2.Page page = readHelper.getPage(currentPage);
        if (page.isReady()) {
            continueReadView.requestFocus();
            continueReadView.callOnClick();
        } else {
            Logger.i("已在该页，资源未加载好，等待1秒重试，page=" + currentPage);
            handler.removeMessages(MSG_AUTO_PALY);
            Message msg = handler.obtainMessage(MSG_AUTO_PALY);
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Converts a spread index to its left book page index, highlights that page and the next in
     * the thumbnails, and scrolls the left one to the top; e.g. if getBookPageIndex returns 6,
     * thumbnails 6 and 7 are selected and 6 sits at offset 0.
     */
    private void showPageNumber(int pageIndex) {
        int left = readHelper.getBookPageIndex(pageIndex);
        if (thumbnailAdapter != null) {
            thumbnailAdapter.selectPage(left, left + 1);
        }
        thumbnailListView.scrollToPosition(left);
        ((LinearLayoutManager) thumbnailListView.getLayoutManager()).scrollToPositionWithOffset(left, 0);
    }

    /**
     * Follows page turns made by swipe or smooth scroll; the pager stays locked while settling and
     * also whenever a reading mode has locked it.
     */
    private RecyclerView.OnScrollListener pageChangeListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Logger.d("onScrollStateChanged: " + newState);

            // 滑动过程中屏蔽操作
            mPager.setLocked(newState == RecyclerView.SCROLL_STATE_SETTLING || isLocked);

            // On idle, hide the brightness and volume overlays; if the settled position differs
            // from currentPage, adopt it, update thumbnails, queue its download and rebind it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                resetBrightnessLayout();
                int p = flipLayoutManager.getPosition();
                if (currentPage != p) {
                    // 3：播放器就绪
                    if (readMode == ReadMode.NORMAL && lastPlayState == Player.STATE_READY) {
                        resetNormal();
                    }
                    currentPage = p;
                    showPageNumber(currentPage);
                    addToLoadingList(currentPage);
                    refreshPage(currentPage);
                }
                // The prompt flagged in onScrolled is shown 100 ms after scrolling stops,
                // replacing any one already queued.
                if (isExpMode && needShowExpDialog) {
                    needShowExpDialog = false;
                    handler.removeMessages(MSG_EXP_DIALOG);
                    handler.sendEmptyMessageDelayed(MSG_EXP_DIALOG, 100);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Flags the prompt when an experience-mode user is on spread 2 and the scroll percent
            // exceeds 0.15; spread 2 is the lock position set in initBookAlert.
            int p = flipLayoutManager.getPosition();
            float percent = flipLayoutManager.getScrollPercent();
            if (isExpMode && p == 2 && percent > 0.15) {
                needShowExpDialog = true;
            }
        }
    };

    /**
     * Downloads one side's resource URLs into the cache in order, skipping files that exist and
     * are not expired. Returns false at the first failed download and true for an empty list. A
     * DownloadEvent is posted before each URL so the page can show progress.
     */
    private boolean downloadResources(ArrayList<String> resources, int index) {
        for (String url : resources) {
            Logger.d("download: " + url);
            EventBus.getDefault().post(new DownloadEvent(index));

            File cacheFile = BookSdkManager.getInstance().getCacheFile(url);
            if (!cacheFile.exists() || FileUtil.isFileExpired(cacheFile)) {
                if (!NetworkUtil.downloadFile(getOkHttpClient(), url, cacheFile)) {
                    Logger.e("资源下载失败: " + url);
                    return false;
                }
            }
        }
        return true;
    }

    // 页面状态：1 已加载，0 加载中，-1 无网络，-2 下载失败
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor thread until the activity finishes or shutdownNow interrupts
            // takeFirst, which blocks while the queue is empty. Each spread taken is announced
            // again if ready, has its unfinished sides marked ERROR_NET when offline, or is
            // downloaded side by side; a DownloadEvent is posted in every case. Sides already
            // SUCCESS are not downloaded again.
            while (!isFinishing()) {
                try {
                    int index = blockingDeque.takeFirst();
                    ClickReadAdapter2.Page page = readHelper.getPage(index);
                    if (page.isReady()) {
                        Logger.d("page资源已加载：" + index);
                        EventBus.getDefault().post(new DownloadEvent(index));
                    } else {
                        Logger.d("start 加载page资源：" + index);
                        if (!NetworkUtil.isNetworkConnected(ClickReadActivity2.this)) {
                            if (page.stateLeft != ClickReadAdapter2.Page.SUCCESS) {
                                page.stateLeft = ClickReadAdapter2.Page.ERROR_NET;
                            }
                            if (page.stateRight != ClickReadAdapter2.Page.SUCCESS) {
                                page.stateRight = ClickReadAdapter2.Page.ERROR_NET;
                            }
                            EventBus.getDefault().post(new DownloadEvent(index));
                            continue;
                        }
                        if (page.stateLeft != ClickReadAdapter2.Page.SUCCESS) {
                            page.stateLeft = ClickReadAdapter2.Page.DOWNLOADING;

                            boolean result = downloadResources(page.resourcesLeft, index);

                            page.stateLeft = result ? ClickReadAdapter2.Page.SUCCESS : ClickReadAdapter2.Page.ERROR_UNKNOWN;
                        }
                        // A final book page without a partner gives a spread with no right
                        // resources, so only its left side is downloaded.
                        if (page.resourcesRight != null && page.stateRight != ClickReadAdapter2.Page.SUCCESS) {
                            page.stateRight = ClickReadAdapter2.Page.DOWNLOADING;

                            boolean result = downloadResources(page.resourcesRight, index);

                            page.stateRight = result ? ClickReadAdapter2.Page.SUCCESS : ClickReadAdapter2.Page.ERROR_UNKNOWN;
                        }
                        Logger.d("stop 加载page资源：" + index + ", stateLeft=" + page.stateLeft + ", stateRight=" + page.stateRight);
                        EventBus.getDefault().post(new DownloadEvent(index));
                    }
                } catch (InterruptedException e) {
                    Logger.e(e, "thread interrupted");
                    break;
                }
            }
        }
    };

    /**
     * Pairs book pages into spreads 0–1, 2–3 and so on. With 5 book pages the loop runs for i = 0,
     * 2, 4, and the last spread has no right page because 5 - 1 > 4 fails. Both sides' resources
     * are gathered under the same spread index, and allTracks is sorted after all spreads are
     * built, so findNextTrack's index + 1 steps follow that order.
     */
    private void initAdapter() {
        readHelper.pages = new ArrayList<>();
        int pageIndex = 0;
        for (int i = 0; i < readHelper.bookpage.size(); i += 2) {
            Book.BookPage left = readHelper.bookpage.get(i);
            Book.BookPage right = readHelper.bookpage.size() - 1 > i ? readHelper.bookpage.get(i + 1) : null;
            ClickReadAdapter2.Page page = new ClickReadAdapter2.Page(left, right);
            readHelper.pages.add(page);
            page.resourcesLeft = new ArrayList<>();
            readHelper.initPageResources(bookId, page.resourcesLeft, left, pageIndex);
            if (right != null) {
                page.resourcesRight = new ArrayList<>();
                readHelper.initPageResources(bookId, page.resourcesRight, right, pageIndex);
            }
            readHelper.initPageState(page);
            pageIndex++;
        }
        Collections.sort(readHelper.allTracks);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        thumbnailListView.setLayoutManager(layoutManager);
        thumbnailAdapter = new ThumbnailAdapter2(readHelper.bookpage, bookId, new ThumbnailAdapter2.Callback() {
            @Override
            public void onSelect(int position) {
                // Thumbnail taps navigate only in normal mode; the thumbnail position is a book
                // page index that is converted to a spread.
                if (readMode == ReadMode.NORMAL) {
                    scrollToPage(readHelper.getPageIndex(position));
                }
            }
        });
        thumbnailListView.setAdapter(thumbnailAdapter);

        flipLayoutManager = new FlipLayoutManager(this);
        mPager.setLayoutManager(flipLayoutManager);
        // Item animations are off and FlipSnap snaps the pager to whole spreads.
        mPager.setItemAnimator(null);
        FlipSnap snap = new FlipSnap(mPager);
        snap.attachToRecyclerView(mPager);

        mAdapter = new ClickReadAdapter2(this, bookId, readHelper.pages, new ClickReadAdapter2.Callback() {
            @Override
            public void imageTap(int pageIndex, int index, float x, float y) {
                onImageTap(pageIndex, index, x, y);
            }

            @Override
            public void reload(int pageIndex) {
                // A reload request moves focus off the page, then either rebinds a ready spread or
                // queues it for download.
                ClickReadAdapter2.Page page = readHelper.getPage(pageIndex);
                if (mPlayPauseView.getVisibility() == View.VISIBLE) {
                    mPlayPauseView.requestFocus();
                } else {
                    catalog.requestFocus();
                }
                if (page.isReady()) {
                    refreshPage(pageIndex);
                } else {
                    addToLoadingList(pageIndex);
                }
            }

            @Override
            public Book.TrackInfo getReadTrack() {
                return mCurrentTrackInfo;
            }

            @Override
            public Book.TrackInfo getSelectTrack() {
                // The start track is exposed only while a repeat range is being chosen, so the
                // adapter can mark the first chosen area.
                return readMode == ReadMode.REPEAT_SELECT ? repeatStartTrack : null;
            }
        });
        mPager.setAdapter(mAdapter);
        mPager.addOnScrollListener(pageChangeListener);
    }

    /**
     * Builds catalog rows, inserting a header whenever the unit changes: units A, A, B give header
     * A, both A items, header B, the B item. Every book item gets a sequential id, but only
     * clickread items get a row. Does nothing for books without audio.
     */
    private void initCatalog() {
        if (!readHelper.hasAudio()) {
            return;
        }

        final ArrayList<Book.BookItem> bookItems = new ArrayList<>();
        String unit = null;
        int id = 0;
        for (Book.BookItem item : readHelper.bookaudio.bookitem) {
            if (TextUtils.isEmpty(unit) || !unit.equals(item.unit)) {
                unit = item.unit;
                Book.BookItem header = new Book.BookItem();
                header.unit = unit;
                header.isHeader = true;
                bookItems.add(header);
            }
            item.id = id;
            if (item.clickread) {
                bookItems.add(item);
            }

            id++;
        }
        // minMenuPos becomes the first row that is not a header, and stays -1 if every row is a
        // header.
        for (int i = 0; i < bookItems.size(); i++) {
            Book.BookItem bookItem = bookItems.get(i);
            if (bookItem == null || bookItem.isHeader) continue;
            minMenuPos = i;
            break;
        }

        // Tracks remote focus so lastSelectMenuPos lands on the nearest non-header row: moving up
        // from row 3 with row 2 a header gives 1. Returning the focused view keeps focus on the
        // first entry row, so it never climbs onto the top header.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public View onInterceptFocusSearch(View focusedView, int direction) {
                int pos = getPosition(focusedView);
                if (direction == View.FOCUS_UP) {
                    lastSelectMenuPos = pos - 1;
                    for (int i = lastSelectMenuPos; i >= 0; i--) {
                        Book.BookItem bookItem = bookItems.get(i);
                        if (bookItem == null || bookItem.isHeader) continue;
                        lastSelectMenuPos = i;
                        break;
                    }
                    if (pos != minMenuPos && minMenuPos != -1) {
                        return super.onInterceptFocusSearch(focusedView, direction);
                    } else
                        return focusedView;
                }
                if (direction == View.FOCUS_DOWN) {
                    lastSelectMenuPos = pos + 1;
                    for (int i = lastSelectMenuPos; i < bookItems.size(); i++) {
                        Book.BookItem bookItem = bookItems.get(i);
                        if (bookItem == null || bookItem.isHeader) continue;
                        lastSelectMenuPos = i;
                        break;
                    }
                }
                return super.onInterceptFocusSearch(focusedView, direction);
            }
        };

        mCatalogList.setLayoutManager(layoutManager);
        mCatalogList.setItemAnimator(null);
        catalogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCatalog();
            }
        });

        CatalogAdapter adapter = new CatalogAdapter(bookItems, new CatalogAdapter.Callback() {
            @Override
            public void onSelect(Book.BookItem data) {
                onItemClick(data);
            }

            @Override
            public void onClose() {
                closeCatalog();
            }
        });
        adapter.setHasStableIds(true);
        mCatalogList.setAdapter(adapter);


    }

    boolean isCataLogOpen = false;

    /**
     * Catalog item to first book page to spread. Continuous and repeat reading are stopped before
     * the jump; a repeat range still being chosen is left as it is.
     */
    void onItemClick(Book.BookItem data) {
        closeCatalog();
        int bookpageIndex = readHelper.getFirstPageOfBookItem(data);
        int pageIndex = readHelper.getPageIndex(bookpageIndex);
        if (isExpMode && !readHelper.isExpPage(pageIndex)) {
            showExpDialog();
            return;
        }
        if (readMode == ReadMode.REPEAT || readMode == ReadMode.CONTINUE) {
            resetNormal();
        }
        scrollToPage(pageIndex);
    }

    /**
     * Returns to normal mode: drops the pending track and any queued retry, stops the player,
     * hides play/pause, stop, translation and info, shows the menu, unlocks paging and focuses
     * continue. It is also the stop button's handler and runs before entering other modes.
     */
    @OnClick(R2.id.stop)
    public void resetNormal() {
        Logger.i("resetNormal");
        setPendingTrack(null);
        handler.removeMessages(MSG_PENDING_TRACK);
        readMode = ReadMode.NORMAL;
        stopBtn.setVisibility(View.GONE);
        mPlayPauseView.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
        if (getExoUtil() != null) {
            getExoUtil().stop();
        }
        setCurrentTrack(null);
        translateView.setVisibility(View.GONE);
        setLocked(false);
        infoView.setVisibility(View.GONE);
        continueReadView.requestFocus();
    }

    @OnClick(R2.id.continue_read)
    public void continueRead() {
        closeCatalog();
        if (readHelper.bookpage == null) {
            return;
        }
        if (readMode == ReadMode.NORMAL) {
            Book.TrackInfo trackInfo = readHelper.getFirstTrack(currentPage);
            if (trackInfo == null) {
                showDialog("本页没有可点读内容，请选择其它页");
                return;
            }

            // 加载中
            ClickReadAdapter2.Page page = readHelper.getPage(currentPage);
            if (!page.isReady()) {
                return;
            }

            readMode = ReadMode.CONTINUE;
            setLocked(true);
            repeatSingle = false;
            stopBtn.setVisibility(View.VISIBLE);
            mPlayPauseView.setVisibility(View.VISIBLE);
            mPlayPauseView.requestFocus();
            menuLayout.setVisibility(View.GONE);
            playTrackInfo(trackInfo);
        }
    }

    @OnClick(R2.id.repeat)
    public void repeatRead() {
        closeCatalog();
        if (readHelper.bookpage == null) {
            return;
        }
        if (readMode == ReadMode.NORMAL) {
            // 加载中
            ClickReadAdapter2.Page page = readHelper.getPage(currentPage);
            if (!page.isReady()) {
                return;
            }

            resetNormal();
            readMode = ReadMode.REPEAT_SELECT;
            repeatStartTrack = null;
            repeatStopTrack = null;
            infoView.setVisibility(View.VISIBLE);
            infoView.setText("第1步：请点击选择复读起始区域");
            menuLayout.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.follow_read)
    public void followRead() {
        closeCatalog();
        if (readHelper.bookpage == null) {
            return;
        }
        if (evalEnabled) {
            if (readMode == ReadMode.NORMAL) {
                followReadTips();
            }
        } else {
            showDialog("本书暂不支持评测哦，请关注后续书本更新");
        }

    }

    /**
     * Needs a network and the RECORD_AUDIO permission. The exercise page number is parsed from the
     * left page image URL between the last '_' and the last '.', so a URL ending in p_12.jpg gives
     * 12; a non-numeric part shows an error toast.
     */
    private void followReadTips() {

        // 加载中
        final ClickReadAdapter2.Page page = readHelper.getPage(currentPage);
        if (!page.isReady()) {
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            resetNormal();
            PermissionUtil.requestPermission(this, new PermissionUtil.GrantedCallback() {
                @Override
                public void action() {
                    try {
                        String baseUrl = NetWorkHelper.getInstance().getBaseUrl();
                        String url = page.left.page_url;
                        int start = url.lastIndexOf("_") + 1;
                        int end = url.lastIndexOf(".");
                        int index = Integer.parseInt(url.substring(start, end));
                        String requestUrl = baseUrl + "/api/app/get_oral_exercises" + "?book_id=" + bookId + "&page=" + index;
                        ARouter.getInstance().build("/jalrorixEvaluation/openEvaluation")
                                .withString("url", requestUrl)
                                .withString("book_id", bookId)
                                .withString("page_no", String.valueOf(index))
                                .navigation();
                    } catch (NumberFormatException e) {
                        toast("书本信息有误，请联系客服！");
                        e.printStackTrace();
                    }

                }
            }, android.Manifest.permission.RECORD_AUDIO);

        } else {
            // Offline: one of three hints is chosen with nextInt(3), index 0 to 2.
            Random random = new Random();
            String[] hints = {"盒子发现您网络不见啦，快去找找！", "您的网络已中断/ 网络已断开，请重新连接", "网络有点差哦，建议换个网络环境试一下"};
            int index = random.nextInt(3);
            toast(hints[index]);
        }

    }

    /**
     * Orders the range by track_id so start is not after stop, e.g. picks 12 then 5 become 5..12.
     * Then paging is locked and the start track is force-played through the pending path, which
     * also turns to its spread.
     */
    private void startRepeatRead() {
        // 反转起点
        if (repeatStartTrack.track_id > repeatStopTrack.track_id) {
            Logger.w("start > stop, switch");
            Book.TrackInfo temp = repeatStartTrack;
            repeatStartTrack = repeatStopTrack;
            repeatStopTrack = temp;
        }
        toast("开始复读");

        readMode = ReadMode.REPEAT;
        repeatSingle = false;
        setLocked(true);
        mPlayPauseView.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.GONE);
        setPendingTrack(repeatStartTrack);
        tryPlayPendingTrackInfo(true);
    }

    /**
     * Informational dialog whose single button only closes it.
     */
    private void showDialog(String msg) {
        showDialog("提示", msg, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * @noinspection SuspiciousNameCombination
     */
    static boolean contains(Book.TrackInfo trackInfo, float x, float y) {
        // Half-open rectangle test in page coordinates: left and top inclusive, right and bottom
        // exclusive, and empty or inverted rectangles never match. A track spanning 10–50 across
        // and 20–60 down contains (10, 20) but not (50, 30).
        return trackInfo.track_left < trackInfo.track_right &&
                trackInfo.track_top < trackInfo.track_bottom &&
                x >= trackInfo.track_left &&
                x < trackInfo.track_right &&
                y >= trackInfo.track_top &&
                y < trackInfo.track_bottom;
    }

    /**
     * 绘本页上的点击事件处理
     *
     * @param pageIndex 页码
     * @param index     0为左半页，其它为右半页
     */
    private void onImageTap(int pageIndex, int index, float x, float y) {
        Logger.d(Utils.format("onImageTap: x=%f y=%f pageIndex=%d index=%d", x, y, pageIndex, index));
        ClickReadAdapter2.Page page = readHelper.getPage(pageIndex);
        if (page == null) {
            return;
        }
        Book.BookPage bookPage = index == 0 ? page.left : page.right;
        int state = index == 0 ? page.stateLeft : page.stateRight;
        // 图片已加载好
        if (state == ClickReadAdapter2.Page.SUCCESS) {
            // Taps count only once that side's resources have loaded; the first track in
            // track_info order that contains the point wins, so overlapping areas resolve to the
            // earlier one.
            for (Book.TrackInfo trackInfo : bookPage.track_info) {
                if (contains(trackInfo, x, y)) {
                    clickTrack(trackInfo);
                    break;
                }
            }
        }
    }

    /**
     * In range selection the first tap sets the start and the second the stop, each rebinding the
     * spread to show the choice. In repeat reading a tap outside start..stop by track_id aborts;
     * any other tap plays that track at once and clears the pending one, so continuous and repeat
     * reading carry on from it.
     */
    public void clickTrack(Book.TrackInfo trackInfo) {
        if (readMode == ReadMode.REPEAT_SELECT) {
            if (repeatStartTrack == null) {
                repeatStartTrack = trackInfo;
                infoView.setText("第2步：请点击选择复读终点区域");
                refreshPage(currentPage);

            } else {
                repeatStopTrack = trackInfo;
                refreshPage(currentPage);
                infoView.setVisibility(View.GONE);
                startRepeatRead();
            }
        } else {
            if (readMode == ReadMode.REPEAT && (trackInfo.track_id < repeatStartTrack.track_id || trackInfo.track_id > repeatStopTrack.track_id)) {
                resetNormal();
                toast("您点击了其他区域，复读已中止");
                return;
            }
            setPendingTrack(null);
            playTrackInfo(trackInfo);
        }
    }

    @Override
    public void playStateChange(boolean playWhenReady, int playbackState) {
        super.playStateChange(playWhenReady, playbackState);
        // lastPlayState is swapped before the check, so handleComplete runs on the first ENDED
        // report and not on repeats of it. The icon and isBookPlaying follow READY plus
        // playWhenReady; buffering, idle and paused all count as not playing.
        int state = lastPlayState;
        lastPlayState = playbackState;
        // 4：播放结束
        if (playbackState == Player.STATE_ENDED && state != Player.STATE_ENDED) {
            Logger.i("###当前音频播放完毕###");

            // 点读播放结束
            handleComplete();
        }
        // 3：播放器就绪
        if (playbackState == Player.STATE_READY && playWhenReady) {
            mPlayPauseView.setImageResource(R.drawable.keyboardbg_pause);
            isBookPlaying = true;
        } else {
            mPlayPauseView.setImageResource(R.drawable.keyboardbg_play);
            isBookPlaying = false;
        }
    }

    @Override
    public void focusChange(boolean hasFocus) {
        // When this callback reports focus lost, any reading mode is stopped, unless the activity
        // is already finishing.
        if (!hasFocus && !isFinishing()) {
            resetNormal();
        }
    }

    @Override
    public void playUpdate(long currentTime, long bufferTime, long totalTime) {
        // Two checks run on each progress tick, both based on a crossing between lastPlayTime and
        // currentTime so each fires once: passing the current track's end calls findNextTrack, and
        // passing the pending track's start while still inside it switches to that track.
        if (mCurrentTrackInfo == null) {
            return;
        }

        // 查找当前track的结束点，进入下一track
        // 普通模式下结束点多留100ms缓冲
        final int trackEnd = readMode == ReadMode.NORMAL ? (int) (mCurrentTrackInfo.track_auend * 1000) + 100 : (int) (mCurrentTrackInfo.track_auend * 1000);
        // Track end in milliseconds: track_auend 2.35 gives 2350, plus 100 in normal mode = 2450.
        // With lastPlayTime 2400 and currentTime 2500 the end counts as crossed.
        if (lastPlayTime < trackEnd && trackEnd <= currentTime) {
            Logger.i("退出当前track " + mCurrentTrackInfo + ", 上个时间点=" + lastPlayTime + ", 当前时间点=" + currentTime);
            findNextTrack();
        }

        // 查找下个track的起始点，进入下一track
        if (mPendingTrackInfo != null) {
            final int pendingTrackStart = (int) (mPendingTrackInfo.track_austart * 1000);
            final int pendingTrackEnd = (int) (mPendingTrackInfo.track_auend * 1000);
            // E.g. pending start 5000 and end 8000: ticks at 4900 then 5100 fire, but a jump
            // straight to 9000 does not, since the position is past the end.
            if (lastPlayTime <= pendingTrackStart && pendingTrackStart <= currentTime && currentTime <= pendingTrackEnd) {
                Logger.i("进入下一track " + mPendingTrackInfo + ", 上个时间点=" + lastPlayTime + ", 当前时间点=" + currentTime);
                tryPlayPendingTrackInfo(false);
                // tryPlayPendingTrackInfo can clear the pending track through resetNormal in
                // experience mode; otherwise the highlight moves to it.
                if (mPendingTrackInfo != null) {
                    setCurrentTrack(mPendingTrackInfo);// 更新箭头动画
                }
            }
        }

        // 记录播放时间
        lastPlayTime = currentTime;
    }

    /**
     * Runs when the audio file ends. If the last position still lies inside the current track, its
     * end was never crossed (e.g. the file ends before track_auend), so findNextTrack runs here.
     * Continuous reading then stops after the last track or force-plays the pending one; repeat
     * reading force-plays the pending one; normal mode replays only with single repeat on.
     */
    private void handleComplete() {
        if (mCurrentTrackInfo == null) {
            return;
        }

        // 如果track未改变，寻找下一个
        int trackStart = (int) (mCurrentTrackInfo.track_austart * 1000);
        int trackEnd = (int) (mCurrentTrackInfo.track_auend * 1000);
        if (lastPlayTime <= trackEnd && trackStart <= lastPlayTime) {
            Logger.i("pending track未改变，查找下一个");
            findNextTrack();
        }

        if (readMode == ReadMode.CONTINUE) {
            Book.TrackInfo lastTrack = readHelper.getLastTrack();
            if (mCurrentTrackInfo.equals(lastTrack)) {
                Logger.i("连读最后一个track，结束连读");
                toast("连读结束");
                resetNormal();
            } else if (mPendingTrackInfo != null) {
                Logger.i("继续连读，下一个track：" + mPendingTrackInfo);
                tryPlayPendingTrackInfo(true);
            }


        } else if (readMode == ReadMode.REPEAT) {
            if (mPendingTrackInfo != null) {
                Logger.i("继续复读，下一个track：" + mPendingTrackInfo);
                tryPlayPendingTrackInfo(true);
            }

        } else if (readMode == ReadMode.NORMAL) {
            if (repeatSingle) {
                playTrackInfo(mCurrentTrackInfo);
            } else {
                Logger.i("点读结束");
            }
        }
    }

    /**
     * 根据当前模式自动查找下一个track:
     * - 单句复读：重新播放当前track；
     * - 普通模式：停止播放；
     * - 连读模式：定位下一个track，直到最后一个track；
     * - 复读模式：定位下一个track，到终点后从起点重来
     */
    private void findNextTrack() {
        // 单句复读
        if (repeatSingle) {
            playTrackInfo(mCurrentTrackInfo);
            return;
        }

        if (readMode == ReadMode.NORMAL) {
            Logger.i("点读结束");
            getExoUtil().setPlayWhenReady(false);
            setCurrentTrack(null);
            if (guide.getStep() == 1) {
                guide.nextStep();
            }


        } else if (readMode == ReadMode.CONTINUE) {
            // The next track is the element after the current one in sorted allTracks, which may
            // lie on another spread; playUpdate or handleComplete then switch to it. After the
            // last track nothing is pending, so the audio runs to its end and handleComplete
            // finishes reading.
            Book.TrackInfo lastTrack = readHelper.getLastTrack();
            if (mCurrentTrackInfo.equals(lastTrack)) {
                Logger.i("连读最后一个track，等待音频自然结束");
                setPendingTrack(null);

            } else {
                int currentTrackIndex = readHelper.allTracks.indexOf(mCurrentTrackInfo);
                setPendingTrack(readHelper.allTracks.get(currentTrackIndex + 1));
                Logger.i("定位连读下一个track: " + mPendingTrackInfo);
            }

        } else if (readMode == ReadMode.REPEAT) {
            // At the stop track the player is paused and playback restarts at repeatStartTrack
            // with force, looping the range until the user stops it.
            if (mCurrentTrackInfo.equals(repeatStopTrack)) {
                Logger.i("复读最后一个track，重头再来");
                getExoUtil().setPlayWhenReady(false);
                setPendingTrack(repeatStartTrack);
                tryPlayPendingTrackInfo(true);

            } else {
                int currentTrackIndex = readHelper.allTracks.indexOf(mCurrentTrackInfo);
                setPendingTrack(readHelper.allTracks.get(currentTrackIndex + 1));
                Logger.i("定位复读下一个track: " + mPendingTrackInfo);
            }

        }
    }

    /**
     * Also rebinds the current spread with the track as payload, 0 when cleared, so the adapter
     * moves its highlight, and shows the track's translation when enabled and present.
     */
    private void setCurrentTrack(Book.TrackInfo trackInfo) {
        Logger.i("当前track设置为: " + trackInfo);
        mCurrentTrackInfo = trackInfo;
        refreshPageTrackInfo(currentPage, mCurrentTrackInfo);
        String text = null;
        if (mCurrentTrackInfo != null && translateOpen && !TextUtils.isEmpty(mCurrentTrackInfo.track_genre)) {
            text = mCurrentTrackInfo.track_genre;
        }
        showTranslate(text);
    }

    public void showTranslate(String text) {
        // Empty text makes the view INVISIBLE, keeping its space; resetNormal hides it with GONE
        // instead.
        if (!TextUtils.isEmpty(text)) {
            translateView.setVisibility(View.VISIBLE);
            translateView.setText(text);
        } else {
            translateView.setVisibility(View.INVISIBLE);
        }
    }

    public View getTranslateView() {
        return translateView;
    }

    private void setPendingTrack(Book.TrackInfo trackInfo) {
        Logger.i("下一个track设置为: " + trackInfo);
        mPendingTrackInfo = trackInfo;
    }

    /**
     * Plays one track from its start offset and drops queued retries. mp4 tracks only set the
     * highlight and stop audio; tracks whose start equals their end are skipped. Audio source
     * preference: the downloaded book file, then the cached copy of the track URL, then streaming
     * that URL.
     */
    public void playTrackInfo(Book.TrackInfo trackInfo) {
        Logger.i("playTrackInfo: " + trackInfo);
        handler.removeMessages(MSG_PENDING_TRACK);
        setCurrentTrack(trackInfo);
        if (!TextUtils.isEmpty(trackInfo.extend_type) && "mp4".equals(trackInfo.extend_type)) {
            Logger.d("play mp4...");
            getExoUtil().stop();
            return;
        }
        if (trackInfo.track_austart == trackInfo.track_auend) {
            Logger.w("无效track，start等于end");
            return;
        }
        Uri uri;
        File file = BookSdkManager.getInstance().getBookAudioDownloadFile(bookId, trackInfo.mp3name, isHiq);
        if (!file.exists() && !TextUtils.isEmpty(readHelper.getTrackMp3Url(trackInfo))) {
            file = BookSdkManager.getInstance().getCacheFile(readHelper.getTrackMp3Url(trackInfo));
        }
        lastPlayTime = 0;// 清除上个track的记录
        if (file.exists()) {
            uri = Uri.fromFile(file);
        } else {
            uri = Uri.parse(readHelper.getTrackMp3Url(trackInfo));
        }

        // 已经prepare好的uri，直接seek到指定位置（3：播放器就绪）
        if (getExoUtil().getUris() != null && getExoUtil().getUris()[0] != null && uri.equals(getExoUtil().getUris()[0])
                && getExoUtil().getPlayer().getPlaybackState() == Player.STATE_READY) {
            // The same URI is already prepared, so seeking avoids preparing again: track_austart
            // 3.2 seeks to 3200 ms.
            Logger.d("the same uri is prepared, just play from position: " + trackInfo.track_austart);
            getExoUtil().seekTo((long) (trackInfo.track_austart * 1000));
            getExoUtil().setPlayWhenReady(true);
        } else {
            Logger.d("play from position: " + trackInfo.track_austart);
            getExoUtil().play(uri, (long) (trackInfo.track_austart * 1000));
        }
    }

    /**
     * 尝试播放pending track，会跳转页面，加载中：
     * - 相同mp3：切换小箭头，不清除正在播放的音频；
     * - 不相同mp3：替换音频uri；
     */
    private void tryPlayPendingTrackInfo(boolean force) {
        Logger.i("尝试播放track: " + mPendingTrackInfo + ", 是否强制播放=" + force);
        // force true always restarts playback at the track; false, from playUpdate, only moves the
        // highlight when both tracks share an mp3, because that audio is already playing through
        // the position.
        if (isFinishing() || mPendingTrackInfo == null) {
            return;
        }

        // 体验模式
        if (isExpMode && !readHelper.isExpPage(mPendingTrackInfo.pageIndex)) {
            resetNormal();
            showExpDialog();
            return;
        }

        // track不在该页，跳转页面
        if (mPendingTrackInfo.pageIndex != currentPage) {
            // The track is on another spread: turn there and retry in 1 s. Older retries are
            // removed first so at most one is queued, and arg1 carries force into the retry.
            Logger.i("不在该页，跳转页面，等待1秒重试，page=" + mPendingTrackInfo.pageIndex);
            scrollToPage(mPendingTrackInfo.pageIndex);
            handler.removeMessages(MSG_PENDING_TRACK);
            Message msg = handler.obtainMessage(MSG_PENDING_TRACK);
            msg.arg1 = force ? 1 : 0;
            handler.sendMessageDelayed(msg, 1000);

            // track在该页
        } else {
            // 资源是否加载好
            ClickReadAdapter2.Page page = readHelper.getPage(mPendingTrackInfo.pageIndex);
            if (page.isReady()) {
                // 相同mp3，只更新当前track
                if (!force && checkSameTrackMp3()) {
                    setCurrentTrack(mPendingTrackInfo);
                } else {
                    playTrackInfo(mPendingTrackInfo);
                }

            } else {
                // On the right spread but still downloading: retry every second until it is ready.
                Logger.i("已在该页，资源未加载好，等待1秒重试，page=" + mPendingTrackInfo.pageIndex);
                handler.removeMessages(MSG_PENDING_TRACK);
                Message msg = handler.obtainMessage(MSG_PENDING_TRACK);
                msg.arg1 = force ? 1 : 0;
                handler.sendMessageDelayed(msg, 1000);
            }
        }
    }

    /**
     * 比较当前track和下个track的mp3地址，相同返回true
     */
    private boolean checkSameTrackMp3() {
        // Two null URLs are not treated as the same file.
        if (mCurrentTrackInfo != null && mPendingTrackInfo != null) {
            String current_url = readHelper.getTrackMp3Url(mCurrentTrackInfo);
            String url = readHelper.getTrackMp3Url(mPendingTrackInfo);
            return url != null && url.equals(current_url);
        } else {
            return false;
        }
    }

    /**
     * Rebinds one spread; has no effect until initAdapter has created the adapter.
     */
    private void refreshPage(int pageIndex) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(pageIndex);
        }
    }

    @SuppressWarnings("unused")
    private void refreshPages() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新绘本页上的当前track
     */
    private void refreshPageTrackInfo(int pageIndex, Book.TrackInfo trackInfo) {
        // Partial rebind whose payload tells the adapter which track to highlight, with 0 meaning
        // none.
        if (mAdapter != null) {
            if (trackInfo == null) {
                mAdapter.notifyItemRangeChanged(pageIndex, 1, 0);
            } else {
                mAdapter.notifyItemRangeChanged(pageIndex, 1, trackInfo);
            }
        }
    }

    /**
     * Delivered on the main thread for events posted by the worker. Thumbnails are rebound in full
     * once a spread is ready; the spread itself is rebound on every event so progress and errors
     * show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownloadEvent(DownloadEvent event) {
        ClickReadAdapter2.Page page = readHelper.getPage(event.pageIndex);
        if (page.isReady()) {
            thumbnailAdapter.notifyDataSetChanged();
        }
        refreshPage(event.pageIndex);
    }

    private GuideClickRead guide;

    private int systemBrightness;


    /**
     * Returns null when the current spread is not laid out.
     */
    public RecyclerView.ViewHolder getCurrentViewHolder() {
        return mPager.findViewHolderForLayoutPosition(currentPage);
    }

    @Override
    public void finish() {
        // Restores the brightness captured in onCreate before closing; a captured value below 1 is
        // not applied.
        setScreenBrightness(systemBrightness);
        super.finish();
    }

    /**
     * Hides both overlays; called when paging settles.
     */
    public void resetBrightnessLayout() {
        if (brightnessLayout != null)
            brightnessLayout.setVisibility(View.GONE);
        if (volumeLayout != null)
            volumeLayout.setVisibility(View.GONE);
    }

    /**
     * Steps window brightness by 10 within 0–255, starting from the system value the first time.
     * E.g. 250 + 10 = 260 clamps to 255 and shows the high icon, with 85 and 170 splitting low,
     * medium and high. Ignored while the volume overlay is visible.
     */
    public void scrollBrightness(boolean add) {
        if (volumeLayout != null && volumeLayout.isShown()) {
            return;
        }

        if (!brightnessLayout.isShown()) {
            brightnessLayout.setVisibility(View.VISIBLE);
        }
        if (mBrightness < 0 || mBrightness > 255) {
            mBrightness = getSystemBrightness();
        }
        mBrightness += add ? 10 : -10;
        if (mBrightness < 0) {
            mBrightness = 0;
        }
        if (mBrightness > 255) {
            mBrightness = 255;
        }
        setScreenBrightness(mBrightness);
        brightnessProgress.setMax(255);
        brightnessProgress.setProgress(mBrightness);
        int icon;
        if (mBrightness < 85) {
            icon = R.drawable.ic_brightness_low;
        } else if (mBrightness < 170) {
            icon = R.drawable.ic_brightness_medium;
        } else {
            icon = R.drawable.ic_brightness_high;
        }
        brightnessTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /**
     * Window-only override given as a fraction, e.g. 128 / 255 ≈ 0.50; values below 1 are ignored,
     * so stepping down to 0 leaves the previous setting in place.
     */
    private void setScreenBrightness(int brightness) {
        if (brightness < 1) {
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0F;
        window.setAttributes(lp);
    }

    /**
     * Reads the system brightness setting; if it cannot be read, the fixed fallback below is
     * returned.
     */
    private int getSystemBrightness() {
        int systemBrightness;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            systemBrightness = 0x7F;
            e.printStackTrace();
        }
        return systemBrightness;
    }

    private ProgressBar brightnessProgress;
    private TextView brightnessTitle;
    private View brightnessLayout;

    private ProgressBar volumeProgress;
    private TextView volumeTitle;
    private View volumeLayout;

    /**
     * Raises or lowers the music stream by one step with flags 0, so no system volume UI appears,
     * and shows the new level in its own overlay, with the off icon when muted. Ignored while the
     * brightness overlay is visible.
     */
    public void scrollVolume(boolean add) {
        if (brightnessLayout != null && brightnessLayout.isShown()) {
            return;
        }
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, add ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        if (!volumeLayout.isShown()) {
            volumeLayout.setVisibility(View.VISIBLE);
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeProgress.setMax(max);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeProgress.setProgress(current);
        int icon;
        if (current <= 0) {
            icon = R.drawable.ic_volume_off;
        } else {
            icon = R.drawable.ic_volume_up;
        }
        volumeTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /**
     * NORMAL moves to CONTINUE through continueRead, or to REPEAT_SELECT through repeatRead and
     * then to REPEAT through startRepeatRead; resetNormal returns to NORMAL from any of them.
     */
    enum ReadMode {
        // 普通
        NORMAL,
        // 连读
        CONTINUE,
        // 复读，选择中
        REPEAT_SELECT,
        // 复读
        REPEAT,
    }
}
