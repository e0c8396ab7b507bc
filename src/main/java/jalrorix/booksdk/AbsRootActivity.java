/*
 * A base activity for book SDK screens. It records when it was created and watches for a
 * pay-success broadcast from onCreate until onDestroy, passing matching intents to the overridable
 * paySuccess hook. getReadTimeSeconds measures time since opening but restarts the count at
 * midnight once the day of the month changes.
 */
package jalrorix.booksdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrorix.commonlib.activity.AbsFunctionActivity;

import java.util.Calendar;

public abstract class AbsRootActivity extends AbsFunctionActivity {
    private long openTime;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("jalrorix.booksdk.action.PAY_SUCCESS")) {
                paySuccess(intent);
            }
        }
    };

    /**
     * Does nothing by default; subclasses override it to react to a completed payment.
     */
    protected void paySuccess(Intent intent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openTime = System.currentTimeMillis();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jalrorix.booksdk.action.PAY_SUCCESS");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 返回当前时间和开始时间的时间间隔。 当时间跨天时，返回从当天0点至现在的时间间隔
     */
    public int getReadTimeSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(openTime);
        int openDay = calendar.get(Calendar.DAY_OF_MONTH);
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the day of the month is compared. Example: opened at 23:50 on the 5th and called at
        // 00:10 on the 6th, openTime moves to 00:00 on the 6th and 600 is returned. Milliseconds
        // are not cleared, and the moved openTime is kept for later calls.
        if (openDay != nowDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            openTime = calendar.getTimeInMillis();
        }
        return (int) ((System.currentTimeMillis() - openTime) / 1000);
    }
}
