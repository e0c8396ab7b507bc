/*
 * Shows one audio book as a list of tracks grouped under unit headers and plays them through the
 * player inherited from AbsRootActivity. init reads the intent, resolves the book listing through
 * BookSdkManager and starts BookInitTask. initTaskDone then shows an error or update dialog, or
 * calls initUI, which loads the cover, builds the flat header-plus-track list and may auto-play a
 * requested section. List taps, the on-screen controls and EventBus events all lead to onPlayItem
 * and playBookItem. playStateChange and playUpdate push player state back into the seek bar, list
 * rows, notification and EventBus, and also run the AB loop and the play modes.
 */
package jalrorix.booksdk;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.jalrorix.commonlib.audioplay.AudioPlayReceiver;
import com.jalrorix.commonlib.audioplay.AudioPlayUtils;
import com.jalrorix.commonlib.common.ApiHandler;
import com.jalrorix.commonlib.dialog.DialogUtil;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.commonlib.lockscreen.AudioPlayEvent;
import com.jalrorix.commonlib.lockscreen.LockScreenService;
import com.jalrorix.commonlib.model.FeedbackList;
import com.jalrorix.commonlib.model.FeedbackResult;
import com.jalrorix.commonlib.model.WXShare;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.WebViewUtil;
import com.jalrorix.util.ImageUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.NetworkUtil;
import com.jalrorix.util.PreferenceUtil;
import com.jalrorix.util.Utils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.bean.Book.BookItem;
import jalrorix.booksdk.bean.BookAlertInfo;
import jalrorix.booksdk.bean.BookListItem;
import jalrorix.booksdk.event.SdkEvent;
import jalrorix.booksdk.view.BookDialog;
import jalrorix.booksdk.view.DividerItemDecoration;
import jalrorix.booksdk.view.RangeSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BookInitTask.Callback so the background load can hand the parsed Book and listing
 * back through initTaskDone. playStateChange, playUpdate and paySuccess override inherited hooks
 * and are driven from outside this class.
 */
public class BookActivity extends AbsRootActivity implements BookInitTask.Callback{
    public static final String TAG = "BookActivity";

    /**
     * Intent extra keys read by init. ARG_SECTION is matched against track titles to pick a track
     * to auto-play, and ARG_MODE picks the play mode applied after that auto-play.
     */
    public static final String ARG_BOOK_ID = "book_id";
    public static final String ARG_SECTION = "section";
    public static final String ARG_MODE = "mode";
    /**
     * When true, only tracks with id 0 and 1 can be played; later tracks are greyed out and open
     * the purchase dialog instead.
     */
    public static final String ARG_EXP_MODE = "experience_mode";     // 体验模式
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    private BookAdapter adapter;

    // audio layout
    private View mAudioLayout;
    /**
     * These control views stay null until the first track is played, because initAudioLayout
     * inflates the control stub lazily. Code that can run earlier null-checks them.
     */
    private TextView mTvCurrentTime;
    private SeekBar mSeekBar;
    private TextView mDurationTime;
    private ImageButton mPrevBtn;
    private ImageButton mPlayPauseBtn;
    private ImageButton mNextBtn;

    private ImageButton mModeBtn;

