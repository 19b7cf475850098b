package text;

import android.widget.TextView;

// Stand-in for the text-view helper the merged library code builds for a TextView (AppCompat /
// emoji2 internals); it keeps the view it serves.
public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
