package com.jalrorix.commonlib.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the audio book on its first play and stopped when it closes: while it runs, the app's
 * process counts as one with a running service, so the book plays on behind the lock screen, where
 * the media notification (AudioPlayUtils) is the player's control.
 */
public class LockScreenService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
