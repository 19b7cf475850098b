/*
 * Reacts to an input losing focus. In every mode, losing focus casts the view to EditText, so
 * attaching this listener to a view of another type throws ClassCastException at that moment.
 */
package app.click;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int mode;

    public EditTextFocusListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                if (!hasFocus) {
                    EditText inputText = (EditText) v;
                }
                break;
            case 1:
                if (!hasFocus) {
                    EditText inputText = (EditText) v;
                }
                break;
            default:
                if (!hasFocus) {
                    EditText inputText = (EditText) v;
                }
                break;
        }
    }
}
