/*
 * Drives the video players end to end. Each test builds a LoginActivity pointed at the BackEnd
 * server, asks its JavaScript bridge to play a video and builds whichever activity the bridge
 * started. It then advances the main looper in fixed steps and checks the screen and the play
 * records the server received under updateTeleplayHistory. setUp registers fake media durations
 * for the server's video files and stores a user token before the page is built, so each player
 * finds its media and user ready. Tests count history() before acting and index records from that
 * count, so each check sees only the records its own playback added.
 */
package com.renvezo.namitveasy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.question.ChoseImgQuestionActivity;
import com.renvezo.namitveasy.android.question.ChoseQuestionActivity;
import com.renvezo.namitveasy.android.question.LineQuestionActivity;
import com.renvezo.namitveasy.android.question.QuestionEndActivity;
import com.renvezo.namitveasy.android.webinterface.LoginInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import stubserver.BackEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The players started from the login page's bridge, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String DATA = "{\"playType\":%d,\"currentPosition\":0,\"loginUrl\":\"%s/login\",\"orderUrl\":\"%s/order\"}";
    private BackEnd server;
    private LoginActivity page;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start();
        // Clearing before storing keeps a token from an earlier test out. token-vip is the user
        // allowed to play; the refusal test swaps it for token-free.
        UserInfoStore.getInstance().clean();
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-vip");
        // Each pair is a video id and its duration in milliseconds. 3001, 3002 and 3005 run 20 s,
        // which leaves room for questions at 5, 10 and 15 s. 3003 and 3004 run 3 s, so the
        // collection ends quickly.
        int[][] media = {{3001, 20000}, {3002, 20000}, {3003, 3000}, {3004, 3000}, {3005, 20000}};
        for (int[] m : media) {
            // MediaInfo(duration, 100) gives a 100 ms prepare delay. The address must match the
            // data source the player sets, or the shadow player has no info for it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.base + "/files/video-" + m[0] + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(m[1], 100));
        }
        // setup() runs create, start and resume, so the WebView and its bridge exist before any
        // test calls play.
        page = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("loadUrl", server.base + "/")).setup().get();
    }

    /** What the page does: asks the bridge to play, and returns the screen that opens. */
    private ActivityController<? extends Activity> play(int platform, String videoJson, int playType) throws Exception {
        // The platform is set before the bridge call because the bridge picks the player class
        // from it, as the bridge tests show case by case.
        AppRun.platform(platform);
        // The object registered as renvezo on the wb_pay WebView, the same one page script calls.
        LoginInterface bridge = (LoginInterface) shadowOf((WebView) page.findViewById(R.id.wb_pay)).getJavascriptInterface("renvezo");
        bridge.boxPublicCollectVideo(videoJson, String.format(DATA, playType, server.base, server.base));
        // The started intent is mapped back to its class by name, so no per-case table is needed.
        // Building it with that intent gives the player the extras the bridge set.
        Intent intent = AppRun.nextStarted(page);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Runs the main looper's scheduled tasks through ms of fake time; player progress timers and
     * countdowns advance only through this.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Raw bodies of the updateTeleplayHistory requests, in arrival order.
     */
    private List<String> history() {
        return server.records("updateTeleplayHistory");
    }

    private static JsonObject json(String record) {
        return JsonParser.parseString(record).getAsJsonObject();
    }

    @Test
    public void videoPlaysOnIjkAndMediaPlayerPlatformsAndItsPlayRecordReachesServer() throws Exception {
        // Rows are platform and expected player: 2 opens PlayVideoActivity and 9 opens
        // MediaActivity, both checked the same way.
        Object[][] platforms = {{2, PlayVideoActivity.class}, {9, MediaActivity.class}};
        for (Object[] p : platforms) {
            int before = history().size();
            ActivityController<? extends Activity> player = play((Integer) p[0], "{\"vSelfVideoId\":3001}", 2);
            assertEquals(p[1], player.get().getClass());
            final android.widget.SeekBar progress = player.get().findViewById(R.id.progress);
            // The bar's max reaches 20000 only once video 3001 has prepared and its duration was
            // copied in; polling in 200 ms steps waits for that.
            assertTrue(AppRun.await(() -> {
                idleFor(200);
                return progress.getMax() == 20000;
            }));
            // Three seconds of fake playback, so the record's time field must read at least 3000.
            idleFor(3000);
            // Tearing the screen down sends the play record; await then waits for exactly one new
            // entry.
            player.pause().stop().destroy();
            assertTrue(AppRun.await(() -> history().size() == before + 1));
            JsonObject record = json(history().get(before));
            assertEquals("3001", record.get("vSelfVideoId").getAsString());
            // 1001 is the user id tied to token-vip, and uTvType must echo the platform number.
            assertEquals("1001", record.get("uSelfId").getAsString());
            assertEquals(String.valueOf(p[0]), record.get("uTvType").getAsString());
            assertTrue(record.toString(), Long.parseLong(record.get("time").getAsString()) >= 3000);
        }
        // a video played from its own address has no play record; leaving it still stops and releases its player
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // Captures each shadow MediaPlayer as it is created, so the plain video's player, the
        // first one, can be watched directly.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(shadow));
        // playType 0 with a liveUrl plays straight from that address, with no video id to record.
        ActivityController<? extends Activity> plain = play(9, "{\"liveUrl\":\"" + server.base + "/files/video-3001.wav\"}", 0);
        assertTrue(AppRun.await(() -> {
            idleFor(200);
            return created.get(0).getState() == ShadowMediaPlayer.State.STARTED;
        }));
        plain.pause().stop().destroy();
        // END is the shadow state after release(), so destroy must have released the player, not
        // only stopped it.
        assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
    }

    @Test
    public void playAddressRequestThatFailsClosesThePlayerWithItsToast() throws Exception {
        // Id 3999 gets no play address, so the request fails. The rows cover both single-video
        // players and the collection (playType 1).
        Object[][] cases = {{2, "{\"vSelfVideoId\":3999}", 2}, {9, "{\"vSelfVideoId\":3999}", 2},
                {9, "{\"videos\":[{\"vSelfVideoId\":3999,\"vFileName\":\"Lost\"}]}", 1}};
        for (Object[] c : cases) {
            Activity player = play((Integer) c[0], (String) c[1], (Integer) c[2]).get();
            // The failure arrives from the request asynchronously, so isFinishing is polled rather
            // than read once.
            assertTrue(AppRun.await(player::isFinishing));
            assertEquals("视频播放异常，请重试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void refusedVideoOpensOrderPageForMembersOnlyAndLoginPageWithoutUser() throws Exception {
        // Replaces setUp's token with a non-member user for the refusal cases.
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-free");
        // Rows are platform, playType and the expected path on the server base; every refusal
        // leads to the order page.
        Object[][] cases = {{2, 2, "/order"}, {9, 5, "/order"}, {2, 5, "/order"}};
        for (Object[] c : cases) {
            Activity player = play((Integer) c[0], "{\"vSelfVideoId\":3002}", (Integer) c[1]).get();
            Intent login = AppRun.nextStarted(player);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(server.base + c[2], login.getStringExtra("loadUrl"));
            assertTrue(player.isFinishing());
        }
        // With an empty token the player sends the user to loginUrl instead of orderUrl.
        UserInfoStore.getInstance().storeUserInfo("xToken", "");
        Activity player = play(9, "{\"vSelfVideoId\":3001}", 2).get();
        assertEquals(server.base + "/login", AppRun.nextStarted(player).getStringExtra("loadUrl"));
    }

    @Test
    public void collectionPlaysItemAfterItemAndRecordsEachWithItsOwnWatchTime() throws Exception {
        int before = history().size();
        // Two 3 s items, so each record's effectiveTime should land between 2000 and 4000.
        String videos = "{\"videos\":[{\"vSelfVideoId\":3003,\"vFileName\":\"Counting Song 1\"},"
                + "{\"vSelfVideoId\":3004,\"vFileName\":\"Counting Song 2\"}]}";
        ActivityController<? extends Activity> controller = play(9, videos, 1);
        MediaCollectActivity player = (MediaCollectActivity) controller.get();
        // the first item plays to its end, then the next-video panel counts down
        assertTrue(AppRun.await(() -> {
            idleFor(500);
            // The panel shows when item one ends, and by then the title already names the next
            // item.
            return player.linearPlayEnd.getVisibility() == android.view.View.VISIBLE;
        }));
        assertTrue(player.tvTitle.getText().toString().endsWith("Counting Song 2"));
        // after the countdown the second item plays to its end and the screen closes
        assertTrue(AppRun.await(() -> {
            idleFor(500);
            return player.isFinishing();
        }));
        // One record per item, in play order, so index before+i holds id 3003+i.
        assertTrue(AppRun.await(() -> history().size() == before + 2));
        for (int i = 0; i < 2; i++) {
            JsonObject record = json(history().get(before + i));
            assertEquals(String.valueOf(3003 + i), record.get("vSelfVideoId").getAsString());
            long watched = Long.parseLong(record.get("effectiveTime").getAsString());
            assertTrue(record.toString(), watched >= 2000 && watched <= 4000);
        }
        // The screen has already finished; this only releases the activity.
        controller.pause().stop().destroy();
    }

    @Test
    public void questionVideoOpensEachQuestionAtItsTimeAfterASeekAndResumesAfterEachAnswer() throws Exception {
        // Platform 9 opens QuestionMediaActivity and 2 opens QuestionVideoActivity. screens lists
        // the question screen expected at each of the three display times, in order.
        Object[][] platforms = {{9, QuestionMediaActivity.class}, {2, QuestionVideoActivity.class}};
        Class<?>[] screens = {ChoseQuestionActivity.class, ChoseImgQuestionActivity.class, LineQuestionActivity.class};
        for (Object[] p : platforms) {
            int before = history().size();
            ActivityController<? extends Activity> controller = play((Integer) p[0], "{\"vSelfVideoId\":3005}", 5);
            Activity player = controller.get();
            assertEquals(p[1], player.getClass());
            final android.widget.SeekBar progress = player.findViewById(R.id.progress);
            // the video surface appears (Robolectric draws nothing, so the host's part is done here)
            android.view.TextureView texture = player.findViewById(R.id.textureView);
            // Only the TextureView player needs its surface handed over by hand; the SurfaceView
            // player gets its surface through the fake holder below.
            if (texture != null) {
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1920, 1080);
                // the questions come more than two seconds after the surface: still each opens at its time
                idleFor(2500);
            }
            android.view.SurfaceView surface = player.findViewById(R.id.surfaceView);
            // holder stays null for the TextureView player, which then skips the cover-and-return
            // step.
            ShadowSurfaceView.FakeSurfaceHolder holder = surface == null ? null : shadowOf(surface).getFakeSurfaceHolder();
            for (int i = 0; i < screens.length; i++) {
                if (i == 1) {
                    // a D-pad rewind (held back after the answered question) keeps the next question
                    player.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                    player.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
                }
                // each question opens at its display time (5, 10 and 15 s) with the video paused
                assertTrue(AppRun.await(() -> {
                    idleFor(250);
                    // peek leaves the intent queued, so getNextStartedActivity below consumes it.
                    return shadowOf(player).peekNextStartedActivity() != null;
                }));
                Intent question = shadowOf(player).getNextStartedActivity();
                assertEquals(screens[i].getName(), question.getComponent().getClassName());
                // Question i shows at 5000*(i+1) ms, for example 10000 for the second one. The
                // 1500 ms slack covers the 250 ms polling step and the rewind.
                assertEquals(5000 * (i + 1), progress.getProgress(), 1500);
                // the screen times out and reports; the video resumes
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        (Class<? extends Activity>) screens[i], question).setup();
                // after the seek, the question screen covers the SurfaceView: its surface goes and comes back
                Set<SurfaceHolder.Callback> covered = holder != null && i > 0 ? holder.getCallbacks() : Collections.emptySet();
                for (SurfaceHolder.Callback callback : covered) {
                    callback.surfaceDestroyed(holder);
                }
                // 61 s lets the question screen's countdown run out, so it finishes by itself
                // without an answer.
                idleFor(61000);
                assertTrue(screen.get().isFinishing());
                screen.pause().stop().destroy();
                for (SurfaceHolder.Callback callback : covered) {
                    callback.surfaceCreated(holder);
                }
                final int answered = i;
                assertTrue(AppRun.await(() -> {
                    idleFor(1000);
                    // Playback must pass the question time by more than a second, so the same
                    // question cannot be raised again.
                    return progress.getProgress() > 5000 * (answered + 1) + 1000;
                }));
            }
            // RIGHT near the end lands before the last question (at duration - 5000); it doesn't come back
            player.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            player.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
            // Two seconds with no started activity shows the skipped last question was not raised.
            idleFor(2000);
            assertNull(shadowOf(player).peekNextStartedActivity());
            controller.pause().stop().destroy();
            // Destroying the player starts the end screen, with count 3 for the questions shown.
            Intent end = shadowOf(player).getNextStartedActivity();
            assertEquals(QuestionEndActivity.class.getName(), end.getComponent().getClassName());
            assertEquals(3, end.getIntExtra("count", 0));
            assertTrue(AppRun.await(() -> history().size() == before + 1));
            JsonObject record = json(history().get(before));
            assertEquals("true", record.get("allAnswer").getAsString());
            // one progress tick however often the surface came back: the watch time stays near the time played
            long watched = Long.parseLong(record.get("effectiveTime").getAsString());
            assertTrue(record.toString(), watched <= 25000);
            // Nothing else is started after the end screen.
            assertNull(shadowOf(player).getNextStartedActivity());
        }
    }

    @Test
    public void questionVideoLeftWhilePlayingGoesOnFromWhereItWasLeftWhenItComesBack() throws Exception {
        int before = history().size();
        // prepared at once, as in the README's start: the player reports prepared before its seek is done
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.base + "/files/video-3005.wav"), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ActivityController<? extends Activity> controller = play(2, "{\"vSelfVideoId\":3005}", 5);
        // Fake uptime at open; the elapsed time measured from it caps effectiveTime below.
        long opened = android.os.SystemClock.uptimeMillis();
        Activity player = controller.get();
        final android.widget.SeekBar progress = player.findViewById(R.id.progress);
        android.view.TextureView texture = player.findViewById(R.id.textureView);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1920, 1080);
        assertTrue(AppRun.await(() -> {
            idleFor(250);
            // Waits until at least a second has played before leaving.
            return progress.getProgress() >= 1000;
        }));
        final int left = progress.getProgress();
        // the Home key: the host takes the surface away, and gives a new one when the screen comes back
        controller.pause().stop();
        texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(new android.graphics.SurfaceTexture(0));
        idleFor(1000);
        controller.restart().resume();
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1920, 1080);
        idleFor(1000);
        // Progress must be past left but by less than 1.5 s: with left 1000, only 1001 to 2499
        // pass. That rules out both a restart from zero and a jump ahead.
        assertTrue(left + " " + progress.getProgress(), progress.getProgress() > left && progress.getProgress() < left + 1500);
        // the first question (at 5 s) opens once, from there
        assertTrue(AppRun.await(() -> {
            idleFor(250);
            return shadowOf(player).peekNextStartedActivity() != null;
        }));
        assertEquals(ChoseQuestionActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        idleFor(2000);
        // Two more seconds with nothing started: the first question opens only once.
        assertNull(shadowOf(player).peekNextStartedActivity());
        controller.pause().stop().destroy();
        long elapsed = android.os.SystemClock.uptimeMillis() - opened;
        assertTrue(AppRun.await(() -> history().size() == before + 1));
        JsonObject record = json(history().get(before));
        assertEquals("3005", record.get("vSelfVideoId").getAsString());
        // time sits near the 5 s mark where playback stopped, within 1.5 s.
        assertEquals(5000, Long.parseLong(record.get("time").getAsString()), 1500);
        // one progress tick after the restart: the watch time stays within the time that passed
        assertTrue(record.toString(), Long.parseLong(record.get("effectiveTime").getAsString()) <= elapsed);
    }
}
