package app.text;

// Stand-in for ML Kit's Text.Line: one recognised line of text.
public final class TextLine {
    private final String text;

    public TextLine(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
