package com.dordavia.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.binding.ObservableValue;

/**
 * Binding adapters used by the generated bindings.
 */
public class ViewAdapters {

    /**
     * Shows text with its special part coloured and clickable; the special part is appended when
     * the text does not already hold it.
     */
    public static void bindSpecialText(TextView view, String text, String special, ObservableValue command, int color) {
        // Null text or null special shows the text as plain, with no span and no movement method.
        if (text == null || special == null) {
            view.setText(text);
            return;
        }
        // Only the first occurrence is coloured. Text "Read " with special "terms" becomes "Read
        // terms", spanned from 5 to 10.
        String full = text.contains(special) ? text : text + special;
        int start = full.indexOf(special);
        SpannableString spannable = new SpannableString(full);
        spannable.setSpan(new SpecialTextSpan(command, color), start, start + special.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // The bound command gets the focus state of the field.
    public static void bindResultCommand(EditText view, ObservableValue<Boolean> command) {
        BindingAdapters.setFocusChangeCommand(view, command);
    }

    public static void bindImage(ImageView view, String imageUrl) {
        BindingAdapters.loadImage(view, imageUrl);
    }

    public static void bindPasswordCommand(GridPasswordView view, ObservableValue<String> passwordCommand) {
        GridPasswordBindingAdapters.bindPasswordCommand(view, passwordCommand);
    }
}
