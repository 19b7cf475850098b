package app.parser;

import org.commonmark.node.Block;
import org.commonmark.node.Heading;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.ParserState;

import java.io.Serializable;
import java.util.ArrayList;

// Kind 0 holds a heading with its text, kind 1 collects indented lines into a literal block.
public final class LeafBlockParser extends AbstractBlockParser {

    public final Block block;
    public final Serializable lines;
    public final int kind;

    public LeafBlockParser(int level, String heading) {
        kind = 0;
        block = new Heading();
        ((Heading) block).setLevel(level);
        this.lines = heading;
    }

    public LeafBlockParser() {
        kind = 1;
        block = new IndentedCodeBlock();
        this.lines = new ArrayList();
    }

    @Override
    public void addLine(CharSequence line) {
        switch (kind) {
            case 1:
                ((ArrayList) lines).add(line);
                return;
            default:
                return;
        }
    }

    @Override
    public void closeBlock() {
        switch (kind) {
            case 1: {
                ArrayList lineList = (ArrayList) lines;
                int lastLine = lineList.size() - 1;
                // Trailing blank lines are not part of the literal.
                while (lastLine >= 0) {
                    CharSequence line = (CharSequence) lineList.get(lastLine);
                    boolean blank = true;
                    for (int j = 0; j < line.length(); j++) {
                        char ch = line.charAt(j);
                        if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\u000b' && ch != '\f' && ch != '\r') {
                            blank = false;
                            break;
                        }
                    }
                    if (!blank) {
                        break;
                    }
                    lastLine--;
                }
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < lastLine + 1; j++) {
                    builder.append((CharSequence) lineList.get(j));
                    builder.append('\n');
                }
                ((IndentedCodeBlock) block).setLiteral(builder.toString());
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final Block getBlock() {
        switch (kind) {
            case 0: return block;
            default: return block;
        }
    }

    @Override
    public void parseInlines(InlineParser inlineParser) {
        switch (kind) {
            case 0:
                inlineParser.parse((String) lines, (Heading) block);
                return;
            default:
                return;
        }
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        switch (kind) {
            case 0: return null;
            default:
                // Four columns of indentation continue the block.
                if (parserState.getIndent() >= 4) {
                    return BlockContinue.atColumn(parserState.getColumn() + 4);
                }
                if (parserState.isBlank()) {
                    return BlockContinue.atIndex(parserState.getNextNonSpaceIndex());
                }
                return null;
        }
    }
}
