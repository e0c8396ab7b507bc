/*
 * Turns broadcast intents into AudioPlayEvent posts on the default EventBus, so subscribers react
 * to playback controls without knowing about this receiver.
 */
package com.jalrorix.commonlib.audioplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrorix.commonlib.lockscreen.AudioPlayEvent;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayReceiver extends BroadcastReceiver {

    /**
     * Intent actions matched in onReceive. A broadcast must use exactly these strings, because any
     * other action falls through the switch and posts nothing.
     */
    public static final String PREVIOUS = "previous";
    public static final String PLAY_PAUSE = "play_pause";
    public static final String NEXT = "next";
    public static final String CLEAR = "clear";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case PREVIOUS:
                //上一首
                EventBus.getDefault().post(new AudioPlayEvent(0, 0));
                break;
            case PLAY_PAUSE:
                //播放/暂停
                EventBus.getDefault().post(new AudioPlayEvent(4, 0));
                break;
            case NEXT:
                //下一首
                EventBus.getDefault().post(new AudioPlayEvent(1, 0));
                break;
            case CLEAR:
                //关闭通知栏
                EventBus.getDefault().post(new AudioPlayEvent(11, 0));
                break;
        }
    }
}
