/*
 * Stand-in for SpinKit's DoubleBounce style (a loading-animation library not served for this
 * build): a plain filled circle.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class DoubleBounce extends ShapeDrawable {
    public DoubleBounce() {
        super(new OvalShape());
        getPaint().setColor(Color.WHITE);
    }
}
