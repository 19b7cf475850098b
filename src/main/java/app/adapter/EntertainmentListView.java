package app.adapter;

// A list screen that loads its entertainment items page by page.
public interface EntertainmentListView {
    /**
     * page selects which page of items to fetch.
     */
    void loadEntertainment(int page);
}
