package loader;

import android.net.Uri;

import fetcher.DataFetcher;

// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: the fetcher for one content Uri.
public interface UriFetcherFactory {
    DataFetcher fromUri(Uri uri);
}
