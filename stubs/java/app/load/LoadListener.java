// Stand-in for Glide's DataFetcher.DataCallback: told the fetched data, or why fetching failed.
package app.load;

public interface LoadListener {
    void onResult(Object data);

    void onFailure(Exception exception);
}
