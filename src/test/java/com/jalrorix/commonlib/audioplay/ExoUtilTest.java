/*
 * Drives ExoUtil under Robolectric against a registered 2000 ms media entry and records every
 * callback in three lists, so tests assert on the latest state string, progress triple or focus
 * flag. Time moves only when the main looper is idled, and that is when the player's state changes
 * and periodic updates arrive. One test plays from 500 ms to the end and then replays. The other
 * pauses, resumes and then takes audio focus away.
 */
package com.jalrorix.commonlib.audioplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExoUtilTest {
    /**
     * Each entry is "playWhenReady:playbackState". For example, "true:3" means play is requested
     * and the state is Player.STATE_READY (3); "true:4" means the state is STATE_ENDED (4).
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Each array holds {currentTime, bufferTime, totalTime} in the order playUpdate receives them.
     */
    private final List<long[]> updates = new ArrayList<>();
    private final List<Boolean> focus = new ArrayList<>();
    private ExoUtil exoUtil;
    private final Uri uri = Uri.fromFile(new File("/book/audio/lesson1.wav"));

    @Before
    public void setUp() {
        // Gives the file path a 2000 ms duration and no preparation delay in the shadow media
        // player. The later totalTime and bufferTime assertions compare against this 2000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        exoUtil = new ExoUtil(RuntimeEnvironment.getApplication(), new ExoUtil.Callback() {
            @Override
            public void playStateChange(boolean playWhenReady, int playbackState) {
                states.add(playWhenReady + ":" + playbackState);
            }

            @Override
            public void playUpdate(long currentTime, long bufferTime, long totalTime) {
                updates.add(new long[]{currentTime, bufferTime, totalTime});
            }

            @Override
            public void focusChange(boolean hasFocus) {
                focus.add(hasFocus);
            }
        });
    }

    /**
     * Advances the main looper clock by the given milliseconds and runs every task due in that
     * span, so callbacks arrive before the next assertion.
     */
    private void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsFromAPositionReportingStatesAndProgressTillTheEnd() {
        exoUtil.play(uri, 500);
        run(10);
        assertEquals("true:3", states.get(states.size() - 1));
        assertEquals(Player.STATE_READY, exoUtil.getPlayer().getPlaybackState());
        assertEquals(uri, exoUtil.getUris()[0]);

        // Playback starts at 500, so after 10 + 1000 ms the position is about 1510. The 1400 lower
        // bound leaves room for the last update landing a step early. The count check accepts one
        // update fewer than the number of whole intervals in a second.
        run(1000);
        long[] last = updates.get(updates.size() - 1);
        assertTrue("updates every " + ExoUtil.UPDATE_INTERVAL + " ms", updates.size() >= 1000 / ExoUtil.UPDATE_INTERVAL - 1);
        assertTrue(last[0] >= 1400 && last[0] <= 1500);
        assertEquals(2000, last[1]);
        assertEquals(2000, last[2]);

        // Media time is now 500 + 10 + 1000 + 600 = 2110 ms, past the 2000 ms end. The state
        // becomes ended while play is still requested.
        run(600);
        assertEquals("true:4", states.get(states.size() - 1));
        int count = updates.size();
        // Idling 500 ms more after the end shows that the periodic updates stopped.
        run(500);
        assertEquals("no updates once ended", count, updates.size());

        // from the end, repeatPlay plays again from the start
        exoUtil.repeatPlay();
        // After 100 ms a position under 200 shows that playback restarted near zero rather than
        // staying at 2000.
        run(100);
        assertEquals(Player.STATE_READY, exoUtil.getPlayer().getPlaybackState());
        assertTrue(exoUtil.getPlayer().getCurrentPosition() < 200);
    }

    @Test
    public void pauseAndLostFocusStopTheUpdates() {
        exoUtil.play(uri);
        run(200);
        // playPause toggles. This first call pauses, which shows as "false:3": ready but not
        // playing. The idle that follows must add no updates.
        exoUtil.playPause();
        assertEquals("false:3", states.get(states.size() - 1));
        int count = updates.size();
        run(500);
        assertEquals(count, updates.size());

        exoUtil.playPause();
        run(200);
        assertTrue(updates.size() > count);
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener from the last focus request directly with a permanent loss, as the
        // system would.
        shadowOf(am).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(Boolean.FALSE, focus.get(focus.size() - 1));
        // Losing focus reports false and also clears play-when-ready, leaving the player ready but
        // paused.
        assertFalse(exoUtil.getPlayer().getPlayWhenReady());
        assertEquals("false:3", states.get(states.size() - 1));
    }
}
