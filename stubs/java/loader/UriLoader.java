package loader;

import android.net.Uri;

import fetcher.DataFetcher;

// Stand-in for Glide's UriLoader: content, file and android.resource Uris are loaded through the
// factory's fetcher.
public final class UriLoader implements ModelLoader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    public boolean handles(Uri uri) {
        String scheme = uri.getScheme();
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme);
    }

    public DataFetcher fetcherFor(Uri uri) {
        return factory.fromUri(uri);
    }
}
