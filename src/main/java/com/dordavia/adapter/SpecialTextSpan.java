package com.dordavia.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dordavia.binding.ObservableValue;

/**
 * Colours the special part of a text and runs the bound command when it is tapped.
 */
final class SpecialTextSpan extends ClickableSpan {
    final ObservableValue command;
    final int color;

    SpecialTextSpan(ObservableValue command, int color) {
        this.command = command;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // A null command leaves the span coloured but does nothing on tap.
        if (command != null) {
            command.execute();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // Not calling super drops ClickableSpan's default link colour and underline, so only the
        // given colour applies.
        ds.setUnderlineText(false);
    }
}
