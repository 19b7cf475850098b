// Stand-in for emoji2's EmojiEditTextHelper platform part: the EditText it serves.
package textinput;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
