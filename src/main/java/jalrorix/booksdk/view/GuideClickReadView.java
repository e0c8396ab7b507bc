/*
 * Adds read-along hotspot overlays to a zoomable PhotoView image. Track bounds are fractions of
 * the bitmap, so setBmpSize must supply its pixel size first. onDraw concatenates the image matrix
 * so the overlays pan and zoom with the picture. setTrackInfo stores the tracks and picks one to
 * highlight, drawAllClickRead outlines every track, and setShowGuideRead darkens everything
 * outside the selected one. Only reset and drawAllClickRead invalidate; after the other setters
 * the caller must request a redraw.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.jalrorix.util.Utils;

import java.util.ArrayList;

import jalrorix.booksdk.R;
import jalrorix.booksdk.bean.Book;

import uk.co.senab.photoview.PhotoView;

public class GuideClickReadView extends PhotoView {
    /**
     * Bitmap size in pixels that the fractional track bounds scale against; while either is 0,
     * onDraw adds no overlay.
     */
    private int bmpW;
    private int bmpH;

    /**
     * Reused for every rectangle in onDraw rather than allocating one per track.
     */
    private RectF mRect2 = new RectF();
    private int mColor2;
    private float radius;
    private Paint rectPaint;
    Paint paint;

    Path path;

    private Book.TrackInfo selectTrack;//只用在新手指导界面
    boolean showGuideRead = false;

    private ArrayList<Book.TrackInfo> allTracks;//当指导的是点读图 全部点读热区标记
    private boolean drawAllRect;//当指导的是点读图 是否显示全部点读热区

    public GuideClickReadView(Context context) {
        this(context,null);
    }

    public GuideClickReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideClickReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mColor2 = ContextCompat.getColor(context, R.color.click_read_guide_color);
        radius = 6;
        rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStrokeWidth(4);

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        path = new Path();
    }

    public void reset(){
        path.reset();
        invalidate();
    }

    /**
     * An empty or null list is stored but leaves any earlier selectTrack in place. Otherwise four
     * passes run in order, each taking the first track that passes its bounds test, before a
     * fallback by count.
     */
    public void setTrackInfo(ArrayList<Book.TrackInfo> allTracks) {
        this.allTracks = allTracks;

        if (allTracks == null || allTracks.size() == 0) {
            return;
        }

        //先找左边
        for (Book.TrackInfo trackInfo : allTracks) {
            // First pass: a track starting past 20% of the width and lying inside the 30%..70%
            // band vertically.
            if (trackInfo.track_left > 0.2 && trackInfo.track_top > 0.3 && trackInfo.track_bottom < 0.7) {
                selectTrack = trackInfo;
                return;
            }
        }

        //再找右边
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_right < 0.8 && trackInfo.track_top > 0.3 && trackInfo.track_bottom < 0.7) {
                selectTrack = trackInfo;
                return;
            }
        }

        //再找中边
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_right < 0.6 && trackInfo.track_bottom > 0.2 && trackInfo.track_bottom < 0.7) {
                selectTrack = trackInfo;
                return;
            }
        }

        //都没有！随便取一个吧！
        for (Book.TrackInfo trackInfo : allTracks) {
            if (trackInfo.track_bottom > 0.2 && trackInfo.track_bottom < 0.7) {
                selectTrack = trackInfo;
                return;
            }
        }

        //连上下边距的也没,天呐
        if (allTracks.size() > 3) {
            selectTrack = allTracks.get(allTracks.size() - 3);
        } else {
            selectTrack = allTracks.get(0);
        }
    }

    public void setSelectTrack(Book.TrackInfo selectTrack) {
        this.selectTrack = selectTrack;
    }

    public void drawAllClickRead() {
        drawAllRect = true;
        invalidate();
    }

    public void setBmpSize(int bmpW, int bmpH) {
        this.bmpW = bmpW;
        this.bmpH = bmpH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setBmpSize is called, only the image itself is drawn.
        if (bmpW == 0 || bmpH == 0) {
            return;
        }

        canvas.save();
        // Maps bitmap pixel coordinates to view coordinates; the restore at the end undoes this
        // and the clip below.
        canvas.concat(getImageMatrix());

        if (drawAllRect) {
            if (allTracks != null) {
                for (Book.TrackInfo trackInfo : allTracks) {
                    rectPaint.setColor(mColor2);
                    rectPaint.setStyle(Paint.Style.STROKE);
                    // Fractions are scaled by the bitmap size, e.g. track_left 0.25 on an 800 px
                    // wide bitmap gives x 200.
                    mRect2.left = trackInfo.track_left * bmpW;
                    mRect2.top = trackInfo.track_top * bmpH;
                    mRect2.right = trackInfo.track_right * bmpW;
                    mRect2.bottom = trackInfo.track_bottom * bmpH;
                    canvas.drawRoundRect(mRect2, radius, radius, rectPaint);
                }
            }
        }

        if (showGuideRead) {//新手指导界面
            if (selectTrack != null) {
                // Grows the highlight by 2% of the bitmap on each side, e.g. on a 1000 px wide
                // bitmap a track from 0.30 to 0.50 becomes 280..520.
                mRect2.left = (selectTrack.track_left - 0.02f) * bmpW;
                mRect2.top = (selectTrack.track_top - 0.02f) * bmpH;
                mRect2.right = (selectTrack.track_right + 0.02f) * bmpW;
                mRect2.bottom = (selectTrack.track_bottom + 0.02f) * bmpH;

                // The path holds only the selected track's round rect.
                path.reset();
                path.addRoundRect(mRect2, Utils.dp2px(getContext(), 8f), Utils.dp2px(getContext(), 8f), Path.Direction.CW);

                // DIFFERENCE keeps everything except the rounded rect, so the fill dims the image
                // around the selected track and leaves the track itself visible.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawColor(0xcc000000);

                paint.setColor(android.graphics.Color.TRANSPARENT);
                canvas.drawPath(path, paint);
            }
        }

        canvas.restore();
    }

    public Book.TrackInfo getSelectTrack() {
        return selectTrack;
    }

    public void setShowGuideRead(boolean showGuideRead) {
        this.showGuideRead = showGuideRead;
    }
}
