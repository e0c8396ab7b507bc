/*
 * Event holding one long value, leftTime, copied from the constructor argument.
 */
package com.jalrorix.commonlib.event;

public class LivingLeftTimeEvent {
    public long leftTime;

    public LivingLeftTimeEvent(long time) {
        leftTime = time;
    }
}
