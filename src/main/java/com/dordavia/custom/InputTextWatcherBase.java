package com.dordavia.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a mobile number as it is typed into 3-4-4 digits separated by spaces, e.g.
 * "138 0000 0000"; readers of the field remove the spaces again.
 */
public class InputTextWatcherBase implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public InputTextWatcherBase(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below runs this method again; the flag stops that loop.
        if (formatting) {
            return;
        }
        // Only spaces are removed; any other character counts toward the grouping.
        String digits = s.toString().replaceAll(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before positions 3 and 7: "13800000000" becomes "138 0000 0000".
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(formatted.toString());
            // The cursor is put at the end, even after an edit in the middle.
            editText.setSelection(formatted.length());
            formatting = false;
        }
    }
}
