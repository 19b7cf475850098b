package app.adapter;

/**
 * A list screen that loads its games page by page.
 */
public interface Marker {
    void loadGames(int page);
}
