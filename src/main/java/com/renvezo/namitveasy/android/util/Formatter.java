/*
 * Turns times into clock-style strings: a millisecond duration into [hh:]mm:ss, and an epoch time
 * in seconds into HH:mm:ss.
 */
package com.renvezo.namitveasy.android.util;

import java.util.Calendar;

public class Formatter {
    public static String formatTime(int whenMillis) {
        // Rounds to the nearest second: 1499 ms gives 1 s and 1500 ms gives 2 s.
        int totalSeconds = (whenMillis + 500) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 60 / 60;
        String finalTimerString = "";
        String secondsString;

        // Hours appear only when non-zero. 3,725,000 ms gives 01:02:05, while 65,000 ms gives
        // 01:05.
        if (hours > 9) {
            finalTimerString = finalTimerString + hours + ":";
        } else if (hours > 0) {
            finalTimerString = finalTimerString + "0" + hours + ":";
        }

        if (minutes > 9) {
            finalTimerString = finalTimerString + minutes + ":";
        } else if (minutes > 0) {
            finalTimerString = finalTimerString + "0" + minutes + ":";
        } else {
            finalTimerString = finalTimerString + "00" + ":";
        }

        if (seconds > 9) {
            secondsString = "" + seconds;
        } else if (seconds > 0) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "00";
        }
        finalTimerString = finalTimerString + secondsString;


        return finalTimerString;
    }

    /**
     * Input is seconds and is scaled to milliseconds. The default time zone is used, and only the
     * time of day is returned, without the date.
     */
    public static String formatDate(long nowInSecond) {
        String lastUpdateDate = "";

        Calendar calendar = Calendar.getInstance();
        long actualTime = nowInSecond * 1000;
        calendar.setTimeInMillis(actualTime);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        lastUpdateDate += (hour < 10 ? "0" + hour : hour) + ":";

        int minute = calendar.get(Calendar.MINUTE);
        lastUpdateDate += (minute < 10 ? "0" + minute : minute) + ":";

        int second = calendar.get(Calendar.SECOND);
        lastUpdateDate += second < 10 ? "0" + second : second + "";

        return lastUpdateDate;
    }


}
