/*
 * Builds, posts and cancels the player's one notification under NOTIFICATION_ID, so each call to
 * initNotificationAudioPlay replaces the notification shown before and clearNotification removes
 * it. Every button, and swiping the notification away, fires a PendingIntent broadcast carrying
 * only an action string, which the receiver then turns into player events.
 */
package com.jalrorix.commonlib.audioplay;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The media notification of the audio player: its name and cover, and previous, play/pause, next
 * and close buttons that broadcast the actions AudioPlayReceiver turns into AudioPlayEvents.
 */
public final class AudioPlayUtils {
    /**
     * The single id means repeated posts update one notification in place instead of stacking new
     * ones.
     */
    static final int NOTIFICATION_ID = 1000;
    private static final String CHANNEL_ID = "audio_play";

    private AudioPlayUtils() {
    }

    /** Shows or updates the notification; hasPrevious and hasNext show those buttons. */
    public static void initNotificationAudioPlay(Context context, boolean isPlaying, boolean hasPrevious, boolean hasNext,
                                                 Bitmap cover, String audioName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later show nothing posted without a channel; IMPORTANCE_LOW keeps updates
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Audio", NotificationManager.IMPORTANCE_LOW));
        }
        // The small icon shows the state (play while playing), and the notification is ongoing
        // only while playing, so it can be swiped away only when paused, which fires the CLEAR
        // delete intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(isPlaying ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(audioName)
                .setLargeIcon(cover)
                .setOngoing(isPlaying)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(broadcast(context, AudioPlayReceiver.CLEAR));
        if (hasPrevious) {
            builder.addAction(android.R.drawable.ic_media_previous, "previous", broadcast(context, AudioPlayReceiver.PREVIOUS));
        }
        // The middle button offers the opposite of the current state, pause while playing and play
        // while paused, but both send the same PLAY_PAUSE action.
        builder.addAction(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                isPlaying ? "pause" : "play", broadcast(context, AudioPlayReceiver.PLAY_PAUSE));
        if (hasNext) {
            builder.addAction(android.R.drawable.ic_media_next, "next", broadcast(context, AudioPlayReceiver.NEXT));
        }
        // Close sends the same CLEAR action as swiping the notification away.
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "close", broadcast(context, AudioPlayReceiver.CLEAR));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /** The action's broadcast, heard by the receiver the playing screen registers for it. */
    private static PendingIntent broadcast(Context context, String action) {
        Intent intent = new Intent(action);
        // The action's hash is the request code, and FLAG_UPDATE_CURRENT reuses the existing
        // PendingIntent for that action on each rebuild rather than making another.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
