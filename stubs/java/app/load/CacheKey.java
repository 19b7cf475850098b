// Stand-in for Glide's DataCacheKey (package-private in Glide): the disk-cache key of a source
// key and a signature.
package app.load;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class CacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && sourceKey.equals(((CacheKey) other).sourceKey)
                && signature.equals(((CacheKey) other).signature);
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
