package app.dispatch2;

import androidx.appcompat.widget.x1_2;

/**
 * One popup menu entry; position is its place in the list.
 */
public final class QueueEntry {
    public final x1_2 host;
    public final HoverMenu item;
    public final int position;

    public QueueEntry(x1_2 host, HoverMenu item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }
}
