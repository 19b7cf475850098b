package app.adapter;

/**
 * A list screen that loads its games page by page.
 */
public interface GameListView {
    /**
     * page selects which page of games to fetch.
     */
    void loadGames(int page);
}
