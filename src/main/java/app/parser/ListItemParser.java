/*
 * Continues a list item while lines are blank or indented at least to the item's content indent,
 * and marks loose lists. A blank line after a paragraph or nested item sets hadBlankLine, and the
 * next child offered through canContain then sets the parent list not tight.
 */
package app.parser;

import org.commonmark.node.Block;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.Paragraph;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

public final class ListItemParser extends AbstractBlockParser {

    public final ListItem listItem = new ListItem();
    /**
     * Number of columns a line must be indented to stay inside this item; supplied by the caller.
     */
    public final int indent;
    public boolean hadBlankLine;

    public ListItemParser(int indent) {
        this.indent = indent;
    }

    @Override
    public final boolean canContain(Block node) {
        if (hadBlankLine) {
            Node parent = listItem.getParent();
            if (parent instanceof ListBlock) {
                ((ListBlock) parent).setTight(false);
            }
        }
        return true;
    }

    @Override
    public final Block getBlock() {
        return listItem;
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        if (parserState.isBlank()) {
            if (listItem.getFirstChild() == null) {
                // A blank line right after an empty block ends it.
                return null;
            }

            Node activeBlock = parserState.getActiveBlockParser().getBlock();
            // Recomputed on every blank line; a blank line following, e.g., a code block does not
            // loosen the list.
            hadBlankLine = activeBlock instanceof Paragraph || activeBlock instanceof ListItem;

            // Do not store the indent spaces.
            return BlockContinue.atIndex(parserState.getNextNonSpaceIndex());
        } else {
            if (parserState.getIndent() >= indent) {
                // Consumes exactly the item's indent; e.g. indent 2 at column 0 continues at
                // column 2, keeping any further indentation for nested blocks.
                int newColumn = parserState.getColumn() + indent;
                return BlockContinue.atColumn(newColumn);
            } else {
                // Less indentation than the item's indent ends the item.
                return null;
            }
        }
    }
}
