/*
 * Turns a level and flag bits into window or decor-view settings that hide the bars of one
 * activity. On Jelly Bean and later, hide builds and sets the whole visibility mask on each call,
 * replacing any value set before.
 */
package com.jalrorix.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Hides the system bars of an activity. level: 0 low profile, 1 hide the status bar, 2 lean back
 * (status and navigation bars), 3 immersive. flags: FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES lays the
 * content out under the bars, FLAG_IMMERSIVE_STICKY keeps the immersive bars transient.
 */
public class SystemUiHelper {
    public static final int LEVEL_LOW_PROFILE = 0;
    public static final int LEVEL_HIDE_STATUS_BAR = 1;
    public static final int LEVEL_LEAN_BACK = 2;
    public static final int LEVEL_IMMERSIVE = 3;
    public static final int FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES = 0x1;
    public static final int FLAG_IMMERSIVE_STICKY = 0x2;

    private final Activity activity;
    private final int level;
    private final int flags;

    public SystemUiHelper(Activity activity, int level, int flags) {
        this.activity = activity;
        this.level = level;
        this.flags = flags;
    }

    public void hide() {
        // Before Jelly Bean only the window fullscreen flag is available, so levels 1 to 3 just
        // hide the status bar and level 0 does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (level >= LEVEL_HIDE_STATUS_BAR) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return;
        }
        // Low profile is the base of every level, and each higher level adds its bits on top. For
        // example, level 2 with flags 0x1 gives low profile, the three layout bits, fullscreen and
        // hide navigation.
        int visibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if ((flags & FLAG_LAYOUT_IN_SCREEN_OLDER_DEVICES) != 0) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (level >= LEVEL_HIDE_STATUS_BAR) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (level >= LEVEL_LEAN_BACK) {
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // The immersive bits exist only from KitKat, so below it level 3 behaves like level 2.
        if (level >= LEVEL_IMMERSIVE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            visibility |= (flags & FLAG_IMMERSIVE_STICKY) != 0
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
    }
}
