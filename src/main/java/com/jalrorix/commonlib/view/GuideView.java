/*
 * Draws a translucent overlay over the whole view, with holes cut out wherever circles or rounded
 * rectangles were added to one shared path, then draws pulsing outlines, images and text on top.
 * Each show call builds an item, adds it to its list and starts a 0-to-1 ValueAnimator from
 * getValueAnimator. The animator's updates change the item's alpha or position and invalidate the
 * view, so onDraw repaints it. A single tap inside the rect given to setTapListener calls that
 * listener. clean cancels the registered animators and empties the lists, the path and the tap
 * region, while detaching only cancels the animators.
 */
package com.jalrorix.commonlib.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导专用view
 */

public class GuideView extends View {

    public interface OnTapListener {
        void onTap();
    }

    static final Interpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Default overlay color: black at alpha 0x99, roughly 60% opaque, so content under the overlay
     * stays dimly visible.
     */
    private static final int BG_COLOR = 0x99000000;
    private static final int FOCUS_COLOR = 0x00000000;

    private int mBgColor = BG_COLOR;
    /**
     * Area in view coordinates where a tap reaches the listener; it stays empty until
     * setTapListener is called.
     */
    private RectF onTapRect = new RectF();
    private List<Image> images = new ArrayList<>();
    private List<Text> texts = new ArrayList<>();
    private List<Area> areas = new ArrayList<>();
    /**
     * Holds each animator made by getValueAnimator, so clean and onDetachedFromWindow can cancel
     * them, including the infinitely repeating ones.
     */
    private List<ValueAnimator> animators = new ArrayList<>();
    private OnTapListener onTapListener;


    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here lets the detector keep tracking the gesture after the down
            // event; without it onSingleTapUp would never fire.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Touch coordinates are truncated to int before the check; for example, 10.7 is tested
            // as 10.
            if (onTapListener != null && onTapRect.contains((int) e.getX(), (int) e.getY())) {
                onTapListener.onTap();
            }
            // The tap is consumed whether or not it fell inside the tap rect, so views under the
            // overlay never receive it.
            return true;
        }
    };
    private GestureDetector mGestureDetector;
    private Path mPath = new Path();
    private TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint mAreaPaint;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With centered text, StaticLayout draws each line around x = 0, which is why onDraw
        // shifts the canvas by half the layout width.
        mPaint.setTextAlign(Paint.Align.CENTER);
        mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Outline-only drawing, so the pulsing areas frame the content without covering it.
        mAreaPaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(context, mSimpleOnGestureListener);
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
        invalidate();
    }

    /**
     * Returns an unstarted animator running from 0 to 1; callers attach listeners, set repeat
     * options and start it.
     */
    private ValueAnimator getValueAnimator(long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.setFloatValues(0, 1);
        animators.add(animator);
        return animator;
    }

    public void showCircleAt(float r, float x, float y) {
        // Holes accumulate: each call adds another shape to mPath until clean resets it.
        mPath.addCircle(x, y, r, Path.Direction.CW);
        invalidate();
    }

    public void showRoundRectAt(float r, float x, float y, float w, float h) {
        // x and y are the top-left corner and w and h the size; for example, (10, 20, 100, 50)
        // gives the rect 10..110 by 20..70.
        RectF rectF = new RectF(x, y, x + w, y + h);
        mPath.addRoundRect(rectF, r, r, Path.Direction.CW);
        invalidate();
    }

    /**
     * The outline fades in over 1000 ms and back out, repeating forever because of REVERSE with
     * INFINITE, and is drawn with stroke width 2.
     */
    public void showRectAnim(float r, float x, float y, float w, float h, int color) {
        RectF rectF = new RectF(x, y, x + w, y + h);
        ValueAnimator animator = getValueAnimator(1000, LINEAR_INTERPOLATOR);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        Area area = new Area(color, rectF, r, 2f);
        areas.add(area);
        animator.addUpdateListener(area);
        animator.start();
    }

    public void showImageAt(int imageId, float x, float y) {
        Drawable drawable = getContext().getResources().getDrawable(imageId);
        ValueAnimator animator = getValueAnimator(500, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        Image image = new Image(drawable, 0);
        images.add(image);
        animator.addUpdateListener(image);
        // The drawable keeps its intrinsic size with its top-left at (x, y), truncated to int; the
        // animator only changes its alpha.
        drawable.setBounds((int) x, (int) y, (int) x + drawable.getIntrinsicWidth(), (int) y + drawable.getIntrinsicHeight());
        animator.start();
    }

    /**
     * The image moves between its start and end top-left positions and back, forever, with each
     * leg lasting duration ms.
     */
    public void showImageAnimate(int imageId, float startX, float startY, float endX, float endY, long duration) {
        Drawable drawable = getContext().getResources().getDrawable(imageId);
        ValueAnimator animator = getValueAnimator(duration, LINEAR_INTERPOLATOR);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        Image image = new Image(drawable, 1, (int) startX, (int) startY, (int) endX, (int) endY);
        images.add(image);
        animator.addUpdateListener(image);
        animator.start();
    }

    public void showTextAt(String text, float x, float y, int w, float textSize, int textColor) {
        // mPaint is shared with the overlay and with every text, so onDraw sets the size and color
        // again for each text before drawing it.
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
        // w is the wrap width, with lines spaced at 1.2 times normal and no extra spacing.
        StaticLayout staticLayout = new StaticLayout(text, mPaint, w, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        ValueAnimator animator = getValueAnimator(500, LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        // Text attaches itself to the animator in its constructor, unlike Image and Area, which
        // are attached here by the caller.
        Text t = new Text(staticLayout, animator, (int) x, (int) y, textSize, textColor);
        texts.add(t);
        animator.start();
    }

    public void setTapListener(float x, float y, float w, float h, OnTapListener listener) {
        // Replaces any earlier region and listener, so only one tap target exists at a time.
        onTapRect.set(x, y, x + w, y + h);
        this.onTapListener = listener;
    }

    /**
     * The started animators, infinite ones too, are cancelled with their items.
     */
    public void clean() {
        // Animators are cancelled before the lists are emptied, so no later update changes an item
        // or invalidates after the items are gone.
        cancelAnimators();
        mPath.reset();
        images.clear();
        texts.clear();
        areas.clear();
        onTapRect.setEmpty();
        onTapListener = null;
        invalidate();
    }

    private void cancelAnimators() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the animators stop here; the path and items stay, and because the animator list is
        // cleared they are not restarted later.
        cancelAnimators();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event goes to the gesture detector, and its result decides whether the view
        // consumes the event.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // The DIFFERENCE clip keeps everything except the path, so the overlay paints around the
        // holes and the content under them shows through.
        canvas.clipPath(mPath, Region.Op.DIFFERENCE);
        // Changing mPaint's color here is one reason each text's color is applied again in the
        // loop below.
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        canvas.restore();
        for (Area area : areas) {
            canvas.save();
            mAreaPaint.setColor(area.color);
            mAreaPaint.setStrokeWidth(area.strokeWidth);
            // The same radius is used for both corner axes, and the color alpha set by the area's
            // last animator update decides its opacity.
            canvas.drawRoundRect(area.rectF, area.radius, area.radius, mAreaPaint);
            canvas.restore();
        }

        for (Image image : images) {
            // Each image draws with the bounds and alpha set by its last animator update.
            image.drawable.draw(canvas);
        }

        for (Text text : texts) {
            canvas.save();
            // text is center-aligned, so shift the origin to the middle of the layout
            canvas.translate(text.left + text.staticLayout.getWidth() / 2, text.top);
            int oldColor = mPaint.getColor();
            mPaint.setTextSize(text.textSize);
            mPaint.setColor(text.textColor);
            text.staticLayout.draw(canvas);
            mPaint.setColor(oldColor);
            canvas.restore();
        }


    }

    class Area implements ValueAnimator.AnimatorUpdateListener {

        int color;
        RectF rectF;
        float radius;
        float strokeWidth;

        public Area(int color, RectF rectF, float radius, float strokeWidth) {
            this.color = color;
            this.rectF = rectF;
            this.radius = radius;
            this.strokeWidth = strokeWidth;
        }


        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // For example, a fraction of 0.5 gives alpha 127, turning 0xFF336699 into 0x7F336699;
            // whatever alpha the color had before is replaced.
            int alpha = (int) (255 * animation.getAnimatedFraction());
            color = (color & 0xFFFFFF) | (alpha << 24);
            invalidate();
        }
    }

    class Text implements ValueAnimator.AnimatorUpdateListener {
        StaticLayout staticLayout;
        ValueAnimator mAnimator;
        int left;
        int top;
        float textSize;
        int textColor;

        Text(StaticLayout staticLayout, ValueAnimator animator, int x, int y, float textSize, int textColor) {
            this.staticLayout = staticLayout;
            mAnimator = animator;
            mAnimator.addUpdateListener(this);
            left = x;
            top = y;
            this.textSize = textSize;
            this.textColor = textColor;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (int) (255 * animation.getAnimatedFraction());
            // Same alpha rule as Area: the text's own alpha is overwritten by the animated
            // fraction on each update.
            textColor = (textColor & 0xFFFFFF) | (alpha << 24);
            invalidate();
        }
    }

    class Image implements ValueAnimator.AnimatorUpdateListener {
        Drawable drawable;
        int animType;    //0 fade in 1 trans
        int startLeft;
        int startTop;
        int endLeft;
        int endTop;

        Image(Drawable drawable, int animType) {
            this.drawable = drawable;
            this.animType = animType;
        }

        Image(Drawable drawable, int animType, int startLeft, int startTop, int endLeft, int endTop) {
            this.drawable = drawable;
            this.animType = animType;
            this.startLeft = startLeft;
            this.startTop = startTop;
            this.endLeft = endLeft;
            this.endTop = endTop;
        }


        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (animType == 0) {
                // The drawable's alpha goes from 0 to 255 as the fraction rises.
                drawable.setAlpha((int) (255 * animation.getAnimatedFraction()));
            } else {
                // The offset is measured from the start position; for example, with start 0, end
                // 100 and fraction 0.25, l is 25.
                int l = (int) (animation.getAnimatedFraction() * (endLeft - startLeft));
                int t = (int) (animation.getAnimatedFraction() * (endTop - startTop));
                drawable.setBounds(startLeft + l, startTop + t, startLeft + l + drawable.getIntrinsicWidth(), startTop + t + drawable.getIntrinsicHeight());
            }

            invalidate();
        }
    }


}
