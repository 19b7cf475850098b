package adapters;

import org.json.JSONException;

// A list screen that loads its rows page by page.
public interface PageLoader {
    /**
     * Implementations may throw JSONException while building or reading the page's JSON.
     */
    void loadPage(int page) throws JSONException;
}
