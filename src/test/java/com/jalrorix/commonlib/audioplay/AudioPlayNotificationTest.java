/*
 * Checks the audio notification end to end under Robolectric. It posts a notification with a title
 * and its buttons, then fires each button's PendingIntent in turn. It expects each broadcast to
 * reach the screen's receiver and come back as an AudioPlayEvent with the matching operation code.
 * It then checks that clearing removes the notification, and that a destroyed screen records no
 * more events.
 */
package com.jalrorix.commonlib.audioplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.jalrorix.commonlib.activity.AbsFunctionActivity;
import com.jalrorix.commonlib.lockscreen.AudioPlayEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayNotificationTest {

    /** A player screen as the audio book is: it subscribes to AudioPlayEvent and registers the receiver. */
    public static class PlayerActivity extends AbsFunctionActivity {
        /**
         * Event operation codes in arrival order; the assertions compare against this list.
         */
        final List<Integer> operations = new ArrayList<>();

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            IntentFilter filter = new IntentFilter();
            filter.addAction("play_pause");
            filter.addAction("previous");
            filter.addAction("next");
            filter.addAction("clear");
            registerReceiver(new AudioPlayReceiver(), filter);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void audioPlayEvent(AudioPlayEvent event) {
            operations.add(event.getOperation());
        }
    }

    @Test
    public void theNotificationButtonsReachTheScreenAsEvents() throws Exception {
        // setup() runs the activity through onCreate, so the receiver is registered before any
        // button is fired.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        AudioPlayUtils.initNotificationAudioPlay(activity, true, true, true, null, "Lesson 1");
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(AudioPlayUtils.NOTIFICATION_ID);
        assertEquals("Lesson 1", notification.extras.getString(Notification.EXTRA_TITLE));
        for (Notification.Action action : notification.actions) {
            action.actionIntent.send();
            // Idling the main looper after each send delivers the broadcast and the MAIN-thread
            // event before the next button fires, so the order in operations matches the order of
            // the actions.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // previous, play/pause, next, close
        assertEquals(Arrays.asList(0, 4, 1, 11), activity.operations);

        // Looking up the same NOTIFICATION_ID afterwards shows the notification was cancelled, not
        // just updated.
        AudioPlayUtils.clearNotification(activity);
        assertNull(shadowOf(manager).getNotification(AudioPlayUtils.NOTIFICATION_ID));

        // a closed screen hears no more
        controller.pause().stop().destroy();
        // Posted straight to the bus after destroy; the count stays at four only if the destroyed
        // screen is no longer subscribed.
        EventBus.getDefault().post(new AudioPlayEvent(4, 0));
        assertEquals(4, activity.operations.size());
    }
}
