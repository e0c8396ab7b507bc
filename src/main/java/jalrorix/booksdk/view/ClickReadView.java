/*
 * Draws track highlights and short GIF pop-ups over a zoomable page bitmap, placing each track by
 * multiplying its track_* coordinates by the bitmap size and then mapping through the image
 * matrix. setImageBitmap or setBmpSize must supply that size first, because drawClickRead and
 * onDraw do nothing while either dimension is zero. drawClickRead picks a mode from the track's
 * extend_type. It then either animates a box through the "rectPosition" property, whose setter
 * interpolates mAnimRect between fromRect and toRect, or hands a view-mapped rectangle to the
 * VideoCallback. cleanClickRead ends the current mode, and onDraw reads the shared flags, mode,
 * animated rect and alpha on every frame.
 */
package jalrorix.booksdk.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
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

import uk.co.senab.photoview.PhotoView;

public class ClickReadView extends PhotoView {
    private Bitmap bitmap;
    /**
     * Bitmap size in pixels; every track coordinate is scaled by these, and zero in either
     * disables click drawing and overlays.
     */
    private int bmpW, bmpH;
    private int mColor, mColor2, mColor3, mColor4;
    private float radius;
    /**
     * Alpha for the inline GIF and its frame, set by setRectPosition from 100 at progress 0 up to
     * 255 at progress 1.
     */
    private int alpha;
    private Paint rectPaint;
    private ArrayList<Book.TrackInfo> allTracks;
    /**
     * Current animated box in bitmap pixels; it persists after a click is cleared, so the next
     * read-block animation starts from where the last one ended.
     */
    private RectF mAnimRect = new RectF();
    private RectF fromRect = new RectF();
    private RectF toRect = new RectF();
    /**
     * Scratch rect reused by onDraw for each track, so no rect is allocated per frame.
     */
    private RectF mRect2 = new RectF();
    private Rect rect = new Rect();
    private boolean drawAllRect, drawAllTestRect, drawSelectRect;
    private Book.TrackInfo selectTrack;
    private ObjectAnimator animator;
    private GifDrawable gifDrawable;
    private VideoCallback callback;

    /**
     * Current click mode, set by drawClickRead and returned to TYPE_NONE by cleanClickRead or a
     * failed GIF load.
     */
    private int drawClickType = TYPE_NONE;
    private static final int TYPE_NONE = 0;
    private static final int TYPE_CLICK_READ = 1;
    private static final int TYPE_CLICK_GIF = 2;
    private static final int TYPE_CLICK_GIF_LARGE = 3;
    private static final int TYPE_CLICK_MP4 = 4;

    private static final long DURATION = 300;
    private static final Interpolator interpolator = new DecelerateInterpolator();

    public ClickReadView(Context context) {
        this(context, null);
    }

    public ClickReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mColor = ContextCompat.getColor(context, R.color.click_read_color);
        mColor2 = ContextCompat.getColor(context, R.color.click_read_color2);
        mColor3 = ContextCompat.getColor(context, R.color.click_read_color3);
        mColor4 = ContextCompat.getColor(context, R.color.click_read_color4);
        radius = 6.0f;
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Stroke width is in bitmap pixels, because onDraw concatenates the image matrix, so the
        // outline thickens as the page is zoomed.
        rectPaint.setStrokeWidth(4);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // A null bitmap throws NullPointerException here, since its size is read directly.
        setBmpSize(bm.getWidth(), bm.getHeight());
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

    public ArrayList<Book.TrackInfo> getAllTracks() {
        return allTracks;
    }

    /**
     * Setter behind the "rectPosition" property that the ObjectAnimators drive by name, so
     * renaming it breaks the animations. At progress 0.5, a left moving from 10 to 50 becomes 30,
     * and alpha is (int) 77.5 + 100 = 177.
     */
    public void setRectPosition(float animProgress) {
        mAnimRect.left = fromRect.left + (toRect.left - fromRect.left) * animProgress;
        mAnimRect.top = fromRect.top + (toRect.top - fromRect.top) * animProgress;
        mAnimRect.right = fromRect.right + (toRect.right - fromRect.right) * animProgress;
        mAnimRect.bottom = fromRect.bottom + (toRect.bottom - fromRect.bottom) * animProgress;
        alpha = (int) (155 * animProgress) + 100;
        invalidate();
    }

