package app.parser;

import block.BlockParser;
import node.BulletList;
import node.BulletListItem;
import node.Node;

public final class BlockQuoteParser extends BlockParser {

    public final BulletList marker;
    public boolean sawBlankLine;
    public int blankLineCount;

    public BlockQuoteParser(BulletList bulletList) {
        this.marker = bulletList;
    }

    @Override
    public final boolean canContain(Node node) {
        if (node instanceof BulletListItem) {
            if (sawBlankLine && blankLineCount == 1) {
                // A blank line was seen before this item, so the list is not tight.
                marker.tight = false;
                // Reset so that this is only done once.
                sawBlankLine = false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final BlockStart tryStart(ParserState parserState) {
        if (parserState.blank) {
            sawBlankLine = true;
            blankLineCount = 0;
        } else if (sawBlankLine) {
            blankLineCount++;
        }
        return BlockStart.of(parserState.index);
    }

    @Override
    public final Node getChild() {
        return marker;
    }

    @Override
    public final boolean acceptsLines() {
        return true;
    }
}
