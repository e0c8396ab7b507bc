package com.jalrorix.commonlib.lockscreen;

import android.graphics.Bitmap;

/**
 * An EventBus message between the audio player screen and its controls (the notification).
 * Operations: 0 previous, 1 next, 2 paused, 3 playing, 4 play/pause, 5 asks for the playing state,
 * 10 the playing state (times, progress, name, cover), 11 clear the notification, 12 whether it
 * plays. page names the player screen the event is about (the audio book is 1000).
 */
public class AudioPlayEvent {
    private final int operation;
    public final int page;
    public String currentTime;
    public String totalTime;
    public int progress;
    public String audioName;
    public Bitmap bitmapCover;
    public boolean isPlaying;

    public AudioPlayEvent(int operation, int page) {
        this.operation = operation;
        this.page = page;
    }

    public int getOperation() {
        return operation;
    }
}
