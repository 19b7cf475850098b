// Stand-in for Material's date-selector keyboard listener (an R8-merged lambda filed under this
// name; Material 1.4.0 has no public form of it). Kind 0: shared by a set of text fields; once
// focus has left all of them, the soft keyboard is hidden.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class i_2 implements View.OnFocusChangeListener {
    public final int kind;
    public final EditText[] texts;

    public i_2(int kind, EditText[] texts) {
        this.kind = kind;
        this.texts = texts;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        for (EditText text : texts) {
            if (text.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
