/*
 * Keeps a list block open on every line and tracks blank lines to decide whether the list is
 * loose. tryContinue records each blank line and counts the non-blank lines after it, and
 * canContain marks the list not tight when a new item arrives right after exactly one such line.
 */
package app.parser;

import org.commonmark.node.Block;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class ListBlockParser extends AbstractBlockParser {

    public final ListBlock listBlock;
    public boolean sawBlankLine;
    public int blankLineCount;

    public ListBlockParser(ListBlock bulletList) {
        this.listBlock = bulletList;
    }

    @Override
    public final boolean canContain(Block node) {
        if (node instanceof ListItem) {
            if (sawBlankLine && blankLineCount == 1) {
                // A blank line was seen before this item, so the list is not tight.
                listBlock.setTight(false);
                // Reset so that this is only done once.
                sawBlankLine = false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        if (parserState.isBlank()) {
            sawBlankLine = true;
            // Each blank line restarts the count, so a run of several blank lines still leaves it
            // at zero.
            blankLineCount = 0;
        } else if (sawBlankLine) {
            blankLineCount++;
        }
        // Always continues without consuming characters, leaving the whole line for the child
        // items to claim.
        return BlockContinue.atIndex(parserState.getIndex());
    }

    @Override
    public final Block getBlock() {
        return listBlock;
    }

    @Override
    public final boolean isContainer() {
        return true;
    }
}
