// Stands in for the grid password widget (com.amberwhitesky.pwd.GridPasswordView), which is not
// served: a row of six cells over a hidden number field. Digits typed (or set) fill the cells as
// dots; the listener hears every change and, once all six are in, onMaxLength.
package com.amberwhitesky.pwd;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout implements TextWatcher, View.OnClickListener {
    private static final int LENGTH = 6;

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            cells[i] = cell;
        }
        input.addTextChangedListener(this);
        setOnClickListener(this);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void setPassword(String password) {
        input.setText(password);
    }

    // Moves the focus to the field and brings up the keyboard.
    public void focusInput() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }

    @Override
    public void onClick(View v) {
        focusInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = s.toString();
        for (int i = 0; i < LENGTH; i++) {
            cells[i].setText(i < password.length() ? "\u25CF" : "");
        }
        if (listener != null) {
            listener.onChanged(password);
            if (password.length() == LENGTH) {
                listener.onMaxLength(password);
            }
        }
    }

    public interface OnPasswordChangedListener {
        // Called on every change of the digits entered.
        void onChanged(String psw);

        // Called when all cells are filled.
        void onMaxLength(String psw);
    }
}
