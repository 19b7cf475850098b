package app.parser;

import block.BlockParser;
import node.BlockQuote;
import node.BulletList;
import node.BulletListItem;
import node.Node;

public final class IndentedCodeParser extends BlockParser {

    public final BulletListItem codeBlock = new BulletListItem();
    public final int indent;
    public boolean sawNonBlank;

    public IndentedCodeParser(int indent) {
        this.indent = indent;
    }

    @Override
    public final boolean canContain(Node node) {
        if (sawNonBlank) {
            Node parent = (Node) codeBlock.parent;
            if (parent instanceof BulletList) {
                ((BulletList) parent).tight = false;
            }
        }
        return true;
    }

    @Override
    public final Node getChild() {
        return codeBlock;
    }

    @Override
    public final boolean acceptsLines() {
        return true;
    }

    @Override
    public final BlockStart tryStart(ParserState parserState) {
        if (parserState.blank) {
            if (codeBlock.firstChild == null) {
                // A blank line right after an empty block ends it.
                return null;
            }

            Node lastChild = parserState.getActiveBlockParser().getChild();
            sawNonBlank = lastChild instanceof BlockQuote || lastChild instanceof BulletListItem;

            // Do not store the indent spaces.
            return BlockStart.of(parserState.nextNonSpace);
        } else {
            if (parserState.indent >= indent) {
                int newColumn = parserState.column + indent;
                return new BlockStart(-1, newColumn, false);
            } else {
                return null;
            }
        }
    }
}
