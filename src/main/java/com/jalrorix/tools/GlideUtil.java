/*
 * Wraps Glide so callers load into an ImageView or receive a Bitmap without handling Glide types.
 * Both full forms build their RequestOptions in options(), which maps the int cache mode to a
 * DiskCacheStrategy. loadBitmap adapts Glide's SimpleTarget to Callback2. The short loadImage
 * applies no options, so Glide's default caching and no placeholder hold.
 */
package com.jalrorix.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading through Glide. The full forms take a placeholder and an error image, whether to
 * skip the memory cache, and the disk cache mode: 0 automatic, 1 all, 2 none, 3 the source data,
 * 4 the decoded resource.
 */
public final class GlideUtil {
    private GlideUtil() {
    }

    /** Receives a loaded bitmap; a failed load is reported only to those that want it. */
    public abstract static class Callback2 {
        /**
         * Empty by default, so a failed load passes silently unless a subclass overrides this.
         */
        public void onLoadFailed(Drawable errorDrawable) {
        }

        public abstract void onResourceReady(Bitmap resource);
    }

    /**
     * Any diskCache outside 1 to 4 falls to AUTOMATIC: 7 or -1 gives AUTOMATIC, 2 gives NONE, and
     * then nothing is written to disk.
     */
    private static RequestOptions options(int placeholder, int error, boolean skipMemoryCache, int diskCache) {
        DiskCacheStrategy strategy;
        switch (diskCache) {
            case 1:
                strategy = DiskCacheStrategy.ALL;
                break;
            case 2:
                strategy = DiskCacheStrategy.NONE;
                break;
            case 3:
                strategy = DiskCacheStrategy.DATA;
                break;
            case 4:
                strategy = DiskCacheStrategy.RESOURCE;
                break;
            default:
                strategy = DiskCacheStrategy.AUTOMATIC;
                break;
        }
        return new RequestOptions().placeholder(placeholder).error(error)
                .skipMemoryCache(skipMemoryCache).diskCacheStrategy(strategy);
    }

    public static void loadBitmap(Context context, Object model, int placeholder, int error, boolean skipMemoryCache,
                                  int diskCache, final Callback2 callback) {
        // asBitmap decodes to a Bitmap even for an animated image, which yields its first frame.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(model)
                .apply(options(placeholder, error, skipMemoryCache, diskCache));
        // SimpleTarget's default constructor loads at the original size; the target is not tied to
        // a view, so nothing cancels it when a screen goes away.
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable is the error image from the options, or null when none loads.
                callback.onLoadFailed(errorDrawable);
            }
        });
    }

    public static void loadImage(Context context, Object model, int placeholder, int error, boolean skipMemoryCache,
                                 int diskCache, ImageView imageView) {
        // into(imageView) cancels any earlier request still running on the same view.
        Glide.with(context).load(model).apply(options(placeholder, error, skipMemoryCache, diskCache)).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