    public void drawClickRead(Book.TrackInfo trackInfo) {
        Logger.d("drawClickRead type=" + drawClickType + ", " + trackInfo);
        if (bmpW == 0 || bmpH == 0) {
            return;
        }
        if (trackInfo == null) {
            return;
        }
        // An empty or null extend_type marks a plain read block.
        if (TextUtils.isEmpty(trackInfo.extend_type)) { //读块
            drawClickType = TYPE_CLICK_READ;
            animNormalRect(trackInfo);
        } else if ("gif".equals(trackInfo.extend_type)) {
            // Only the "original" mode draws the GIF inside this view; any other mode, including
            // null, is delegated to the callback.
            if ("original".equals(trackInfo.extend_gif_mode)) {
                drawClickType = TYPE_CLICK_GIF;
                animGifRect(trackInfo);
            } else {
                drawClickType = TYPE_CLICK_GIF_LARGE;
                if (callback != null) {
                    // Maps the track from bitmap pixels to view coordinates through the image
                    // matrix, then adds the top of the view's global visible rect; only the
                    // vertical offset is added before the callback gets it.
                    RectF rectF = new RectF();
                    rectF.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
                    getImageMatrix().mapRect(rectF);
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    rectF.offset(0, rect.top);
                    callback.showGif(trackInfo.extend_url, rectF, trackInfo.extend_ratio);
                }
            }
        } else if ("mp4".equals(trackInfo.extend_type)) {
            drawClickType = TYPE_CLICK_MP4;
            if (callback != null) {
                RectF rectF = new RectF();
                rectF.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
                getImageMatrix().mapRect(rectF);
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                rectF.offset(0, rect.top);
                callback.showVideo(trackInfo.extend_url, rectF, trackInfo.extend_ratio);
            }
        }
    }

