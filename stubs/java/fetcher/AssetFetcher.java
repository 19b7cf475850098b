package fetcher;

import android.content.res.AssetManager;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;

// Stand-in for Glide's AssetPathFetcher: opens an asset by path, as a stream (kind 0) or as a
// file descriptor (kind 1).
public final class AssetFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    public Object open() throws IOException {
        return kind == 1 ? assetManager.openFd(path) : assetManager.open(path);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
