package app.callback;

// The index picked in a list picker.
public interface ItemSelectedCallback {
    /**
     * index is the picked position. Some pickers reserve 0 for an "all" entry.
     */
    void onItemSelected(int index);
}
