package loader;

import android.content.res.AssetManager;
import android.net.Uri;

import fetcher.DataFetcher;

// Stand-in for Glide's AssetUriLoader: a file:///android_asset/ Uri is loaded through the
// factory's fetcher for the path after that prefix.
public final class AssetUriLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final int kind;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }

    public boolean handles(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public DataFetcher fetcherFor(Uri uri) {
        return factory.openAsset(assetManager, uri.toString().substring("file:///android_asset/".length()));
    }
}
