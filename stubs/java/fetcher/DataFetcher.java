package fetcher;

import com.bumptech.glide.load.DataSource;

// Stand-in for Glide's DataFetcher as the merged loader code uses it: a source of data for one
// load, which tells where its data comes from.
public interface DataFetcher {
    DataSource getDataSource();
}
