/*
 * Shows a book page bitmap, highlights tapped regions ("tracks") whose bounds are fractions of the
 * bitmap, and turns vertical drags into step events for a listener. drawClickRead picks a mode
 * from the track's extend_type: a highlight box that slides from the last box, a small GIF played
 * in place that grows out of the track box, or a large GIF or video passed to VideoCallback with
 * on-screen coordinates. The drawClickType field set there decides what onDraw paints until
 * cleanClickRead resets it, either at once or after a reverse animation. Touches go through a
 * GestureDetector: taps report normalized coordinates to ViewTapCallback, vertical scrolls call
 * RecyclerMoveListener, and finger-up calls onUp.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.jalrorix.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jalrorix.booksdk.BookSdkManager;
import jalrorix.booksdk.R;
import jalrorix.booksdk.bean.Book;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * 点读view
 */
public class ClickReadView2 extends AppCompatImageView implements GestureDetector.OnGestureListener {

    /**
     * Modes for drawClickType; onDraw paints only TYPE_CLICK_READ and TYPE_CLICK_GIF, while the
     * other two only record that an external player was asked to show the region.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_CLICK_READ = 1;
    private static final int TYPE_CLICK_GIF = 2;
    private static final int TYPE_CLICK_GIF_LARGE = 3;
    private static final int TYPE_CLICK_MP4 = 4;
    /**
     * mAnimRect is the animated box in bitmap pixels, written by setRectPosition and read by
     * onDraw; fromRect and toRect are the two ends of each animation.
     */
    private RectF mAnimRect = new RectF();
    private RectF fromRect = new RectF();
    private RectF toRect = new RectF();
    private static final long DURATION = 300;
    private static final Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Drives the "rectPosition" property, so each frame calls setRectPosition; it is cancelled
     * before a new animation starts so two never write mAnimRect at once.
     */
    private ObjectAnimator animator;
    private ArrayList<Book.TrackInfo> allTracks;
    /**
     * mColor is the active highlight, mColor2 the all-tracks outline, mColor3 the selected fill
     * and mColor4 the test outline, as chosen in onDraw.
     */
    private int mColor, mColor2, mColor3, mColor4;
    private float radius;
    private Paint rectPaint;
    private boolean drawAllRect, drawAllTestRect, drawSelectRect;
    private Book.TrackInfo selectTrack;
    private GifDrawable gifDrawable;
    private RectF mRect2;
    /**
     * GIF opacity, set by setRectPosition from 100 at the start of the grow animation up to 255 at
     * its end.
     */
    private int alpha;
    /**
     * Zero in either means no bitmap, which makes both drawClickRead and onDraw return early.
     */
    private int bmpW, bmpH;
    private Bitmap bitmap;
    /**
     * Integer bounds reused each frame to place the GIF, since Drawable.setBounds takes a Rect.
     */
    private Rect rect = new Rect();
    private int drawClickType = TYPE_NONE;
    private VideoCallback callback;
    // the region being read; its large GIF or video opened with it, so binding the page again opens it no more
    private Book.TrackInfo openedTrack;

    private GestureDetector mGestureDetector;
    private ViewTapCallback tapCallback;
    private RectF mDisplayRect = new RectF();
    private RecyclerMoveListener moveListener;
    private ViewConfiguration viewConfiguration;
    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_V = 1;
    /**
     * Becomes SCROLL_V once a drag is judged vertical and stays so until stopScroll.
     */
    private int scrollState = SCROLL_NONE;
    /**
     * Counts scroll events since startScroll; doScroll uses it to drop every fourth one.
     */
    private int scrollIndex = 0;


    public ClickReadView2(Context context) {
        this(context, null);
    }

