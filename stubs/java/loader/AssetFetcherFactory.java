package loader;

import android.content.res.AssetManager;

import fetcher.DataFetcher;

// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory: the fetcher for one asset path.
public interface AssetFetcherFactory {
    DataFetcher openAsset(AssetManager assetManager, String path);
}
