/*
 * Stand-in for SpinKit's FadingCircle style (a loading-animation library not served for this
 * build): a plain circle outline.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class FadingCircle extends ShapeDrawable {
    public FadingCircle() {
        super(new OvalShape());
        getPaint().setColor(Color.WHITE);
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(4);
    }
}
