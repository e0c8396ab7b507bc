/*
 * Stand-in for SpinKit's SpinKitView (a loading-animation library not served for this build): a
 * plain ProgressBar that shows the drawable it is given.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