    /**
     * Setup order matters here. The header and action bar heights are measured before
     * scrollListener, which uses them, is attached. The header views and expModeView must also
     * exist before init writes text and visibility into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While this screen is in front, the hardware volume keys adjust media volume rather than
        // the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // When the CLOCK extra is set, the window keeps the screen on, turns it on and shows over
        // the lock screen.
        if (getIntent().getBooleanExtra(CLOCK, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        // These two pixel heights set the range of the collapsing-header translation in
        // scrollListener.
        mActionBarHeight = Utils.getActionBarHeight(this);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.book_header_height);
        setContentView(R.layout.activity_book);
        mToolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(mToolbar);
        mHeader = findViewById(R.id.book_header);
        // The theme colour stays the header background unless setHeaderBg later finds a vibrant
        // colour in the cover.
        int themeColor = ContextCompat.getColor(this, R.color.theme_color);
        mHeader.setBackgroundColor(themeColor);
        mHeaderContent = findViewById(R.id.book_header_content);
        mHeaderImage = findViewById(R.id.book_header_image);
        expModeView = findViewById(R.id.exp_mode_flag);
        mHeaderTitle = findViewById(R.id.book_header_title);
        mHeaderSubtitle = findViewById(R.id.book_header_subtitle);
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
        mRecyclerView = findViewById(R.id.list);
        progressBar = findViewById(R.id.progress);

        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mABTimeView = (TextView) findViewById(R.id.audio_ab_time);
        init(getIntent());
    }

    /**
     * Reuses this instance for a new request: init reruns with the new extras and starts a fresh
     * BookInitTask.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Reports the reading time for this book by posting an SdkEvent, then tears down what the
     * first play set up. The lock-screen service and broadcast receiver exist only after a first
     * play, hence the null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecyclerView.removeOnScrollListener(scrollListener);

        SdkEvent event = new SdkEvent(SdkEvent.EVENT_CLOSE);
        event.bookId = bookId;
        // The duration comes from the inherited getReadTimeSeconds.
        event.duration = getReadTimeSeconds();
        Logger.d("record book:" + bookId + ", read time:" + event.duration);
        EventBus.getDefault().post(event);

        if (lockScreenService != null) {
            stopService(lockScreenService);
        }
        AudioPlayUtils.clearNotification(this);
        if (mAudioPlayReceiver != null)
            unregisterReceiver(mAudioPlayReceiver);
    }

    private String mSelectedSection;
    private String mSelectedMode;
    private boolean isExpMode;
    private ImageView expModeView;
    private String bookId;
    private BookListItem item;
    /**
     * The bookId from the intent is replaced by the listing's bookid when BookSdkManager knows the
     * book, and the header text is filled from that listing. path is the catalogue URL; it stays
     * null for an unknown book and is passed that way to BookInitTask.
     */
    private void init(Intent i) {
        mSelectedSection = i.getStringExtra(ARG_SECTION);
        mSelectedMode = i.getStringExtra(ARG_MODE);
        isExpMode = i.getBooleanExtra(ARG_EXP_MODE, false);
        expModeView.setVisibility(isExpMode ? View.VISIBLE : View.GONE);
        bookId = i.getStringExtra(ARG_BOOK_ID);
        String path = null;
        item = BookSdkManager.getInstance().getBook(this, bookId);
        if (item != null) {
            bookId = item.bookid;
            path = item.catalogueurl;
            setTitle(item.bookname);
            mHeaderSubtitle.setText(item.subtitle);
            mHeaderTitle.setText(item.itemname);
        }
        // With no id from either the intent or the listing there is nothing to load, so the
        // activity closes before any task starts.
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        // Running on the thread-pool executor keeps this load from waiting behind other AsyncTasks
        // on the default serial executor.
        new BookInitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bookId, path);
    }

    /**
     * Called when BookInitTask finishes. It returns early if the activity is already closing. A
     * listing returned by the task replaces the one found in init. A null book, or one without
     * bookaudio, shows the network error dialog and then closes.
     */
    @Override
    public void initTaskDone(Book book, BookListItem item) {
        if (isFinishing()) return;
        progressBar.setVisibility(View.GONE);
        if (item != null) {
            this.item = item;
        }
        if (book != null) {
            this.book = book;
            if (book.bookaudio == null) {
                showError();
                return;
            }
            // A booktype of "fake" asks the user to update the book. Confirming calls
            // download(false), which skips the already-downloaded checks, and then finishes;
            // cancelling just finishes.
            if (!TextUtils.isEmpty(book.bookaudio.booktype) && "fake".equals(book.bookaudio.booktype)) {
                showDialog("提示", "请更新书本后再使用，点击确定立刻更新", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        download(false);
                        finish();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                return;
            }
            initUI();
        } else {
            showError();
        }
    }

    /**
     * The only button finishes the activity, so every error path ends on this screen closing.
     */
    private void showError() {
        showDialog("温馨提示", "网络异常，无法打开书本，建议您在网络良好时下载书本到本地。", "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows only when bookAlertInfo has content, and requires bookAlertInfo to be non-null.
     * setOrientation(true) locks rotation while the dialog is up. Both the button and the dismiss
     * callback release it to unspecified, so the screen can rotate again however the dialog is
     * closed.
     */
    private void showInitDialog(String buttonText) {
        if (!TextUtils.isEmpty(bookAlertInfo.getContent())) {
            setOrientation(true);
            BookDialog.showButtonDialog(this, R.drawable.book_free_dialog_header, bookAlertInfo.getContent(), buttonText, new BookDialog.DialogListener() {
                @Override
                public void onClick(BaseNiceDialog dialog) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    dialog.dismissAllowingStateLoss();
                }
            }, null, null, new BookDialog.DialogListener(){
                @Override
                public void onClick(BaseNiceDialog dialog) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            });
        }
    }

    /**
     * Uses the same orientation lock and release as showInitDialog. The button dismisses the
     * dialog first and then opens btnUrl through WebViewUtil.
     */
    protected void showCouponDialog(String msg, String btnUrl) {
        setOrientation(true);
        BookDialog.showButtonDialog(this, R.drawable.book_free_share_dialog_header, msg, "立即使用", new BookDialog.DialogListener() {
            @Override
            public void onClick(BaseNiceDialog dialog) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                dialog.dismissAllowingStateLoss();
                WebViewUtil.openView(btnUrl);
            }
        }, null, null, new BookDialog.DialogListener(){
            @Override
            public void onClick(BaseNiceDialog dialog) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
    }

    // 用封面主色调设置头部和状态栏颜色
    private void setHeaderBg(Bitmap bitmap) {
        // The cover is kept for the notification and the lock-screen event replies. The palette is
        // generated asynchronously. The header, its text and the status bar are recoloured only
        // when a vibrant swatch exists; otherwise the theme colour set in onCreate remains.
        bitmapCover = bitmap;
        new Palette.Builder(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                Palette.Swatch swatch = palette.getVibrantSwatch();
                if (swatch != null) {
                    mHeader.setBackgroundColor(swatch.getRgb());
                    mHeaderTitle.setTextColor(swatch.getTitleTextColor());
                    mHeaderSubtitle.setTextColor(swatch.getBodyTextColor());
                    // KitKat cannot colour the status bar directly, so a SystemBarTintManager tint
                    // is used there. Lollipop and later set the window's status bar colour
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        SystemBarTintManager tintManager = new SystemBarTintManager(BookActivity.this);
                        tintManager.setStatusBarTintColor(swatch.getRgb());
                        tintManager.setStatusBarTintEnabled(true);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(swatch.getRgb());
                    }
                }
            }
        });
    }


    /**
     * This event is reused for every playUpdate post instead of building one per tick; it is
     * created on the first update.
     */
    private AudioPlayEvent mAudioPlayEvent;
    /**
     * Guards the one-time start of the lock-screen service and the broadcast receiver in
     * onPlayItem.
     */
    private boolean isFirstPlay = true;
    private String mCurrentAudioName;  // 当前播放的音频名
    private AudioPlayReceiver mAudioPlayReceiver;
    /**
     * Mirrored from BookAdapter.setPlaying and sent back in reply to operation 5 events.
     */
    private boolean mIsPlaying;
    /**
     * The last formatted times from playUpdate, kept so operation 5 events can be answered without
     * waiting for the next tick.
     */
    private String mCurrentTime;
    private String mTotalTime;
    private Intent lockScreenService;
    private Bitmap bitmapCover;
    /**
     * Adapter position of the last requested track, header rows included. playPosition steps one
     * row back or forward from this value.
     */
    private int playPosition;
    /**
     * Entry point for every track start: list taps, auto-play, continue mode, row stepping and
     * idle restarts. A call within 300 ms of the last accepted one is dropped; for example, taps
     * at 1000 ms and 1200 ms play only the first. playTime advances only when a call gets through.
     */
    private void onPlayItem(int position) {
        long current = System.currentTimeMillis();
        if (current - playTime < 300) {
            Logger.w(TAG, "click too fast...");
            return;
        }
        playTime = current;
        // position is an adapter position, so header rows count toward it.
        BookItem data = adapter.getData(position);
        // playPosition is recorded before the experience-mode check, so stepping from a locked
        // track continues from that locked row.
        playPosition = position;
        // In experience mode, ids 2 and above open the purchase dialog instead of playing, and the
        // checked row does not move.
        if (isExpMode && data.id >= 2) {
            showExpDialog();
            return;
        }
        playBookItem(data);
        mCurrentAudioName = data.title;
        adapter.checkItem(position);
        // On the first successful play only, this starts LockScreenService and registers a
        // receiver for the play_pause, previous, next and clear broadcasts. onDestroy undoes both.
        if (isFirstPlay) {
            PreferenceUtil.setAudioPlayPage(this, 1000);
            isFirstPlay = false;

            // 启动锁屏服务
            lockScreenService = new Intent(this, LockScreenService.class);
            startService(lockScreenService);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("play_pause");
            intentFilter.addAction("previous");
            intentFilter.addAction("next");
            intentFilter.addAction("clear");
            mAudioPlayReceiver = new AudioPlayReceiver();
            registerReceiver(mAudioPlayReceiver, intentFilter);
        }
    }

    /**
     * Without a titled bookAlertInfo, a plain dialog offers purchase through experienceEnd.
     * Otherwise the charge dialog shows the alert's fields, and a missing left_button passes empty
     * strings. One icon_desc entry is picked at random as the tip image; with 3 entries,
     * Math.random()*3 truncates to 0, 1 or 2.
     */
    private void showExpDialog() {
        if (bookAlertInfo == null || TextUtils.isEmpty(bookAlertInfo.getTitle())) {
            showDialog("提示", "当前为体验模式，购买后可以使用完整版哦~", "前往购买", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    experienceEnd();
                }
            }, "取消", null);
            return;
        }
        List<String> icon_desc = bookAlertInfo.getIcon_desc();
        String tipImageUrl = "";
        if (icon_desc != null && icon_desc.size() > 0) {
            tipImageUrl = icon_desc.get((int) (Math.random() * icon_desc.size()));
        }
        // Rotation is locked while the charge dialog is shown, and the cancel listener releases
        // it.
        setOrientation(true);
        BookDialog.showChargeDialog(BookActivity.this, bookAlertInfo.getTitle(),
                bookAlertInfo.getContent(),
                bookAlertInfo.getOrder_num(),
                bookAlertInfo.getLeft_button() == null ? "" : bookAlertInfo.getLeft_button().left_bt,
                bookAlertInfo.getLeft_button() == null ? "" : bookAlertInfo.getLeft_button().left_bt_text,
                tipImageUrl, new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // The left button opens left_bt_url when the alert has one and otherwise
                        // falls back to experienceEnd; the second button always calls
                        // experienceEnd.
                        if (bookAlertInfo.getLeft_button() != null && !TextUtils.isEmpty(bookAlertInfo.getLeft_button().left_bt_url)) {
                            WebViewUtil.openView(bookAlertInfo.getLeft_button().left_bt_url);
                        } else {
                            experienceEnd();
                        }
                    }
                }, new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        experienceEnd();
                    }
                }, new BookDialog.DialogCancelListener() {
                    @Override
                    public void onCancel() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }, bookAlertInfo.getOrder_title());
    }

    /**
     * Stops playback. When a listing is known, it posts an evaluationend MessageEvent whose JSON
     * payload carries bookid, sdkid and type "tape" for EventBus subscribers.
     */
    private void experienceEnd() {
        getExoUtil().stop();
        if (item != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("command", "evaluationend");
            map.put("bookid", item.bookid);
            map.put("sdkid", item.sdk_id);
            map.put("type", "tape");
            EventBus.getDefault().post(new MessageEvent("", new Gson().toJson(map), "evaluationend"));
        }
    }

    /**
     * Chooses the audio source in this order: the downloaded file, then the cached file for the
     * URL, then the online URL. Selecting the track that is already loaded and READY toggles play
     * and pause instead of reloading it.
     */
    private void playBookItem(BookItem bookItem) {
        if (bookItem == null) {
            Logger.e(TAG, "book item is null, just return");
            return;
        }
        // The controls must be inflated before resetABRepeat runs below, because it touches
        // mABRepeatBtn and mABRangeBar without null checks.
        initAudioLayout();
        // The high-quality URL is used only when the listing's hiq flag is set and the track has
        // an mp3url_hiq; otherwise mp3url is used. The same flag decides which downloaded file is
        // looked up. item must be non-null here.
        boolean isHiq = item.hiq;
        String url = null;
        if (!TextUtils.isEmpty(bookItem.mp3url_hiq) && isHiq) {
            url = bookItem.mp3url_hiq;
        } else {
            url = bookItem.mp3url;
        }
        // Same URL in READY state means the track is already loaded, so only play or pause is
        // toggled.
        if (currentUrl != null && url.equals(currentUrl)
                && playState == Player.STATE_READY) {
            getExoUtil().playPause();
            return;
        }
        // A new source resets the seek bar, the time labels and any AB loop, since AB bounds are
        // in milliseconds of the previous track.
        currentUrl = url;
        resetPlayerUI();
        resetABRepeat();
        File file = BookSdkManager.getInstance().getBookAudioDownloadFile(bookId, bookItem.mp3name, isHiq);
        if (file != null && file.exists()) {
            Logger.d(TAG, "play download file");
            getExoUtil().play(Uri.fromFile(file));
            return;
        }
        file = BookSdkManager.getInstance().getCacheFile(url);
        if (file != null && file.exists()) {
            Logger.d(TAG, "play cached file");
            getExoUtil().play(Uri.fromFile(file));
            return;
        }
        Logger.d(TAG, "play online url");
        getExoUtil().play(Uri.parse(currentUrl));
    }

    /**
     * The last header translation applied, so the header is only moved and faded when the value
     * actually changes.
     */
    private float translationY;
    /**
     * Collapses the header as the list scrolls, using the top of adapter row 0. The header moves
     * by that top minus the header height, clamped so the action bar height stays visible, and the
     * content fades in step. With header 600 and action bar 150: top 600 gives 0 and alpha 1; top
     * 375 gives -225 and alpha 0.5; top 0 or below clamps to -450 and alpha 0.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Once row 0 has scrolled off, no holder is found and the header keeps its last
            // position and alpha.
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                float transY = Math.max(holder.itemView.getTop() - mHeaderHeight, -mHeaderHeight + mActionBarHeight);
                if (translationY != transY) {
                    translationY = transY;
                    mHeader.setTranslationY(transY);
                    float fraction = translationY / (mHeaderHeight - mActionBarHeight);
                    float alphaFrac = 1f + fraction;
                    mHeaderContent.setAlpha(alphaFrac);
                }
            }
        }
    };

    /**
     * Called only after a valid Book arrives. It refreshes the menu so the download item matches
     * the current state, shows the listing's text, then overwrites it with the Book's own names.
     * It also loads the cover, builds the adapter and may auto-play a track.
     */
    private void initUI() {
        invalidateOptionsMenu();
        setTitle(item.bookname);
        mHeaderSubtitle.setText(item.subtitle);
        mHeaderTitle.setText(item.itemname);

        // The cover is looked up in this order: the downloaded book's image, then a cache file
        // derived from the icon URL, then the network.
        String imagePath = item.icon;
        File file = BookSdkManager.getInstance().getBookImageDownloadFile(bookId);
        if (file != null && file.exists()) {
            Logger.i(TAG, "image from zip: " + file);
            GlideUtil.loadBitmap(this, file, R.drawable.book_default_bg, R.drawable.book_default_bg, true, 2, new GlideUtil.Callback2() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    mHeaderImage.setImageBitmap(resource);
                    setHeaderBg(resource);
                }
            });
        } else {
            file = BookSdkManager.getInstance().getCacheFile(imagePath);
            if (file.exists()) {
                Logger.i(TAG, "image from cache: " + file);
                GlideUtil.loadBitmap(this, file, R.drawable.book_default_bg, R.drawable.book_default_bg, true, 2, new GlideUtil.Callback2() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        mHeaderImage.setImageBitmap(bitmap);
                        setHeaderBg(bitmap);
                    }
                });
            } else {
                // A final copy of the cache file lets the network callback save the downloaded
                // bitmap there at quality 85, so the next open loads it from cache.
                final File cacheFile = file;
                Logger.i(TAG, "image from net: " + imagePath);
                GlideUtil.loadBitmap(this, Utils.encodeString(imagePath), R.drawable.book_default_bg, R.drawable.book_default_bg, true, 2, new GlideUtil.Callback2() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        mHeaderImage.setImageBitmap(bitmap);
                        setHeaderBg(bitmap);
                        Logger.d(TAG, "save image");
                        ImageUtil.compressBmpToFile(bitmap, 85, cacheFile);
                    }
                });
            }
        }

        // Flattens the tracks into one adapter list, inserting a header row whenever the unit
        // differs from the previous track's. Tracks get a running id that skips headers, while
        // position counts every row. For example, units A, A, B give rows [hdrA, t0, t1, hdrB,
        // t2], with ids 0, 1 and 2 at positions 1, 2 and 4.
        ArrayList<BookItem> bookitems = new ArrayList<>();
        String unit = null;
        int id = 0;
        int position = 0;
        int selectedPosition = -1;
        for (BookItem item : book.bookaudio.bookitem) {
            // Only adjacent tracks are compared, so a unit that returns later gets a second
            // header. An empty unit makes every following track start a new header, because
            // isEmpty(unit) stays true.
            if (TextUtils.isEmpty(unit) || !unit.equals(item.unit)) {
                unit = item.unit;
                BookItem header = new BookItem();
                header.unit = unit;
                header.isHeader = true;
                bookitems.add(header);
                position++;
            }
            // If several tracks share the requested title, the last match wins.
            if (!TextUtils.isEmpty(mSelectedSection) && mSelectedSection.equals(item.title)) {
                selectedPosition = position;
            }
            // The ids are written into the Book's own items, and experience mode compares them
            // against 2.
            item.id = id;
            bookitems.add(item);
            id++;
            position ++;
        }

        setTitle(book.bookaudio.bookname);
        mHeaderSubtitle.setText(book.bookaudio.subtitle);
        mHeaderTitle.setText(book.bookaudio.itemname);
        mRecyclerView.setVisibility(View.VISIBLE);
        adapter = new BookAdapter(bookitems);
        mRecyclerView.setAdapter(adapter);
        // Auto-plays the requested section, then sets the mode: "连续播放" selects CONTINUE, and any
        // other value, including null, selects REPEAT. setMode runs after onPlayItem because the
        // mode button exists only once playBookItem has inflated the controls; a section locked in
        // experience mode plays nothing (the trial dialog shows instead), so no mode is set.
        if (selectedPosition != -1) {
            onPlayItem(selectedPosition);
            if (mModeBtn != null) {
                setMode("连续播放".equals(mSelectedMode) ? Mode.CONTINUE : Mode.REPEAT);
            }
        }
    }

    /**
     * In milliseconds. This is the minimum width of the AB range and also the minimum time that
     * must remain after the A point.
     */
    static final int MIN_DISTANCE = 2000; // 最小AB区间2s
        /**
         * Each press of the AB button moves the state from IDLE to SET_A to ON and back to IDLE.
         */
        private int ab_mode;
        static final int AB_MODE_IDLE = 0;
        static final int AB_MODE_SET_A = 1;
        static final int AB_MODE_ON = 2;

    /**
     * AB bounds in milliseconds, -1 when unset. They are updated by the range bar's thumb
     * callbacks.
     */
    private int ab_start;
    private int ab_end;
    private RangeSeekBar mABRangeBar;  // AB区间设置
    private TextView mABTimeView;      // AB拖动进度的时间信息
    private ImageButton mABRepeatBtn;  // AB复读按钮
    /**
     * Last position and duration from playUpdate, in milliseconds. A totalTime of 0 means the
     * duration is not known yet.
     */
    private long currentTime;
    private long totalTime;
    /**
     * Inflates the control stub only once; a non-null mAudioLayout marks that this is done.
     */
    private void initAudioLayout() {
        if (mAudioLayout == null) {
            ViewStub vs = (ViewStub) findViewById(R.id.audio_control_container);
            mAudioLayout = vs.inflate();
            mTvCurrentTime = (TextView) mAudioLayout.findViewById(R.id.audio_current);
            mDurationTime = (TextView) mAudioLayout.findViewById(R.id.audio_duration);
            mSeekBar = (SeekBar) mAudioLayout.findViewById(R.id.audio_seekbar);
            mPrevBtn = (ImageButton) mAudioLayout.findViewById(R.id.audio_previous);
            mPlayPauseBtn = (ImageButton) mAudioLayout.findViewById(R.id.audio_playpause);
            mNextBtn = (ImageButton) mAudioLayout.findViewById(R.id.audio_next);
            mModeBtn = (ImageButton) mAudioLayout.findViewById(R.id.audio_mode);
            mABRepeatBtn = (ImageButton) mAudioLayout.findViewById(R.id.audio_ab_mode);
            mABRangeBar = (RangeSeekBar) mAudioLayout.findViewById(R.id.audio_range_bar);
            // The seek bar uses a 0 to 1000 scale, so its progress is a per-mille fraction of the
            // duration.
            mSeekBar.setMax(1000);
            mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            mPrevBtn.setOnClickListener(clickListener);
            mPlayPauseBtn.setOnClickListener(clickListener);
            mNextBtn.setOnClickListener(clickListener);
            mModeBtn.setOnClickListener(clickListener);
            mABRepeatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setABRepeat();
                }
            });
            mABRepeatBtn.setVisibility(View.VISIBLE);
            // Dragging either thumb writes ab_start or ab_end directly. The time label is shown
            // only while the drag lasts.
            mABRangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
                @Override
                public void onStartTrack() {
                    mABTimeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStopTrack() {
                    mABTimeView.setVisibility(View.GONE);
                }

                @Override
                public void onMinValueChanged(int minValue) {
                    ab_start = minValue;
                    mABTimeView.setText(Utils.makeTimeString(ab_start));
                }

                @Override
                public void onMaxValueChanged(int maxValue) {
                    ab_end = maxValue;
                    mABTimeView.setText(Utils.makeTimeString(ab_end));
                }
            });
        }
    }

    /**
     * Used by the play/pause button and operation 4 events. READY toggles, ENDED replays, and IDLE
     * reloads the checked row; other states do nothing. In IDLE before any row was ever checked,
     * nothing happens either.
     */
    private void play() {
        if (playState == Player.STATE_READY) {
            getExoUtil().playPause();
        } else if (playState == Player.STATE_ENDED) {
            getExoUtil().repeatPlay();
        } else if (playState == Player.STATE_IDLE) {
            int position = adapter.getCurrentCheckPosition();
            if (position != -1)
                onPlayItem(position);
        }
    }

    /**
     * While the user drags, the thumb position is shown as a time. The seek itself happens only on
     * release.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        private static final long TIME_UPDATE_THRESHOLD = 500;  // 拖动up事件阈值(ms)

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress changes set by playUpdate arrive while isTracking is false, so only user
            // drags update the label.
            if (!isTracking || getExoUtil().getPlayer() == null)
                return;

            // Progress is per-mille of the duration; for example, 180000 ms at progress 250 gives
            // 45000 ms.
            long newPosition = (getExoUtil().getPlayer().getDuration() * progress) / 1000L;
            mABTimeView.setVisibility(View.VISIBLE);
            mABTimeView.setText(Utils.makeTimeString((int) newPosition));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTracking = false;
            mABTimeView.setVisibility(View.GONE);
            long now = SystemClock.elapsedRealtime();
            // A release within 500 ms of the last accepted one is ignored.
            if (now - mLastSeekEventTime > TIME_UPDATE_THRESHOLD) {
                mLastSeekEventTime = now;
                long newPosition = (getExoUtil().getPlayer().getDuration() * seekBar.getProgress()) / 1000L;
                // If the player has gone idle, the checked track is reloaded first so the seek and
                // play-when-ready apply to a loaded source.
                if (playState == Player.STATE_IDLE) {
                    int position = adapter.getCurrentCheckPosition();
                    if (position != -1)
                        onPlayItem(position);
                }
                getExoUtil().seekTo(newPosition);
                getExoUtil().setPlayWhenReady(true);
            }
        }
    };

    /**
     * elapsedRealtime of the last accepted seek release; isTracking is true only during a drag.
     */
    private long mLastSeekEventTime;
    private boolean isTracking;

    /**
     * The first press (IDLE) needs active playback, a known duration and at least 2 s left; it
     * shows the range bar over 0 to totalTime with A at the current position. The second press
     * (SET_A) puts B at the current position, or at A plus 2 s if that is closer. For example,
     * with ab_start 10000 and a press at 11000, B becomes 12000. The third press clears the loop.
     */
    private void setABRepeat() {
        if (getExoUtil().getPlayer() == null)
            return;
        if (ab_mode == AB_MODE_IDLE) {
            if (!getExoUtil().getPlayer().getPlayWhenReady() || totalTime == 0) {
                toast("请先开始播放");
                return;
            }
            // For example, a duration of 60000 with the position at 59000 leaves 1000, which is
            // under 2000, so A is refused.
            if (totalTime - currentTime < MIN_DISTANCE) {
                toast("所选复读起点过于靠后");
                return;
            }
            ab_mode = AB_MODE_SET_A;
            mABRepeatBtn.setImageResource(R.drawable.ic_ab_a);
            mABRangeBar.setVisibility(View.VISIBLE);
            mABRangeBar.setValue(0, (int) totalTime);
            mABRangeBar.setMinDistance(MIN_DISTANCE);
            mABRangeBar.setNormalizedMinValue((int) currentTime);
        } else if (ab_mode == AB_MODE_SET_A) {
            if (!getExoUtil().getPlayer().getPlayWhenReady() || totalTime == 0) {
                toast("请先开始播放");
                return;
            }
            ab_mode = AB_MODE_ON;
            mABRepeatBtn.setImageResource(R.drawable.ic_ab_ab);
            mABRangeBar.setNormalizedMaxValue(currentTime < ab_start + MIN_DISTANCE ? ab_start + MIN_DISTANCE : (int) currentTime);
        } else {
            resetABRepeat();
        }
    }

    /**
     * Sets the thumbs and both bounds to -1, which playUpdate and playStateChange treat as no
     * loop. Requires the controls to be inflated.
     */
    private void resetABRepeat() {
        ab_mode = AB_MODE_IDLE;
        mABRepeatBtn.setImageResource(R.drawable.ic_ab);
        mABRangeBar.setVisibility(View.GONE);
        mABRangeBar.setNormalizedMinValue(-1);
        mABRangeBar.setNormalizedMaxValue(-1);
        ab_start = -1;
        ab_end = -1;
    }

    /**
     * The last playback state reported to playStateChange. It gates play, seeking and the previous
     * and next buttons.
     */
    private int playState;
    /**
     * Wall-clock time in ms of the last accepted onPlayItem call, used for its 300 ms debounce.
     */
    private long playTime;
    @Override
    public void playStateChange(boolean playWhenReady, int playbackState) {
        super.playStateChange(playWhenReady, playbackState);
        playState = playbackState;
        if (playbackState == Player.STATE_ENDED) {
            // Returning after the seek keeps the ended state from switching the UI to paused in
            // the middle of the loop.
            if (ab_mode == AB_MODE_ON && ab_start != -1 && ab_end != -1) {
                getExoUtil().seekTo(ab_start);
                return;
            }
            if (mode == Mode.CONTINUE && playWhenReady) {
                Logger.i(TAG, "continue play");
                int position = adapter.getNextBookItemPosition();
                if (position != -1) {
                    onPlayItem(position);
                }
            }
        }
        if (playbackState == Player.STATE_READY && playWhenReady) {
            if (adapter != null)
                adapter.setPlaying(true);
            // Notification and EventBus updates depend on mPlayPauseBtn, so they start only once
            // the controls exist.
            if (mPlayPauseBtn != null) {
                mPlayPauseBtn.setImageResource(R.drawable.ic_player_pause);
                EventBus.getDefault().post(new AudioPlayEvent(3, 1000));
                AudioPlayUtils.initNotificationAudioPlay(BookActivity.this, true, true, true, bitmapCover, mCurrentAudioName);
            }
        } else {
            if (adapter != null)
                adapter.setPlaying(false);
            if (mPlayPauseBtn != null) {
                mPlayPauseBtn.setImageResource(R.drawable.ic_player_play);
                EventBus.getDefault().post(new AudioPlayEvent(2, 1000));
                AudioPlayUtils.initNotificationAudioPlay(BookActivity.this, false, true, true, bitmapCover, mCurrentAudioName);
            }
        }
    }

    /**
     * Periodic progress with time, buffered position and duration in ms. Both bars use the 0 to
     * 1000 scale; for example, time 45000 of 180000 gives 250. A duration of 0 or less gives 0,
     * which avoids dividing by zero.
     */
    @Override
    public void playUpdate(long time, long buffer, long max) {
        
        int progress, sprogress;
        // Multiplying before dividing, in long, keeps precision and avoids int overflow on long
        // tracks.
        progress = (max <= 0) ? 0 : (int)((time * 1000L) / max);
        sprogress = (max > 0) ? (int)((buffer * 1000L) / max) : 0;
        // The thumb is left alone during a drag so it does not jump away from the user's finger.
        if (mSeekBar != null && !isTracking) {
            mSeekBar.setProgress(progress);
        }
        if (mSeekBar != null) {
            mSeekBar.setSecondaryProgress(sprogress);
        }
        currentTime = time;
        totalTime = max;
        // Enforces the AB loop: any position before A, or at or after B, seeks back to A.
        if (ab_mode == AB_MODE_ON) {
            if (ab_start != -1 && ab_end != -1) {
                if (time < ab_start) {
                    getExoUtil().seekTo(ab_start);
                } else if (time >= ab_end) {
                    getExoUtil().seekTo(ab_start);
                }
            }
        }

        // The reused event carries the formatted times, the progress and the track name to
        // EventBus subscribers on every tick.
        if (mAudioPlayEvent == null) {
            mAudioPlayEvent = new AudioPlayEvent(10, 1000);
        }
        mAudioPlayEvent.currentTime = Utils.makeTimeString((int)time);
        mCurrentTime = mAudioPlayEvent.currentTime;
        mAudioPlayEvent.totalTime = Utils.makeTimeString((int)max);
        mTotalTime = mAudioPlayEvent.totalTime;
        if (mTvCurrentTime != null) {
            mTvCurrentTime.setText(mAudioPlayEvent.currentTime);
        }
        if (mDurationTime != null) {
            mDurationTime.setText(mAudioPlayEvent.totalTime);
        }

        mAudioPlayEvent.progress = progress;
        mAudioPlayEvent.audioName = mCurrentAudioName;
        EventBus.getDefault().post(mAudioPlayEvent);
    }

    // 重置播放器相关UI
    private void resetPlayerUI() {
        // Runs before a new source loads. The "-:-" placeholders stay until the first playUpdate
        // fills in real times.
        if (mSeekBar != null) {
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
        }
        if (mTvCurrentTime != null) {
            mTvCurrentTime.setText("-:-");
        }
        if (mDurationTime != null) {
            mDurationTime.setText("-:-");
        }
        if (mABRepeatBtn != null) {
            mABRepeatBtn.setEnabled(true);
        }
    }

    /**
     * A successful "tape" purchase for this book ends experience mode. Rows are rebound so greyed
     * titles return to normal colour and become playable, and the flag is hidden. Other types or
     * other books are ignored.
     */
    @Override
    protected void paySuccess(Intent data) {
        String bookId = data.getStringExtra("bookid");
        String type = data.getStringExtra("type");
        if ("tape".equals(type) && bookId.equals(this.bookId)) {
            isExpMode = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            expModeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * mHeader is moved by scrollListener and recoloured by setHeaderBg, while mHeaderContent fades
     * as the header collapses.
     */
    private View mHeader;
    private View mHeaderContent;
    private ImageView mHeaderImage;
    private TextView mHeaderTitle;
    private TextView mHeaderSubtitle;

    private Toolbar mToolbar;
    /**
     * Pixel heights fixed in onCreate.
     */
    private int mHeaderHeight;
    private int mActionBarHeight;

    /**
     * URL of the last loaded track. It is used to detect a repeat selection and is sent with
     * feedback; it is null until the first play.
     */
    private String currentUrl;

    /**
     * Also runs after invalidateOptionsMenu in initUI. Item 99 is the download action and is
     * visible only while the book is not downloaded; item 100 is share, ordered after it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isDownloaded = BookSdkManager.getInstance().isDownloaded(bookId);
        menu.add(0, 99, 1, "下载")
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setVisible(!isDownloaded);
        menu.add(0, 100, 100, "分享")
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item 99 starts the network-checked download, and the home button closes the activity.
        // Unhandled ids go to the parent.
        if (item.getItemId() == 99) {
            downloadBook();
            return true;
        } else if (item.getItemId() == 100) {
            WXShare wxshare = null;
            if (book != null)
                wxshare = book.wxshare;
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offline shows a toast, Wi-Fi downloads at once, and any other connection first asks to
     * confirm mobile-data use.
     */
    private void downloadBook() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            toast("无法下载，请检查网络连接");
        } else if (NetworkUtil.isWiFi(this)) {
            download(true);
        } else {
            showDialog("提示", "当前为移动网络，下载将消耗流量，是否要继续下载？", "下载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    download(true);
                }
            }, "取消", null);
        }
    }

    /**
     * For a user's request (userRequest) the book's state is checked first: states 2 or 3 report it
     * as downloaded, and 1 or 5 as already queued. With false, as from the update dialog, these
     * checks are skipped. Any existing copy is deleted before the new download starts, and the
     * listing's status is then set to 2.
     */
    private void download(boolean userRequest) {
        int state = BookSdkManager.getInstance().getBookState(bookId);
        if (userRequest && (state == BookSdkManager.STATE_DOWNLOADED || state == 3)) {
            toast("这本书已下载");
            return;
        } else if (userRequest && state == BookSdkManager.STATE_DOWNLOADING) {
            toast("这本书已在下载队列");
            return;
        } else if (userRequest && state == BookSdkManager.STATE_WAITING) {
            toast("这本书已在下载队列");
            return;
        }
        Logger.i("start download: " + bookId);
        BookSdkManager.getInstance().deleteBook(bookId);
        BookSdkManager.getInstance().startDownload(BookActivity.this, bookId, item.downloadurl, item.bookname);
        toast(item.bookname + "开始下载");
        BookSdkManager.getInstance().updateBookStatus(BookActivity.this, item, 2);
    }

    /**
     * Requires login and a network connection. The error-type list is fetched once and kept in
     * feedbackData, so later taps skip the request. The fetch runs on the IO scheduler and
     * delivers on the main thread; a null list or null data asks the user to retry.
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
        ApiHandler.getBaseApi().getFeedbackList("booktape")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FeedbackList>() {
                    @Override
                    public void onNext(FeedbackList feedbackList) {
                        hideProgress();
                        if (feedbackList == null || feedbackList.data == null) {
                            toast("请重试");
                        } else {
                            feedbackData = feedbackList.data;
                            showFeedback();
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

    /**
     * Null until the first successful fetch.
     */
    private List<FeedbackList.DataBean> feedbackData;
    /**
     * Options are built from each entry's error_type in the same order, so the chosen index maps
     * straight back into feedbackData. A negative index means nothing was selected.
     */
    private void showFeedback() {
        List<String> itemList = new ArrayList<>();
        for (FeedbackList.DataBean bean : feedbackData) {
            itemList.add(bean.error_type);
        }
        DialogUtil.showOptionDialog2(this, "选择错误类型", itemList,"取消", null, "提交"
                , new DialogUtil.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position) {
                        if (position < 0) {
                            toast("请选择错误类型");
                            return;
                        }
                        postFeedback(position);
                    }
                });
    }

    /**
     * Sends the chosen error with the book id, the current track URL (null if nothing has played)
     * and whether the book is downloaded. The server's description is shown as the toast.
     */
    private void postFeedback(int position) {
        FeedbackList.DataBean bean = feedbackData.get(position);
        boolean isDownloaded = BookSdkManager.getInstance().isDownloaded(bookId);
        Map<String, String> map = new HashMap<>();
        map.put("report_src", "磁带");
        map.put("cid", bookId);
        map.put("audio_url", currentUrl);
        map.put("downloaded", isDownloaded ? "1" : "0");
        map.put("error_code", bean.error_code);
        map.put("error_type", bean.error_type);
        ApiHandler.getBaseApi().postFeedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FeedbackResult>() {
                    @Override
                    public void onNext(FeedbackResult feedbackResult) {
                        if (feedbackResult == null) {
                            toast("提交失败");
                        } else {
                            toast(feedbackResult.description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cycles NORMAL to REPEAT to CONTINUE and back to NORMAL.
     */
    private void changeMode() {
        if (mode == Mode.NORMAL) {
            setMode(Mode.REPEAT);
        } else if (mode == Mode.REPEAT) {
            setMode(Mode.CONTINUE);
        } else {
            setMode(Mode.NORMAL);
        }
    }

    /**
     * REPEAT sets the player to repeat the track itself. CONTINUE and NORMAL turn repeat off, and
     * CONTINUE's advance to the next track happens in playStateChange. Requires the controls to be
     * inflated and a player to exist.
     */
    private void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.REPEAT) {
            toast("复读模式");
            mModeBtn.setImageResource(R.drawable.ic_mode_repeat);
            getExoUtil().getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        }else if (mode == Mode.CONTINUE) {
            toast("连读模式");
            mModeBtn.setImageResource(R.drawable.ic_mode_continue);
            getExoUtil().getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
        }else {
            toast("正常模式");
            mModeBtn.setImageResource(R.drawable.ic_mode_normal);
            getExoUtil().getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }

    private Book book;
    private BookAlertInfo bookAlertInfo;
    private Mode mode = Mode.NORMAL;

    public static final String CLOCK = "clock";

    /**
     * Handled on the main thread. Operation 4 runs play(); 0 and 1 step one row back or forward
     * from playPosition. 5 replies with the current times, cover and name in one event and the
     * playing flag in another. 11 clears the notification, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioPlayEvent(AudioPlayEvent audioPlayEvent) {
        switch (audioPlayEvent.getOperation()) {
            case 4:
                play();
                break;
            case 0:
                playPosition(playPosition - 1);
                break;
            case 1:
                playPosition(playPosition + 1);
                break;
            case 5:
                AudioPlayEvent data = new AudioPlayEvent(10, 1000);
                data.currentTime = mCurrentTime;
                data.totalTime = mTotalTime;
                data.bitmapCover = bitmapCover;
                data.audioName = mCurrentAudioName;
                EventBus.getDefault().post(data);
                AudioPlayEvent dataStatus = new AudioPlayEvent(12, 1000);
                dataStatus.isPlaying = mIsPlaying;
                EventBus.getDefault().post(dataStatus);
                break;
            case 11:
                AudioPlayUtils.clearNotification(this);
                break;
        }
    }

    /**
     * Out-of-range positions, or no adapter yet, return silently. Header rows are skipped by
     * recursing in the direction of travel relative to playPosition. With rows [hdrA, t0, t1,
     * hdrB, t2] and playPosition 2, next hits header 3 and moves on to play t2 at 4. Previous from
     * 1 hits header 0, then -1, and stops.
     */
    private void playPosition(int position) {
        if (position < 0 || adapter == null || position > adapter.getItemCount() - 1) {
            return;
        }
        BookItem bookItem = adapter.getData(position);
        if (bookItem.isHeader) {
            if (playPosition > position) {
                playPosition(position - 1);
            } else {
                playPosition(position + 1);
            }
        } else {
            onPlayItem(position);
        }
    }

    /**
     * View holder for a unit header row, showing only the unit name.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {

        public TextView mSectionView;

        public UnitViewHolder(View itemView) {
            super(itemView);
            this.mSectionView = (TextView) itemView.findViewById(R.id.section_name);
        }
    }

    /**
     * position is refreshed on every bind, so the click listener, created once per holder, always
     * plays the row currently shown.
     */
    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleView;
        public TextView mPageView;
        public ImageView mPlayMark;
        public ImageView mPlayAnimate;
        int position;

        public AudioViewHolder(View itemView, final BookActivity activity) {
            super(itemView);
            mTitleView = (TextView) itemView.findViewById(R.id.audio_name);
            mPageView = (TextView) itemView.findViewById(R.id.audio_page);
            mPlayMark = (ImageView) itemView.findViewById(R.id.audio_play_mark);
            mPlayAnimate = (ImageView) itemView.findViewById(R.id.audio_play_animate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onPlayItem(position);
                }
            });
        }
    }

    /**
     * Holds the flattened header and track rows: view type 1 is a header and 2 a track. It tracks
     * the checked row, -1 when none, and the playing flag that drives that row's animation.
     */
    private class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<BookItem> bookitems;
        private int mCurrentCheckPosition = -1;

        public BookAdapter(ArrayList<BookItem> items) {
            bookitems = items;
        }

        private boolean isPlaying;
        /**
         * Also copies the flag into mIsPlaying for event replies, and rebinds the checked row so
         * its animation starts or stops.
         */
        public void setPlaying(boolean playing) {
            isPlaying = playing;
            mIsPlaying = playing;
            notifyItemChanged(getCurrentCheckPosition());
        }

        public int getCurrentCheckPosition() {
            return mCurrentCheckPosition;
        }

        /**
         * Returns null only when there is no list; an out-of-range position throws from
         * ArrayList.get.
         */
        public BookItem getData(int position) {
            return bookitems == null ? null : bookitems.get(position);
        }

        // 获取下一个书本位置
        public int getNextBookItemPosition() {
            // Returns -1 when nothing is checked or the last row is checked. Skipping one header
            // is enough, because a header is only ever added right before a track. For example,
            // with rows [hdr, t0, t1, hdr, t2] and row 2 checked, this returns 4.
            if (mCurrentCheckPosition <= -1 || mCurrentCheckPosition >= getItemCount() - 1) {
                return -1;
            }
            int nextPosition = mCurrentCheckPosition + 1;
            BookItem next = getData(nextPosition);
            if (next.isHeader) {
                nextPosition += 1;
            }
            return nextPosition;
        }

        /**
         * The checked flag is stored on the BookItem itself. It is moved from the old row to the
         * new one and both rows are rebound.
         */
        public void checkItem(int position) {
            if (mCurrentCheckPosition != -1) {
                getData(mCurrentCheckPosition).isChecked = false;
                notifyItemChanged(mCurrentCheckPosition);
            }
            getData(position).isChecked = true;
            notifyItemChanged(position);
            mCurrentCheckPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bookitem_header, parent, false);
                return new UnitViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bookitem_item, parent, false);
                return new AudioViewHolder(v, BookActivity.this);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookItem item = getData(position);
            if (item.isHeader) {
                UnitViewHolder viewHolder = (UnitViewHolder) holder;
                viewHolder.mSectionView.setText(item.unit);
            } else {
                AudioViewHolder viewHolder = (AudioViewHolder) holder;
                viewHolder.mTitleView.setText(item.title);
                // In experience mode, tracks with id 2 or higher get grey text to mark them as
                // locked; all others use the dark colour.
                int color = isExpMode && item.id >= 2 ?
                        0xFFAAAAAA : 0xFF333333;
                viewHolder.mTitleView.setTextColor(color);
                viewHolder.mPageView.setText("第" + item.page + "页");
                viewHolder.position = position;
                // The checked row shows the play mark and hides its page number, and the animation
                // runs only while playing. Unchecked rows stop the animation explicitly because
                // holders are recycled between rows.
                if (item.isChecked) {
                    viewHolder.mPlayMark.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable)viewHolder.mPlayAnimate.getDrawable();
                    if (isPlaying) {
                        viewHolder.mPlayAnimate.setVisibility(View.VISIBLE);
                        animationDrawable.start();
                    } else {
                        viewHolder.mPlayAnimate.setVisibility(View.INVISIBLE);
                        animationDrawable.stop();
                    }
                    viewHolder.mPageView.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mPlayMark.setVisibility(View.INVISIBLE);
                    viewHolder.mPlayAnimate.setVisibility(View.INVISIBLE);
                    viewHolder.mPageView.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable)viewHolder.mPlayAnimate.getDrawable();
                    animationDrawable.stop();
                }
            }
        }

        @Override
        public int getItemCount() {
            return bookitems == null ? 0 : bookitems.size();
        }

        @Override
        public int getItemViewType(int position) {
            BookItem item = getData(position);
            return item.isHeader ? 1 : 2;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Previous works in READY or ENDED, and next only in READY. They call the inherited
            // backward and fastForward, and the mode button cycles the play mode.
            if (v.getId() == R.id.audio_previous) {
                if (playState == Player.STATE_READY || playState == Player.STATE_ENDED)
                    backward();
            } else if (v.getId() == R.id.audio_playpause) {
                play();
            } else if (v.getId() == R.id.audio_next) {
                if (playState == Player.STATE_READY)
                    fastForward();
            } else if (v.getId() == R.id.audio_mode) {
                changeMode();
            }
        }
    };

    /**
     * NORMAL stops after a track, REPEAT loops through the player's repeat mode, and CONTINUE
     * advances to the next track from playStateChange.
     */
    private enum Mode {
        NORMAL, REPEAT, CONTINUE
    }
}
