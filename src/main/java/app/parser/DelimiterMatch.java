package app.parser;

import node.BulletList;

public final class DelimiterMatch {

    public final BulletList delimiter;
    public final int length;

    public DelimiterMatch(BulletList delimiter, int length) {
        this.delimiter = delimiter;
        this.length = length;
    }
}
