package app.parser;

import org.commonmark.node.ListBlock;

public final class DelimiterMatch {

    public final ListBlock delimiter;
    public final int length;

    public DelimiterMatch(ListBlock delimiter, int length) {
        this.delimiter = delimiter;
        this.length = length;
    }
}
