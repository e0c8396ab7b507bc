package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalrorix.commonlib.event.MessageEvent;
import com.jalrorix.util.PreferenceUtil;
import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.activity.WebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import jalrorix.booksdk.event.SdkEvent;
import jalrorix.booksdk.view.ClickReadView2;
import jalrorix.booksdk.view.FlipLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import stubserver.BackEnd;

/** The click-to-read screen as the front end opens it, reading book 10001 from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ClickReadActivity2Test {
    private ActivityController<ClickReadActivity2> controller;
    private ClickReadActivity2 screen;
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onSdkEvent(SdkEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    private static String url(String path) throws Exception {
        return BackEnd.start().base + "/files/book/10001/" + path;
    }

    private static String cached(String path) throws Exception {
        return BookSdkManager.getInstance().getCacheFile(url(path)).getPath();
    }

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        for (int lesson = 1; lesson <= 4; lesson++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached("audio/lesson" + lesson + ".wav")),
                    new ShadowMediaPlayer.MediaInfo(lesson == 4 ? 1000 : 2000, 0));
        }
        // the one sound the screen opens by file descriptor: its welcome in the assets
        DataSource.setFileDescriptorTransform((fd, offset) -> "welcome.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("welcome.mp3"), new ShadowMediaPlayer.MediaInfo(360, 0));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        if (!screen.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // the screen's loads end with it, and what they posted is heard before the next test
        assertTrue(screen.singleThreadExecutor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
    }

    /** Opens the book as the front end does, at the page given as the last read place. */
    private void open(boolean trial, int page) {
        open("10001", trial, page);
    }

    private void open(String bookId, boolean trial, int page) {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        BookSdkManager.getInstance().openClick(front, bookId, trial, false, true, true, trial, page);
        controller = Robolectric.buildActivity(ClickReadActivity2.class, shadowOf(front).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    /** Runs the screen's clock on while its loads run on their threads, until the condition holds. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        }));
    }

    private ClickReadAdapter2.VH spread() {
        return (ClickReadAdapter2.VH) screen.getCurrentViewHolder();
    }

    /** The spread is turned to and its left page shown, loaded with what its regions need. */
    private boolean shown(int index) {
        ClickReadAdapter2.VH vh = screen.mAdapter == null ? null : spread();
        return vh != null && ((FlipLayoutManager) screen.mPager.getLayoutManager()).getPosition() == index
                && vh.getAdapterPosition() == index && vh.leftView.mContentView.getBitmap() != null
                && vh.leftView.bg.getVisibility() == View.GONE;
    }

    /** The translation of the region being read, null when none shows. */
    private String translation() {
        return screen.translateView.getVisibility() == View.VISIBLE ? screen.translateView.getText().toString() : null;
    }

    private SimpleExoPlayer player() {
        return screen.getExoUtil().getPlayer();
    }

    private String playing() {
        return screen.getExoUtil().getUris()[0].getPath();
    }

    private void tap(ClickReadAdapter2.PageView half, int region) {
        ClickReadView2 view = half.mContentView;
        RectF r = view.getTrackRect(half.bookPage.track_info.get(region));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    private void press(int key) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** Waits for the translations of the next count regions read, in their order. */
    private List<String> heard(int count) throws Exception {
        List<String> heard = new ArrayList<>();
        waitFor(() -> {
            String text = translation();
            if (text != null && (heard.isEmpty() || !text.equals(heard.get(heard.size() - 1)))) {
                heard.add(text);
            }
            return heard.size() == count;
        });
        return heard;
    }

    @Test
    public void opensAtTheLastReadPlaceContinueReadsTheOddLastSpreadTurnsAPageAndKeepsThePlace() throws Exception {
        open(false, 3);
        // the book loaded, the screen greets with its welcome sound
        waitFor(() -> screen.mAdapter != null);
        assertEquals("file:///android_asset/welcome.mp3", screen.getExoUtil().getUris()[0].toString());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        waitFor(() -> shown(3));
        ClickReadAdapter2.VH vh = spread();
        assertEquals("page_7.png", vh.leftView.bookPage.page_name);
        // the spread paints its spine's shadows itself: the list asks a view group that will not draw for its children only
        assertFalse(vh.itemView.willNotDraw());
        assertEquals("no right page, no right half", View.INVISIBLE, vh.rightView.view.getVisibility());

        // the screen starts reading on by itself: the spread's regions one after the other, then ends
        assertEquals(Arrays.asList("明天见。", "谢谢！"), heard(2));
        assertEquals(cached("audio/lesson4.wav"), playing());
        waitFor(() -> "连读结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.menuLayout.getVisibility());

        // the left key turns a page back
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        waitFor(() -> shown(2));
        assertEquals("page_6.png", spread().rightView.bookPage.page_name);
        assertEquals(View.VISIBLE, spread().rightView.view.getVisibility());
        // a region tapped there is paused when the screen is left
        tap(spread().leftView, 0);
        waitFor(() -> screen.isBookPlaying);
        controller.pause();
        assertFalse(player().getPlayWhenReady());

        // leaving keeps the reading place and tells the front end how long the book was read
        controller.stop().destroy();
        assertEquals(2, PreferenceUtil.getLastRead(screen, "10001"));
        SdkEvent closed = (SdkEvent) events.get(events.size() - 1);
        assertEquals(SdkEvent.EVENT_CLOSE, closed.eventType);
        assertEquals("10001", closed.bookId);
    }

    @Test
    public void aTappedRegionPlaysItsSliceAndRepeatReadLoopsTheChosenRange() throws Exception {
        open(false, 0);
        assertEquals(Arrays.asList("你好！"), heard(1));
        screen.stopBtn.performClick();

        tap(spread().leftView, 1);
        waitFor(() -> "早上好。".equals(translation()));
        assertEquals(cached("audio/lesson1.wav"), playing());
        long from = player().getCurrentPosition();
        assertTrue("from " + from, from >= 500 && from <= 600);
        // its slice (0.5 to 1 s, and 0.1 s more) and no further
        waitFor(() -> !player().getPlayWhenReady());
        long to = player().getCurrentPosition();
        assertTrue("to " + to, to >= 1100 && to < 1200);
        assertEquals(null, translation());

        // repeat: the end region tapped first, then the start; the range plays round and round
        screen.findViewById(R.id.repeat_read).performClick();
        assertEquals("第1步：请点击选择复读起始区域", screen.infoView.getText().toString());
        tap(spread().rightView, 0);
        tap(spread().leftView, 0);
        assertEquals(Arrays.asList("你好！", "早上好。", "你叫什么名字？", "你好！", "早上好。"), heard(5));
        // a region outside the range ends it
        tap(spread().rightView, 1);
        assertEquals("您点击了其他区域，复读已中止", ShadowToast.getTextOfLatestToast());
        assertEquals(null, translation());
    }

    @Test
    public void theCatalogueAndTheThumbnailsJumpToTheirPage() throws Exception {
        open(false, 0);
        heard(1);
        screen.catalog.performClick();
        waitFor(() -> screen.mCatalogList.findViewHolderForAdapterPosition(4) != null);
        CatalogAdapter.AudioViewHolder lesson3 = (CatalogAdapter.AudioViewHolder) screen.mCatalogList.findViewHolderForAdapterPosition(4);
        assertEquals("Lesson 3", lesson3.mTitleView.getText().toString());
        lesson3.itemView.performClick();
        waitFor(() -> shown(2));
        assertEquals("page_5.png", spread().leftView.bookPage.page_name);
        assertEquals(null, translation());
        // the spread's view bound to spread 0 and at once to spread 3, still loading: spread 0's picture comes too late to show
        ClickReadAdapter2.VH vh = spread();
        screen.mAdapter.bindViewHolder(vh, 0);
        screen.mAdapter.bindViewHolder(vh, 3);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, vh.leftView.mContentView.getBitmap());
        screen.mAdapter.bindViewHolder(vh, 2);
        waitFor(() -> shown(2));

        screen.thumbnailListView.scrollToPosition(6);
        waitFor(() -> screen.thumbnailListView.findViewHolderForAdapterPosition(6) != null);
        screen.thumbnailListView.findViewHolderForAdapterPosition(6).itemView.performClick();
        waitFor(() -> shown(3));
    }

    @Test
    public void theTrialReadsOnToItsLastSpreadThenStopsWithItsDialog() throws Exception {
        open(true, 3);
        // a trial opens at the book's start, and reads on over the pages it may show
        waitFor(() -> shown(0));
        assertEquals(View.VISIBLE, screen.buy.getVisibility());
        assertEquals("你好！", heard(1).get(0));
        waitFor(() -> shown(1));
        waitFor(() -> shown(2));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前为体验模式，购买后可以使用完整版哦~", shadowOf(dialog).getMessage().toString());
        assertTrue(shown(2));
        assertEquals(View.VISIBLE, screen.menuLayout.getVisibility());

        // buying is the front end's: its page hears the trial ended, as a broadcast
        AppRun.network(ConnectivityManager.TYPE_ETHERNET);
        ActivityController<WebActivity> front = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("LOADURL", BackEnd.start().base + "/")).setup();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageEvent end = (MessageEvent) events.get(events.size() - 1);
        assertEquals("evaluationend", end.command);
        assertTrue(end.message, end.message.contains("\"bookid\":\"10001\""));
        WebView page = front.get().findViewById(com.renvezo.namitveasy.android.R.id.web_view);
        assertEquals("javascript:publicBroadcastReceive(" + end.message + ")", shadowOf(page).getLastLoadedUrl());
        front.pause().stop().destroy();

        // a finger turning the page on past the lock: the page falls back, and the dialog again
        float x = screen.mPager.getWidth() * 0.9f;
        float y = screen.mPager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        screen.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            screen.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x - x * 0.08f * i, y, 0));
        }
        screen.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x * 0.2f, y, 0));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals("当前为体验模式，购买后可以使用完整版哦~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(shown(2));
    }

    @Test
    public void aLargeGifRegionOpensTheGifScreenFromItsPlace() throws Exception {
        open(false, 1);
        heard(1);
        screen.stopBtn.performClick();
        waitFor(() -> shown(1));
        ClickReadAdapter2.PageView page3 = spread().leftView;
        tap(page3, 1);
        Intent gif = AppRun.nextStarted(screen);
        assertEquals(GifActivity.class.getName(), gif.getComponent().getClassName());
        assertEquals(url("gif/wave.gif"), gif.getStringExtra("gif_url"));
        assertEquals(1.5f, gif.getFloatExtra("gif_ratio", 0), 0);
        RectF region = page3.mContentView.getTrackRect(page3.bookPage.track_info.get(1));
        Rect from = gif.getSourceBounds();
        assertEquals(Math.round(region.width()), from.width(), 1);
        assertEquals(Math.round(region.height()), from.height(), 1);
        // the GIF came with the page, so the GIF screen shows it
        controller.pause();
        ActivityController<GifActivity> gifScreen = Robolectric.buildActivity(GifActivity.class, gif).setup();
        assertFalse(gifScreen.get().isFinishing());
        // closed, it gives the book back (the page bound again opens it no more); a new tap opens it again
        gifScreen.pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        tap(page3, 1);
        assertEquals(GifActivity.class.getName(), AppRun.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aVideoRegionPlaysItsVideoOverItsPlaceUntilItEnds() throws Exception {
        open(false, 3);
        heard(1);
        screen.stopBtn.performClick();
        waitFor(() -> shown(3));
        ClickReadAdapter2.PageView page7 = spread().leftView;
        tap(page7, 2);
        waitFor(() -> page7.video != null);
        VideoView video = page7.video;
        assertEquals(Uri.fromFile(new java.io.File(cached("video/song.wav"))).toString(), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        RectF region = page7.mContentView.getTrackRect(page7.bookPage.track_info.get(2));
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) video.getLayoutParams();
        assertEquals(Arrays.asList(Math.round(region.left), Math.round(region.top), Math.round(region.width()), Math.round(region.width() / 1.78f)),
                Arrays.asList(place.leftMargin, place.topMargin, place.width, place.height));
        // back on the screen, the page bound again, the video plays on
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page7.video == video && shadowOf(video).getCurrentVideoState() == ShadowVideoView.START);
        // covered, its surface went and the view let the player go; with the surface back it is prepared anew and plays on
        video.stopPlayback();
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // at its end it is taken away, and back on the screen it doesn't start again
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(null, video.getParent());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, page7.video);
        // tapped again it plays; another region tapped takes it away
        tap(page7, 2);
        waitFor(() -> page7.video != null);
        VideoView again = page7.video;
        tap(page7, 0);
        waitFor(() -> "明天见。".equals(translation()));
        assertTrue(again.getParent() == null && page7.video == null);
        // so does a page turn
        tap(page7, 2);
        waitFor(() -> page7.video != null);
        VideoView turned = page7.video;
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        waitFor(() -> shown(2));
        assertEquals(null, turned.getParent());
    }

    @Test
    public void aDownloadedFreeBookTheServerNoLongerListsOpens() throws Exception {
        File json = BookSdkManager.getInstance().getBookJsonDownloadFile("10009");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), BackEnd.start().json("book/10001/book.json").toString().getBytes(StandardCharsets.UTF_8));
        open("10009", false, 0);
        assertEquals("你好！", heard(1).get(0));
    }
}
