/*
 * Each constructor fills exactly one of two fields, picture on API 28 and later or movie before
 * it, and every later member branches on which is set. A picture hands drawing, bounds, alpha,
 * filters and frame scheduling to the platform drawable, with this object as its callback. A movie
 * is drawn by hand, and the frame is picked from the time since start().
 */
package pl.droidsonroids.gif;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The library is served,
 * but it decodes through its own native library, which can't load on the JVM this program runs on
 * (Robolectric). This one hands the decoding on to Android's own: ImageDecoder from API 28 (an
 * AnimatedImageDrawable for an animated GIF, a still picture otherwise), android.graphics.Movie
 * before it. Only the members the book screens call; listeners hear the end of the last loop.
 */
public class GifDrawable extends Drawable implements Animatable, Drawable.Callback {
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * API 28 on: the decoded picture, animated or not.
     */
    private Drawable picture;
    /**
     * Before API 28: the decoded GIF and the time it started playing.
     */
    private Movie movie;
    private long startTime;
    private int loopCount;
    /**
     * This starts false, so nothing animates until start() is called, while the library's drawable
     * begins playing as soon as it is built.
     */
    private boolean running;

    public GifDrawable(@NonNull File file) throws IOException {
        if (Build.VERSION.SDK_INT >= 28) {
            // read into memory: the JVM host (Robolectric) decodes no file descriptor
            init(ImageDecoder.createSource(ByteBuffer.wrap(Files.readAllBytes(file.toPath()))));
        } else {
            init(new FileInputStream(file));
        }
    }

    public GifDrawable(@NonNull Resources res, int id) throws IOException {
        if (Build.VERSION.SDK_INT >= 28) {
            init(ImageDecoder.createSource(res, id));
        } else {
            init(res.openRawResource(id));
        }
    }

    @TargetApi(28)
    private void init(ImageDecoder.Source source) throws IOException {
        picture = ImageDecoder.decodeDrawable(source);
        picture.setCallback(this);
        if (picture instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) picture).registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    running = false;
                    notifyCompleted();
                }
            });
        }
    }

    private void init(InputStream in) throws IOException {
        try {
            movie = Movie.decodeStream(new BufferedInputStream(in));
        } finally {
            in.close();
        }
        if (movie == null) {
            throw new IOException("not a GIF");
        }
    }

    /**
     * How many times the GIF plays; 0 plays it for ever.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        if (picture instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) picture).setRepeatCount(loopCount == 0 ? AnimatedImageDrawable.REPEAT_INFINITE : loopCount - 1);
        }
    }

    public void addAnimationListener(@NonNull AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    private void notifyCompleted() {
        for (AnimationListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCompleted(loopCount == 0 ? 0 : loopCount - 1);
        }
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        if (picture instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) picture).start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        if (picture instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) picture).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (picture != null) {
            picture.draw(canvas);
            return;
        }
        Rect bounds = getBounds();
        int duration = movie.duration();
        // While stopped, the movie path draws its first frame, and start() plays from the
        // beginning again; the library's drawable keeps the frame it stopped on and resumes from
        // there.
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        if (running && duration > 0 && loopCount > 0 && elapsed >= (long) duration * loopCount) {
            // the last loop is over: rest on its last frame
            running = false;
            elapsed = duration - 1;
            notifyCompleted();
        }
        movie.setTime(duration > 0 ? (int) (elapsed % duration) : 0);
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (movie.width() > 0 && movie.height() > 0) {
            canvas.scale(bounds.width() * 1f / movie.width(), bounds.height() * 1f / movie.height());
        }
        movie.draw(canvas, 0, 0, paint);
        canvas.restoreToCount(save);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (picture != null) {
            picture.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return picture != null ? picture.getIntrinsicWidth() : movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return picture != null ? picture.getIntrinsicHeight() : movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        if (picture != null) {
            picture.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        if (picture != null) {
            picture.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }
}
