/*
 * Glide cache key that pairs a source key with a signature, so the same source under a different
 * signature gets a separate disk cache entry. equals and hashCode both use the pair, and
 * updateDiskCacheKey feeds both into the digest.
 */
package tv.fun.com.funnet.imageload;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class DiskCacheKey implements Key {

    private final Key sourceKey;
    private final Key signature;

    public DiskCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DiskCacheKey) {
            DiskCacheKey other = (DiskCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Order matters: source bytes enter the digest before signature bytes, and swapping them
        // would change every stored key.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

}
