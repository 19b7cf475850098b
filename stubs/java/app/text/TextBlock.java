package app.text;

import java.util.List;

// Stand-in for ML Kit's Text.TextBlock: a block of recognised lines.
public final class TextBlock {
    public final List<TextLine> lines;

    public TextBlock(List<TextLine> lines) {
        this.lines = lines;
    }
}
