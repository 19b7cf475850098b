package app.text;

import java.util.List;

// Stand-in for ML Kit's Text: the blocks of text recognised in an image.
public final class RecognizedText {
    public final List<TextBlock> textBlocks;

    public RecognizedText(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }
}