    private void animNormalRect(Book.TrackInfo trackInfo) {
        // Listeners are removed before cancelling, so a running shrink animation's end handler
        // cannot reset the mode or release the GIF.
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starting from the current box makes consecutive read clicks glide from the previous
        // highlight to the new one.
        fromRect.set(mAnimRect);
        toRect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
        // If the box is already at the target, a redraw is enough and no animator is created.
        if (fromRect.equals(toRect)) {
            invalidate();
            return;
        }

        // Animates progress 0 to 1 over DURATION milliseconds, decelerating toward the end.
        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    private void animGifRect(Book.TrackInfo trackInfo) {
        if (animator != null && animator.isStarted()) {
            animator.removeAllListeners();
            animator.cancel();
        }

        // The GIF is read from the SDK's cache file for the URL. If decoding fails, the method
        // returns with gifDrawable left null and nothing to draw.
        File file = BookSdkManager.getInstance().getCacheFile(trackInfo.extend_url);
        // The old GIF loses its listener before stopping, so its completion can no longer call
        // cleanClickRead for the new click.
        if (gifDrawable != null) {
            gifDrawable.removeAnimationListener(animationListener);
            gifDrawable.stop();
            gifDrawable = null;
        }
        try {
            gifDrawable = new GifDrawable(file);
            // Plays one loop; on completion the listener calls cleanClickRead, which shrinks the
            // GIF back into its track box.
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(animationListener);
        } catch (IOException e) {
            e.printStackTrace();
            drawClickType = TYPE_NONE;
            return;
        }
        // Registers the view as the drawable's callback so GIF frame changes can request a redraw.
        gifDrawable.setCallback(this);
        gifDrawable.start();

        // The animation grows from the track box itself to an enlarged box centred on it.
        fromRect.set(trackInfo.track_left * bmpW, trackInfo.track_top * bmpH, trackInfo.track_right * bmpW, trackInfo.track_bottom * bmpH);
        int gifW = gifDrawable.getIntrinsicWidth();
        int gifH = gifDrawable.getIntrinsicHeight();
        toRect.set(fromRect);
        float rectW = fromRect.width() * trackInfo.extend_ratio;
        float rectH = fromRect.height() * trackInfo.extend_ratio;
        // Scales the GIF so it fits inside the track rect multiplied by extend_ratio while keeping
        // its aspect ratio. For example, a 200x100 GIF with rectW 100 and rectH 100 gives ratio 2,
        // so 200x100 becomes 100x50.
        float ratio = Math.max(gifW / rectW, gifH / rectH);
        float newW = gifW / ratio;
        float newH = gifH / ratio;
        // A second pass keeps the enlarged size within the bitmap; for example, 1200x600 on a
        // 1000x1400 bitmap gives ratio max(1.2, 0.43) = 1.2, so 1000x500.
        if (newW > bmpW || newH > bmpH) {
            ratio = Math.max(newW / bmpW, newH / bmpH);
            newW /= ratio;
            newH /= ratio;
        }
        // Negative insets grow the box around its centre; a 100-wide track with newW 150 gives dx
        // -25, widening each side by 25.
        float dx = (fromRect.width() - newW) / 2;
        float dy = (fromRect.height() - newH) / 2;
        toRect.inset(dx, dy);
        // Shifts the box back inside the bitmap. Since its size now fits the bitmap, correcting
        // one edge per axis is enough.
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

        // Grows the box from the track to the enlarged size while alpha rises from 100 to 255.
        animator = ObjectAnimator.ofFloat(this, "rectPosition", 0, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        animator.start();
    }

    /**
     * Fired when the GIF finishes its single loop.
     */
    private AnimationListener animationListener = new AnimationListener() {
        @Override
        public void onAnimationCompleted(int loopNumber) {
            cleanClickRead();
        }
    };

    public void cleanClickRead() {
        Logger.d("cleanClickRead: " + drawClickType);
        // Read block only stops being drawn; mAnimRect is kept as the start of the next animation.
        if (drawClickType == TYPE_CLICK_READ) {
            drawClickType = TYPE_NONE;
        } else if (drawClickType == TYPE_CLICK_GIF) {
            //从大往小缩
            if (animator != null ) {
                if(animator.isStarted()) {
                    animator.removeAllListeners();
                    animator.cancel();
                }
                if (gifDrawable != null) {
                    gifDrawable.removeAnimationListener(animationListener);
                }
                // Runs progress back from 1 to 0, shrinking the GIF into its track box and fading
                // alpha down to 100.
                animator = ObjectAnimator.ofFloat(this, "rectPosition",1, 0f);
                animator.setInterpolator(interpolator);
                animator.setDuration(DURATION);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The GIF is released only once the shrink completes. Cancellation leaves
                        // it in place, because callers remove this listener before cancelling.
                        drawClickType = TYPE_NONE;
                        if (gifDrawable != null) {
                            gifDrawable.stop();
                            gifDrawable = null;
                        }
                        animator=null;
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
                // With no animator there is nothing to shrink, so the GIF is dropped at once.
                drawClickType = TYPE_NONE;
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable = null;
                }
            }
        } else if (drawClickType == TYPE_CLICK_MP4) {
            drawClickType = TYPE_NONE;
        } else if (drawClickType == TYPE_CLICK_GIF_LARGE) {
            drawClickType = TYPE_NONE;
        }
        invalidate();
    }

    public void setTrackInfo(ArrayList<Book.TrackInfo> allTracks) {
        // The list is kept as given; onDraw iterates it on every frame while either overlay flag
        // is set.
        this.allTracks = allTracks;
    }

    public void drawAllClickRead() {
        this.drawAllRect = true;
        invalidate();
    }

    public void cleanAllClickRead() {
        this.drawAllRect = false;
        invalidate();
    }

    public void drawAllTest() {
        this.drawAllTestRect = true;
        invalidate();
    }

    public void cleanAllTest() {
        this.drawAllTestRect = false;
        invalidate();
    }

    /**
     * selectTrack must stay non-null while the flag is set, because onDraw reads its coordinates
     * without a check.
     */
    public void drawSelect(Book.TrackInfo trackInfo) {
        this.drawSelectRect = true;
        this.selectTrack = trackInfo;
        invalidate();
    }

    public void cleanSelect() {
        this.drawSelectRect = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Lets callers set the size without a bitmap; a later setImageBitmap overwrites it with the
     * bitmap's own size.
     */
    public void setBmpSize(int w, int h) {
        this.bmpW = w;
        this.bmpH = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bmpW == 0 || bmpH == 0) {
            return;
        }
        canvas.save();
        // Drawing through the image matrix lets overlays given in bitmap pixels follow PhotoView's
        // zoom and pan.
        canvas.concat(getImageMatrix());
        // Layers paint in order: all tracks, tracks with text, the selection, then the current
        // click, each drawn over the ones before.
        if (drawAllRect && allTracks != null) {
            for (Book.TrackInfo trackInfo : allTracks) {
                rectPaint.setColor(mColor2);
                rectPaint.setStyle(Paint.Style.STROKE);
                // Alpha is set after the colour because setColor replaces the paint's alpha.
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
                // Only tracks with non-empty track_txt get this outline.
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
        // A read block is a faint fill with a fully opaque outline on top.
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
                gifDrawable.setAlpha(alpha);
                mAnimRect.round(rect);
                gifDrawable.setBounds(rect);
                gifDrawable.draw(canvas);
                rectPaint.setStyle(Paint.Style.STROKE);
                rectPaint.setColor(mColor);
                rectPaint.setAlpha(alpha);
                canvas.drawRect(mAnimRect, rectPaint);
            }
            // Requests another frame on every draw while an inline GIF is active, keeping its
            // playback and the animated box on screen.
            invalidate();
        } else if (drawClickType == TYPE_CLICK_MP4) {

        } else if (drawClickType == TYPE_CLICK_GIF_LARGE) {

        }
        canvas.restore();
    }

    public void setVideoCallback(VideoCallback videoCallback) {
        this.callback = videoCallback;
    }

    /**
     * Receives the media URL, the track box mapped to view coordinates with the vertical global
     * offset added, and the track's extend_ratio.
     */
    public interface VideoCallback {
        void showVideo(String url, RectF rect, float ratio);

        void showGif(String url, RectF rect, float ratio);
    }
}
