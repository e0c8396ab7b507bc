/*
 * Posts any event object to EventBus's default instance for its subscribers.
 */
package com.jalrorix.tools;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus事件分发工具
 */
public class EventUtil {
    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
