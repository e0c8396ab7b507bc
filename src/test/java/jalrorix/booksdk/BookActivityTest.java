/*
 * Drives the audio book screen under Robolectric against the stub back end, which serves book
 * 10001 as two units of two lessons each. The tests cover playback and seeking, the notification's
 * buttons, the repeat and continue modes, A-B repeat, downloading the whole book, and trial mode
 * with its purchase event and a login-gated report. setUp starts the server and registers each
 * lesson's audio address with the media player shadow. open then builds the screen and waits for
 * the book to load. Playback time moves only when run advances the main looper's clock. tearDown
 * destroys the screen that open built, so every test must call open first.
 */
package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.jalrorix.commonlib.event.MessageEvent;
import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.BackEnd;

/** The audio book screen, started by its intent, playing the server's book 10001. */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
    /** Every track is 10 s long, as the media player is told. Rows: Unit 1, Lesson 1, Lesson 2, Unit 2, Lesson 3, Lesson 4. */
    private static final int LENGTH = 10000;
    /**
     * The stub back end: its base address builds every audio address, and its feedback records are
     * read back by the report check.
     */
    private BackEnd server;
    /**
     * Set by open and torn down in tearDown.
     */
    private ActivityController<BookActivity> controller;
    private BookActivity activity;
    /**
     * The lesson rows: adapter positions 1, 2, 4 and 5 hold lessons 1 to 4, and 0 and 3 hold the
     * unit headers.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start();
        for (int i = 1; i <= 4; i++) {
            // MediaInfo takes the duration and a preparation delay: each track lasts 10000 ms and
            // is ready at once. The address must match exactly what the screen plays, for example
            // base + "/files/book/10001/audio/lesson1.wav".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio(i)), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        }
    }

    /** Closed, the screen lets go of the player, the notification and the events. */
    @After
    public void tearDown() {
        // The lifecycle is run backwards in order: pause, then stop, then destroy.
        controller.pause().stop().destroy();
    }

    private String audio(int lesson) {
        // For example, audio(2) gives base + "/files/book/10001/audio/lesson2.wav", the string
        // that playing() is compared with.
        return server.base + "/files/book/10001/audio/lesson" + lesson + ".wav";
    }

    private void open(Intent intent) throws Exception {
        // The caller's intent is kept and changed in place, so extras the test put on it, such as
        // ARG_SECTION or ARG_EXP_MODE, reach the screen along with the book id.
        intent.setClass(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra(BookActivity.ARG_BOOK_ID, "10001");
        controller = Robolectric.buildActivity(BookActivity.class, intent).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list);
        // The book loads off the main thread, so the adapter appears only later; AppRun.await
        // polls until it is set.
        assertTrue("book loaded", AppRun.await(() -> list.getAdapter() != null));
        // Lets the work posted after loading run, such as starting the section named by the
        // intent.
        run(100);
    }

    private static void run(long ms) {
        // Advances the paused main looper's clock by ms and runs every message due in that span;
        // this is the only way the player's position moves in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int row) throws InterruptedException {
        Thread.sleep(300); // a track starts 300 ms after the last at the soonest (real time)
        // Clicks the row's item view the way a finger would, then gives the screen 400 ms of
        // looper time to prepare and start the track.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        run(400);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // 50 ms of looper time lets the click's posted work finish before the next assertion.
        run(50);
    }

    private Player player() {
        return activity.getExoUtil().getPlayer();
    }

    private String playing() {
        return activity.getExoUtil().getUris()[0].toString();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Only the first posted notification is read; null once the close button has removed it.
        return all.isEmpty() ? null : all.get(0);
    }

    /** Presses a notification button: 0 previous, 1 play/pause, 2 next, 3 close. */
    private void press(int button) throws Exception {
        Thread.sleep(300);
        // Fires the button's PendingIntent as the system would on a tap; the sleep before it keeps
        // 300 ms of real time since the previous track start.
        notification().actions[button].actionIntent.send();
        run(400);
    }

    @Test
    public void playsATrackSeeksAndStepsThroughTheTracksFromTheNotification() throws Exception {
        open(new Intent());
        assertEquals("Happy English 1", activity.getTitle().toString());
        assertEquals(6, list.getAdapter().getItemCount());

        // Row 1 is Lesson 1.
        tap(1);
        assertEquals(audio(1), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        assertTrue(player().getPlayWhenReady());
        assertEquals("Lesson 1", notification().extras.getString(Notification.EXTRA_TITLE));
        run(6000);
        long position = player().getCurrentPosition();
        assertTrue(position >= 6000);
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        SeekBar seekBar = activity.findViewById(R.id.audio_seekbar);
        // The seek bar counts in thousandths of the track: 6000 ms of 10000 gives 600, within 10.
        assertEquals(position * 1000 / LENGTH, seekBar.getProgress(), 10);
        // the buttons beside play/pause move 5 s back and 15 s on (to the end: the track ends)
        click(R.id.audio_previous);
        // Back 5 s: from about 6000 to about 1000, within 100 ms.
        assertEquals(position - 5000, player().getCurrentPosition(), 100);
        // the seek bar dragged to 30%
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(300);
        drag.onStopTrackingTouch(seekBar);
        run(50);
        // 300 thousandths of 10000 ms is 3000 ms.
        assertEquals(3000, player().getCurrentPosition(), 100);
        click(R.id.audio_next);
        // 3000 + 15000 passes the 10000 ms end, so the track ends instead of seeking.
        assertEquals(Player.STATE_ENDED, player().getPlaybackState());
        click(R.id.audio_playpause);
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        // Play after the end starts the track again from its beginning.
        assertTrue(player().getCurrentPosition() < 1000);

        // the notification's buttons: next twice passes the unit header, previous comes back
        press(2);
        assertEquals(audio(2), playing());
        assertEquals("Lesson 2", notification().extras.getString(Notification.EXTRA_TITLE));
        // From Lesson 2 the next row is the Unit 2 header, so next lands on Lesson 3.
        press(2);
        assertEquals(audio(3), playing());
        press(0);
        assertEquals(audio(2), playing());
        // Button 1 toggles: the first press pauses, the second resumes.
        press(1);
        assertFalse(player().getPlayWhenReady());
        press(1);
        assertTrue(player().getPlayWhenReady());
        press(3);
        assertNull(notification());
    }

    @Test
    public void theIntentsSectionPlaysRepeatedAndTheModeButtonTurnsToContinueAndNormal() throws Exception {
        // The section given by name is found and started on opening, with no tap, in the mode
        // whose toast is checked next.
        open(new Intent().putExtra(BookActivity.ARG_SECTION, "Lesson 2"));
        assertEquals(audio(2), playing());
        assertEquals("复读模式", ShadowToast.getTextOfLatestToast());
        // 11 s is a full track and one more second; the repeat mode has started lesson 2 again, so
        // the position is under 2000 ms.
        run(LENGTH + 1000);
        assertEquals(audio(2), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        assertTrue(player().getCurrentPosition() < 2000);

        // The mode button cycles through three modes; each press shows the new mode's toast.
        click(R.id.audio_mode);
        assertEquals("连读模式", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // A whole track length in this mode moves playback on to the next lesson.
        run(LENGTH);
        assertEquals("the next track, past the unit header", audio(3), playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());

        click(R.id.audio_mode);
        assertEquals("正常模式", ShadowToast.getTextOfLatestToast());
        // 10.5 s is a full track and a margin; in the third mode playback stops at the end of
        // lesson 3.
        run(LENGTH + 500);
        assertEquals(audio(3), playing());
        assertEquals(Player.STATE_ENDED, player().getPlaybackState());
    }

    @Test
    public void abRepeatLoopsBetweenTheTwoPointsSetWhilePlaying() throws Exception {
        open(new Intent());
        tap(1);
        View abButton = activity.findViewById(R.id.audio_ab_mode);
        View rangeBar = activity.findViewById(R.id.audio_range_bar);
        // Plays 2 s before the A point is taken, so A is about 2000 ms.
        run(2000);
        long a = player().getCurrentPosition();
        // The first press sets A and shows the range bar.
        click(R.id.audio_ab_mode);
        assertEquals(View.VISIBLE, rangeBar.getVisibility());
        run(1000);
        // B is at least 2 s after A
        click(R.id.audio_ab_mode);
        // 20 steps of 300 ms are 6 s; the position must stay between A and A + 2000 ms, with 100
        // ms of slack for the jump back.
        for (int i = 0; i < 20; i++) {
            run(300);
            long position = player().getCurrentPosition();
            assertTrue("in A-B: " + position, position >= a && position <= a + 2000 + 100);
        }
        assertEquals(Player.STATE_READY, player().getPlaybackState());

        // The third press ends the A-B loop and hides the bar.
        click(R.id.audio_ab_mode);
        assertEquals(View.GONE, rangeBar.getVisibility());
        run(5000);
        // Playback runs freely again: from at least A, which is about 2000, 5 s on is past 4100.
        assertTrue(player().getCurrentPosition() > 4100);
        // under 2 s left: no A point
        run(LENGTH - 1500 - player().getCurrentPosition());
        abButton.performClick();
        // With less than 2 s left the press is refused with this toast, and the bar stays hidden.
        assertEquals("所选复读起点过于靠后", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rangeBar.getVisibility());
    }

    @Test
    public void downloadsTheWholeBookThenPlaysItsOwnFiles() throws Exception {
        open(new Intent());
        // The manager is a singleton, so a downloaded book would persist into later tests; the
        // test deletes it at its end.
        BookSdkManager manager = BookSdkManager.getInstance();
        assertFalse(manager.isDownloaded("10001"));
        // not on Wi-Fi: asked first
        download();
        // The toast is the book's title followed by the download-start text.
        assertEquals("Happy English 1开始下载", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.await(() -> manager.getBookState("10001") == BookSdkManager.STATE_DOWNLOADED));
        assertTrue(manager.isDownloaded("10001"));

        // The false third argument is passed as the screen itself would; only the returned local
        // path is used.
        String file = manager.getBookAudioDownloadFile("10001", "lesson1.wav", false).getAbsolutePath();
        // The local file must be registered with the shadow as well, or the player could not
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        tap(1);
        assertEquals("file://" + file, playing());
        assertEquals(Player.STATE_READY, player().getPlaybackState());
        download();
        // A second download of a downloaded book is refused with this toast.
        assertEquals("这本书已下载", ShadowToast.getTextOfLatestToast());
        manager.deleteBook("10001");
    }

    /** The download item of the menu, confirmed. */
    private void download() {
        // Menu item id 99 is the download item.
        shadowOf(activity).clickMenuItem(99);
        confirm();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(50);
    }

    public static class Purchases {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            events.add(event);
        }
    }

    private DialogFragment options() {
        // Returns the first DialogFragment in the support fragment manager, or null while none is
        // shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aTrialPlaysTheFirstTwoTracksOnlyAndAReportNeedsALogin() throws Exception {
        Purchases purchases = new Purchases();
        // Registered before open so the purchase event sent later is caught.
        EventBus.getDefault().register(purchases);
        // the intent asks for Lesson 3, which is locked: the trial dialog, nothing played
        open(new Intent().putExtra(BookActivity.ARG_EXP_MODE, true).putExtra(BookActivity.ARG_SECTION, "Lesson 3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exp_mode_flag).getVisibility());
        assertEquals("当前为体验模式，购买后可以使用完整版哦~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // In trial mode the mode button is not in the layout at all.
        assertNull(activity.findViewById(R.id.audio_mode));
        // The negative button closes the dialog without buying.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(2);
        press(2);
        // Lesson 3 is locked: the trial dialog instead, and buying stops the playing
        assertEquals(audio(2), playing());
        assertEquals("当前为体验模式，购买后可以使用完整版哦~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        // Confirming the purchase stops the player.
        assertEquals(Player.STATE_IDLE, player().getPlaybackState());
        assertEquals("evaluationend", purchases.events.get(0).command);
        assertTrue(purchases.events.get(0).message.contains("\"bookid\":\"10001\""));
        // Unregistered here so this subscriber collects nothing after this test.
        EventBus.getDefault().unregister(purchases);

        // a report: first the login page, then the error types and the report sent
        UserInfoStore.getInstance().clean();
        click(R.id.feedback);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.renvezo.namitveasy.android.activity.LoginActivity", login.getComponent().getClassName());
        // Stores a phone number as the user, after which the report button shows the error-type
        // dialog.
        UserInfoStore.getInstance().storeUserInfo("uMobile", "13800000000");
        click(R.id.feedback);
        assertTrue(AppRun.await(() -> options() != null));
        DialogFragment options = options();
        ListView types = options.getDialog().findViewById(R.id.list);
        // Checks the second error type before the dialog's btn2 sends the report.
        types.setItemChecked(1, true);
        options.getDialog().findViewById(R.id.btn2).performClick();
        assertTrue(AppRun.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The newest feedback record on the server; it must name the book, the track last played
        // and that the book is not downloaded.
        String report = server.records("feedback").get(server.records("feedback").size() - 1);
        assertTrue(report, report.contains("cid=10001") && report.contains("lesson2.wav") && report.contains("downloaded=0"));
    }
}
