/*
 * Reads cached image files back as streams and writes base64 thumbnails into the ApiManager
 * singleton's disk cache, keyed by image URL.
 */
package tv.fun.com.funnet.util;

import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.ObjectKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import tv.fun.com.funnet.ApiManager;
import tv.fun.com.funnet.imageload.ContentLengthInputStream;
import tv.fun.com.funnet.imageload.DiskCacheKey;
import tv.fun.com.funnet.imageload.DiskCacheWriter;

public class ImageUtil {
    
    private static final String TAG = "ImageUtil";
    
    protected static final int BUFFER_SIZE = 32768;
    
    /**
     * Buffers the file in 32 KB chunks and passes its length, cast to int, to
     * ContentLengthInputStream; returns null instead of throwing when the file cannot be opened.
     */
    public static InputStream readFile(File file) {
        try {
            BufferedInputStream imageStream = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            return new ContentLengthInputStream(imageStream, (int) file.length());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 将缩略图BASE64Str存入缓存
     */
    public static void put(String url, String imageStr) {
        // Without a configured disk cache the thumbnail is silently dropped.
        if (ApiManager.getInstance().getDiskCache() == null) {
            return;
        }
        try {
            byte[] b = Base64.decode(imageStr, Base64.DEFAULT);
            for (int i = 0; i < b.length; i++) {
                if (b[i] < 0) {//调整异常数据
                    b[i] += 256;
                }
            }
            
            // The key depends only on the URL, with an empty signature, so every put for the same
            // URL targets the same cache entry.
            Key key = new DiskCacheKey(new ObjectKey(url), EmptySignature.obtain());
            ApiManager.getInstance().getDiskCache().put(key, new DiskCacheWriter(b));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "PorxyClient.getInstance().generateImage：,imgStr:" + imageStr);
        }
    }
}
