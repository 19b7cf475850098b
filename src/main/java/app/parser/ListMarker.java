/*
 * Pairs a commonmark ListBlock with an int length in two final fields.
 */
package app.parser;

import org.commonmark.node.ListBlock;

public final class ListMarker {

    public final ListBlock listBlock;
    public final int length;

    public ListMarker(ListBlock listBlock, int length) {
        this.listBlock = listBlock;
        this.length = length;
    }
}
