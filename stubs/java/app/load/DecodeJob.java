// Stand-in for Glide's SourceGenerator state (package-private in Glide): the fetch it waits on,
// the key of the data being fetched, what it caches, and where it reports.
package app.load;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.model.FetcherRunner;
import fetcher.DataFetcher;

public final class DecodeJob {
    public FetcherRunner currentRunner;
    public CacheKey currentKey;
    public Object cachedResult;
    public final Helper helper;
    public final Callback callback;

    // DecodeHelper: only the disk-cache strategy is read.
    public static final class Helper {
        public final DiskCacheStrategy cacheStrategy;

        public Helper(DiskCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }

    // DataFetcherGenerator.FetcherReadyCallback.
    public interface Callback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onLoadFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }

    public DecodeJob(Helper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
