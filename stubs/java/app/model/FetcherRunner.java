// Stand-in for Glide's ModelLoader.LoadData as the merged loader code uses it: the key of the data
// and the fetcher that loads it.
package app.model;

import com.bumptech.glide.load.Key;

import fetcher.DataFetcher;

public final class FetcherRunner {
    public final Key key;
    public final DataFetcher fetcher;

    public FetcherRunner(Key key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
