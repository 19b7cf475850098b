package fetcher;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;

// Stand-in for Glide's LocalUriFetcher: opens a content Uri, as a stream (kind 0) or as a file
// descriptor (kind 1).
public final class UriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    public Object open() throws IOException {
        // A null from the resolver is returned; Glide throws FileNotFoundException instead.
        return kind == 1 ? resolver.openFileDescriptor(uri, "r") : resolver.openInputStream(uri);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