    public ClickReadView2(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ClickReadView2(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        mColor = ContextCompat.getColor(context, R.color.click_read_color);
        mColor2 = ContextCompat.getColor(context, R.color.click_read_color2);
        mColor3 = ContextCompat.getColor(context, R.color.click_read_color3);
        mColor4 = ContextCompat.getColor(context, R.color.click_read_color4);
        radius = 6f;
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStrokeWidth(2F);
        mRect2 = new RectF();
        mGestureDetector = new GestureDetector(getContext(), this);
        viewConfiguration = ViewConfiguration.get(context);
    }

    public void setRecyclerMoveListener(RecyclerMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Only this setter updates bitmap, bmpW and bmpH; a null bitmap sets both sizes to 0.
     */
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        bmpW = bm == null ? 0 : bm.getWidth();
        bmpH = bm == null ? 0 : bm.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBmpW() {
        return bmpW;
    }

    public int getBmpH() {
        return bmpH;
    }

    @SuppressWarnings("unused")
    @Keep
    public void setRectPosition(float percent) {
        mAnimRect.left = fromRect.left + (toRect.left - fromRect.left) * percent;
        mAnimRect.top = fromRect.top + (toRect.top - fromRect.top) * percent;
        mAnimRect.right = fromRect.right + (toRect.right - fromRect.right) * percent;
        mAnimRect.bottom = fromRect.bottom + (toRect.bottom - fromRect.bottom) * percent;
        alpha = 100 + (int) ((255 - 100) * percent);
        invalidate();
    }

    public void drawClickRead(final Book.TrackInfo trackInfo) {
        Logger.d("drawClickRead type=" + drawClickType + ", " + trackInfo);
        if (bmpW == 0 || bmpH == 0 || trackInfo == null) {
            return;
        }
        // Compares by reference, so only the same TrackInfo object drawn again with no tap or
        // clean in between counts as already opened.
        boolean opened = trackInfo == openedTrack;
        openedTrack = trackInfo;
        // A GIF still playing from an earlier region is stopped, so its end cannot clear this one.
        if (gifDrawable != null) {
            gifDrawable.removeAnimationListener(animationListener);
            gifDrawable.stop();
            gifDrawable = null;
        }
        // An empty extend_type means a plain box; "gif" with mode "original" plays in the view,
        // any other gif mode and "mp4" go to the callback, and any other type changes nothing.
        if (TextUtils.isEmpty(trackInfo.extend_type)) {
            //无扩展字段,普通点读框
            drawClickType = TYPE_CLICK_READ;
            animNormalRect(trackInfo);
        } else if ("gif".equals(trackInfo.extend_type)) {
            if ("original".equals(trackInfo.extend_gif_mode)) {
                //原尺寸
                drawClickType = TYPE_CLICK_GIF;
                animGifRect(trackInfo);
            } else {
                //大尺寸,外部播放
                drawClickType = TYPE_CLICK_GIF_LARGE;
                if (callback != null && !opened) {
                    RectF rect = new RectF();
                    // Track fractions are turned into bitmap pixels, then mapped through the image
                    // matrix into view coordinates. The view's place in the window is added to
                    // give window coordinates for the external player.
                    rect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
                    getImageMatrix().mapRect(rect);
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    rect.offset(location[0], location[1]);
                    callback.showGif(trackInfo.extend_url, rect, trackInfo.extend_ratio);
                }
            }
        } else if ("mp4".equals(trackInfo.extend_type)) {
            //视频,外部播放
            drawClickType = TYPE_CLICK_MP4;
            // The box is mapped like the large GIF, but only the top of the view's visible part on
            // screen is added, so x stays in view coordinates.
            if (callback != null && !opened) {
                RectF rect = new RectF();
                rect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
                getImageMatrix().mapRect(rect);
                Rect visibleRect = new Rect();
                getGlobalVisibleRect(visibleRect);
                rect.offset(0, visibleRect.top);
                callback.showVideo(trackInfo.extend_url, rect, trackInfo.extend_ratio);
            }
        }
    }

    private void animNormalRect(Book.TrackInfo trackInfo) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starting from the current mAnimRect makes the box slide from the previous highlight;
        // before any highlight mAnimRect is empty at the origin, so the first box grows out of the
        // top-left corner.
        fromRect.set(mAnimRect);
        toRect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
        // The box is already at the target, so a redraw is enough.
        if (fromRect.equals(toRect)) {
            invalidate();
            return;
        }
        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    private void animGifRect(Book.TrackInfo trackInfo) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // The GIF is read from the local cache file for extend_url. If it cannot be opened, the
        // method returns with nothing to draw.
        File cacheFile = BookSdkManager.getInstance().getCacheFile(trackInfo.extend_url);
        if (gifDrawable != null) {
            gifDrawable.removeAnimationListener(animationListener);
            gifDrawable.stop();
            gifDrawable = null;
        }
        try {
            gifDrawable = new GifDrawable(cacheFile);
            // Plays once; its completion fires animationListener, which starts cleanClickRead.
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(animationListener);
        } catch (IOException e) {
            e.printStackTrace();
            drawClickType = TYPE_NONE;
            return;
        }
        // Lets the GIF ask this view to redraw when its frames change.
        gifDrawable.setCallback(this);
        gifDrawable.start();
        // The animation runs from the track box itself to the enlarged, centred GIF box.
        fromRect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
        int gifW = gifDrawable.getIntrinsicWidth();
        int gifH = gifDrawable.getIntrinsicHeight();
        toRect.set(fromRect);
        float ratio = trackInfo.extend_ratio;
        float rw = fromRect.width() * ratio;
        float rh = fromRect.height() * ratio;
        // The GIF is scaled to fit inside the track box enlarged by extend_ratio, keeping the
        // GIF's aspect ratio. For example, a 100x50 track with ratio 2 gives a 200x100 area. A
        // 400x100 GIF then gives r = max(2, 1) = 2, so the size is 200x50.
        float r = Math.max(gifW / rw, gifH / rh);
        float insetW = gifW / r;
        float insetH = gifH / r;
        // If the fitted size is larger than the bitmap, it is shrunk to fit. With bmpW 150 in the
        // example above, r = 200/150 and the size becomes 150x37.5.
        if (insetW > bmpW || insetH > bmpH) {
            //太大,缩小
            r = Math.max(insetW / bmpW, insetH / bmpH);
            insetW /= r;
            insetH /= r;
        }
        // Half the size difference on each side centres the GIF on the track; negative offsets
        // make inset grow the box. In the 100x50 track example sized to 200x50, offsetX is -50 and
        // offsetY 0, giving a box 50 wider on each side.
        float offsetX = (fromRect.width() - insetW) / 2;
        float offsetY = (fromRect.height() - insetH) / 2;
        toRect.inset(offsetX, offsetY);
        // A box pushed past one edge is shifted back inside; a single shift per axis is enough
        // because the size was already capped at the bitmap size.
        if (toRect.left < 0) {
            toRect.offset(-toRect.left, 0);
        } else if (toRect.right > bmpW) {
            toRect.offset(bmpW - toRect.right, 0);
        }
        if (toRect.top < 0) {
            toRect.offset(0, -toRect.top);
        } else if (toRect.bottom > bmpH) {
            toRect.offset(0, bmpH - toRect.bottom);
        }
        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * Reset of the active highlight. Plain and external modes end at once (an external player is
     * not closed here); the in-place GIF shrinks back over DURATION and is released when that
     * animation ends.
     */
    public void cleanClickRead() {
        Logger.d("cleanClickRead: " + drawClickType);
        openedTrack = null;
        if (drawClickType == TYPE_CLICK_READ) {
            drawClickType = TYPE_NONE;
        } else if (drawClickType == TYPE_CLICK_GIF) {
            if (animator != null) {
                if (animator.isStarted()) {
                    animator.removeAllListeners();
                    animator.cancel();
                }
                if (gifDrawable != null)
                    gifDrawable.removeAnimationListener(animationListener);
                // Runs the grow animation backwards, returning mAnimRect to the track box and
                // alpha to 100.
                animator = ObjectAnimator.ofFloat(this, "rectPosition", 1f, 0f);
                animator.setInterpolator(interpolator);
                animator.setDuration(DURATION);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Type and GIF are cleared only here, so the GIF keeps drawing while it
                        // shrinks.
                        drawClickType = TYPE_NONE;
                        if (gifDrawable != null) {
                            gifDrawable.stop();
                            gifDrawable = null;
                        }
                        animator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                Logger.i("reverse");
                animator.start();
            } else {
                // With no animator to reverse, the GIF is removed at once.
                drawClickType = TYPE_NONE;
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable = null;
                }
            }
        } else if (drawClickType == TYPE_CLICK_MP4 || drawClickType == TYPE_CLICK_GIF_LARGE) {
            drawClickType = TYPE_NONE;
        }
        invalidate();
    }

    /**
     * Fired when the single GIF loop completes, so the GIF shrinks away on its own.
     */
    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            cleanClickRead();
        }
    };

    public void setTrackInfo(ArrayList<Book.TrackInfo> allTracks) {
        this.allTracks = allTracks;
    }

    public ArrayList<Book.TrackInfo> getAllTracks() {
        return allTracks;
    }

    public boolean noTrack() {
        return allTracks == null || allTracks.isEmpty();
    }

    /**
     * Maps track fractions into view coordinates through the shown image's bounds. With a display
     * rect starting at x 10 and 200 wide, track_left 0.25 gives 10 + 0.25 * 200 = 60.
     */
    public RectF getTrackRect(Book.TrackInfo info) {
        getDisplayRect();  //获取展示区域
        float left = mDisplayRect.left + info.track_left * mDisplayRect.width();
        float top = mDisplayRect.top + info.track_top * mDisplayRect.height();
        float right = mDisplayRect.left + info.track_right * mDisplayRect.width();
        float bottom = mDisplayRect.top + info.track_bottom * mDisplayRect.height();
        return new RectF(left, top, right, bottom);
    }

    public Book.TrackInfo getFirstTrack(boolean withTranslation) {
        if (withTranslation) {
            // This returns the first track that has a translation (genre), or null. Otherwise
            // allTracks must be non-null and non-empty.
            for (Book.TrackInfo trackInfo : allTracks) {
                if (!TextUtils.isEmpty(trackInfo.track_genre)) {
                    return trackInfo;
                }
            }
        } else {
            return allTracks.get(0);
        }
        return null;
    }

    /**
     * These toggles only set flags and redraw. onDraw paints the layers in the order all, test,
     * selected, active, so later ones cover earlier ones.
     */
    public void drawAllClickRead() {
        drawAllRect = true;
        invalidate();
    }

    public void cleanAllClickRead() {
        drawAllRect = false;
        invalidate();
    }

    public void drawAllTest() {
        drawAllTestRect = true;
        invalidate();
    }

    public void cleanAllTest() {
        drawAllTestRect = false;
        invalidate();
    }

    /**
     * trackInfo must not be null, since onDraw reads selectTrack whenever drawSelectRect is set.
     */
    public void drawSelect(Book.TrackInfo trackInfo) {
        drawSelectRect = true;
        selectTrack = trackInfo;
        invalidate();
    }

    public void cleanSelect() {
        drawSelectRect = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bmpW == 0 || bmpH == 0) {
            return;
        }
        // Concatenating the image matrix lets every box below be drawn in bitmap pixels; restore
        // at the end undoes it for anything drawn later.
        canvas.save();
        Matrix matrix = getImageMatrix();
        canvas.concat(matrix);

        if (drawAllRect && allTracks != null) {
            for (Book.TrackInfo trackInfo : allTracks) {
                rectPaint.setColor(mColor2);
                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setAlpha(100);
                mRect2.left = trackInfo.track_left * bmpW;
                mRect2.top = trackInfo.track_top * bmpH;
                mRect2.right = trackInfo.track_right * bmpW;
                mRect2.bottom = trackInfo.track_bottom * bmpH;
                canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
            }
        }
        if (drawAllTestRect && allTracks != null) {
            for (Book.TrackInfo trackInfo : allTracks) {
                // The test layer outlines only tracks that have non-empty track_txt.
                if (!TextUtils.isEmpty(trackInfo.track_txt)) {
                    rectPaint.setColor(mColor4);
                    rectPaint.setStyle(Paint.Style.STROKE);
                    rectPaint.setAlpha(100);
                    mRect2.left = trackInfo.track_left * bmpW;
                    mRect2.top = trackInfo.track_top * bmpH;
                    mRect2.right = trackInfo.track_right * bmpW;
                    mRect2.bottom = trackInfo.track_bottom * bmpH;
                    canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
                }
            }
        }
        if (drawSelectRect) {
            mRect2.left = selectTrack.track_left * bmpW;
            mRect2.top = selectTrack.track_top * bmpH;
            mRect2.right = selectTrack.track_right * bmpW;
            mRect2.bottom = selectTrack.track_bottom * bmpH;

            rectPaint.setColor(mColor3);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAlpha(128);
            canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
        }

        // A faint fill (alpha 40) under an opaque outline in the same color.
        if (drawClickType == TYPE_CLICK_READ) {
            rectPaint.setColor(mColor);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setAlpha(40);
            canvas.drawRoundRect(mAnimRect, radius, radius, rectPaint);

            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setAlpha(255);
            canvas.drawRoundRect(mAnimRect, radius, radius, rectPaint);
        } else if (drawClickType == TYPE_CLICK_GIF) {
            if (gifDrawable != null) {
                // mAnimRect is rounded to whole pixels for the GIF bounds, while the outline uses
                // the exact box.
                gifDrawable.setAlpha(alpha);
                mAnimRect.round(rect);
                gifDrawable.setBounds(rect);
                gifDrawable.draw(canvas);
                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setColor(mColor);
                rectPaint.setAlpha(alpha);
                canvas.drawRect(mAnimRect, rectPaint);
            }
            // Requests another frame on every draw while in GIF mode, keeping the GIF and outline
            // updated until the mode is reset.
            invalidate();
        } else if (drawClickType == TYPE_CLICK_MP4) {

        } else if (drawClickType == TYPE_CLICK_GIF_LARGE) {

        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Logger.e("zkx ACTION_UP ");
            // The vertical scroll state ends on finger up (or a cancel when the parent takes the
            // gesture), whether or not the gesture detector used the event.
            stopScroll();
        }
        // Unused events fall back to the normal ImageView handling.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the detector receives the later moves and the tap.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // a tap reads a region anew, so its large GIF or video opens again
        openedTrack = null;
        if (tapCallback != null) {
            float x = e.getX();
            float y = e.getY();
            // Turns the tap into fractions of the shown image: with a display rect at x 10 and 200
            // wide, x 110 gives 0.5. Taps outside the image give values below 0 or above 1.
            getDisplayRect();  //获取展示区域
            x = (x - mDisplayRect.left) / mDisplayRect.width();
            y = (y - mDisplayRect.top) / mDisplayRect.height();
            tapCallback.onViewTap(x, y);
        }
        return true;
    }

    /**
     * Fills mDisplayRect with the drawable's intrinsic bounds mapped through the image matrix;
     * with no drawable it keeps its last value.
     */
    private void getDisplayRect() {
        Matrix matrix = getImageMatrix();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            matrix.mapRect(mDisplayRect);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger.e("onScroll distanceX=" + distanceX + "  distanceY=" + distanceY);
        // The first scroll event decides the direction. A mostly horizontal one is declined and
        // the state stays SCROLL_NONE, so the next event is checked again; a vertical one locks
        // SCROLL_V and sends one add.
        if (scrollState == SCROLL_NONE) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                return false;
            }
            scrollState = SCROLL_V;
            startScroll();
            return true;
        } else {
            // Once locked, every event is passed on regardless of its horizontal share.
            doScroll(e1, distanceY);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void setVideoCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public void setViewTapCallback(ViewTapCallback tapCallback) {
        this.tapCallback = tapCallback;
    }

    /**
     * Calls onUp on every finger up or cancel, even when no vertical scroll was started.
     */
    public void stopScroll() {
        Logger.e("zkx stop scroll: " + scrollState);
        scrollState = SCROLL_NONE;
        if (moveListener != null) {
            moveListener.onUp();
            Logger.e("zkx stop onUp: " + scrollState);
        }
    }

    private void startScroll() {
        Logger.e("zkx start scroll: " + scrollState);
        scrollIndex = 0;
        // The first add marks the start of a vertical drag.
        if (scrollState == SCROLL_V && moveListener != null) {
            moveListener.add();
        }
    }

    // 每4次滑动事件跳过1次
    private void doScroll(MotionEvent downEvent, float distance) {
        // Because startScroll reset the index to 0, the first move after locking is dropped, then
        // three are handled and the fourth dropped again.
        int phase = scrollIndex % 4;
        scrollIndex++;
        if (phase == 0) {
            return;
        }
        // The threshold uses integer division: a touch slop of 24 gives 6 px. Positive distance
        // means the finger moved up, which sends add; otherwise min.
        if (Math.abs(distance) >= viewConfiguration.getScaledTouchSlop() / 4 && moveListener != null) {
            if (distance > 0) {
                moveListener.add();
            } else {
                moveListener.min();
            }
        }
    }

    /**
     * For the GIF the rect is in window coordinates; for video only the visible top is added. The
     * ratio passed is the track's extend_ratio.
     */
    public interface VideoCallback {
        void showVideo(String url, RectF rect, float videoRatio);

        void showGif(String url, RectF rect, float gifRatio);
    }

    /**
     * x and y are fractions of the shown image, as computed in onSingleTapUp.
     */
    public interface ViewTapCallback {
        void onViewTap(float x, float y);
    }

    /**
     * add is sent once when a vertical drag starts and for each upward step, min for each downward
     * step, and onUp on finger up or cancel.
     */
    public interface RecyclerMoveListener {

        void add();

        void min();

        void onUp();
    }

}
