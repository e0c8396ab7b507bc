package com.jalrorix.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Bitmaps to files.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** Saves the bitmap as a JPEG of the given quality (0-100); answers whether it was written. */
    public static boolean compressBmpToFile(Bitmap bitmap, int quality, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (Exception e) {
            Logger.e(e, "save " + file);
            return false;
        }
    }
}
