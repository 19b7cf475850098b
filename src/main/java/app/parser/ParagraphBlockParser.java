package app.parser;

import block.BlockParser;
import node.Heading;
import node.Node;
import node.Paragraph;

import java.io.Serializable;
import java.util.ArrayList;

// Kind 0 holds a heading with its text, kind 1 collects indented lines into a literal block.
public final class ParagraphBlockParser extends BlockParser {

    public final Node block;
    public final Serializable lines;
    public final int kind;

    public ParagraphBlockParser(int level, String heading) {
        kind = 0;
        block = new Heading();
        ((Heading) block).level = level;
        this.lines = heading;
    }

    public ParagraphBlockParser() {
        kind = 1;
        block = new Paragraph();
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
    public void finishContent() {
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
                ((Paragraph) block).literal = builder.toString();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final Node getChild() {
        switch (kind) {
            case 0: return (Heading) block;
            default: return (Paragraph) block;
        }
    }

    @Override
    public void render(Renderer renderer) {
        switch (kind) {
            case 0:
                renderer.renderText((String) lines, (Heading) block);
                return;
            default:
                return;
        }
    }

    @Override
    public final BlockStart tryStart(ParserState parserState) {
        switch (kind) {
            case 0: return null;
            default:
                // Four columns of indentation continue the block.
                if (parserState.indent >= 4) {
                    return new BlockStart(-1, parserState.column + 4, false);
                }
                if (parserState.blank) {
                    return BlockStart.of(parserState.nextNonSpace);
                }
                return null;
        }
    }
}
