/*
 * Static helpers that connect Android views to ObservableValue commands and load images into
 * ImageViews. The @BindingAdapter methods do the work: they attach listener objects that carry a
 * command to a view's text, click, checked, toggle, focus or scroll events, or hand a URL to
 * Picasso. The many unannotated methods below them are thin aliases that only forward to those
 * few. The one piece of shared state is the weak map of text watchers, which lets a repeated text
 * binding on the same EditText detach the watcher it added before.
 */
package com.dordavia.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import com.dordavia.custom.DiffDimenTextView;
import com.dordavia.custom.ItemRightArrowView;
import com.squareup.picasso.Picasso;
import com.togglebutton.ToggleButton;

/**
 * 数据绑定适配器
 */
public class BindingAdapters {

    // The watcher is held weakly too: it reaches back to the EditText through its command.
    private static final Map<EditText, WeakReference<TextWatcherAdapter>> TEXT_WATCHERS = new WeakHashMap<EditText, WeakReference<TextWatcherAdapter>>();

    @BindingAdapter("onTextChangedCommand")
    public static void setOnTextChangedCommand(EditText editText, ObservableValue<String> onTextChangedCommand) {
        // Rebinding the same EditText replaces the watcher added by the previous binding.
        WeakReference<TextWatcherAdapter> previous = TEXT_WATCHERS.remove(editText);
        // There is nothing to detach when this EditText was never bound here, or when the old
        // watcher has already been collected and get() returns null.
        if (previous != null && previous.get() != null) {
            editText.removeTextChangedListener(previous.get());
        }
        // A new watcher is built on every call, even for the same command, so the old one must be
        // removed first or both would fire on each edit.
        TextWatcherAdapter watcher = new TextWatcherAdapter(onTextChangedCommand);
        // WeakHashMap holds its keys weakly, so an entry lasts only while the EditText is
        // reachable elsewhere.
        TEXT_WATCHERS.put(editText, new WeakReference<TextWatcherAdapter>(watcher));
        editText.addTextChangedListener(watcher);
    }

    /**
     * View.setOnClickListener also makes a view clickable, so checking first keeps a non-clickable
     * view that way; such a view gets no listener, and any earlier listener stays.
     */
    @BindingAdapter("clickCommand")
    public static void setClickCommand(View view, ObservableValue clickCommand) {
        // view不可点击时不绑定
        if (view.isClickable()) {
            // A View holds one click listener, so this replaces whatever was set before.
            view.setOnClickListener(new ClickCommandListener(clickCommand));
        }
    }

    @BindingAdapter("checkedChange")
    public static void setCheckedChangeCommand(CheckBox view, ObservableValue<Boolean> checkedChange) {
        // The new checked state goes to executeWith; a command built with only a no-argument
        // action does nothing here.
        view.setOnCheckedChangeListener(new CheckedChangeListener(checkedChange));
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        // A null or empty URL returns at once and leaves the view's current image as it is; no
        // placeholder is shown.
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        // Picasso loads and decodes in the background and sets the image when done; this call
        // returns before that.
        Picasso.with(view.getContext()).load(imageUrl).into(view);
    }

    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImageWithPlaceholder(ImageView view, String imageUrl, Drawable placeholder) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        // Only exceptions thrown while the Picasso call chain is built and started reach this
        // catch; they are dropped and the view is left unchanged.
        try {
            Picasso.with(view.getContext()).load(imageUrl).placeholder(placeholder).into(view);
        } catch (Throwable e) {
            // 加载失败时忽略
        }
    }

    @BindingAdapter({"imageUrl", "placeholder", "error"})
    public static void loadImageWithPlaceholderAndError(ImageView view, String imageUrl, Drawable placeholder, Drawable error) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        // Unlike the placeholder-only variant, nothing is caught here, so an exception from the
        // call chain reaches the binding; Picasso shows the error drawable when the load fails.
        Picasso.with(view.getContext()).load(imageUrl).placeholder(placeholder).error(error).into(view);
    }

    @BindingAdapter("onButtonChangedCommand")
    public static void setOnButtonChangedCommand(ToggleButton toggleButton, ObservableValue<Boolean> onButtonChangedCommand) {
        // The toggle's new state goes to executeWith, so the command needs an argument action.
        toggleButton.setOnToggleChanged(new ToggleCommandListener(onButtonChangedCommand));
    }

    /**
     * Has no binding annotation; it is reached through setEnabled and bindValue(View,
     * ObservableValue).
     */
    public static void setFocusChangeCommand(View view, ObservableValue<Boolean> focusChangeCommand) {
        view.setOnFocusChangeListener(new FocusCommandListener(focusChangeCommand));
    }

    // The names below are the ones the generated bindings call. An EditText with a command gets
    // its text changes, any other view its clicks.
    public static void bind(EditText view, ObservableValue<String> command) {
        // The overload is picked at compile time from the argument's declared type: an EditText
        // declared as View goes to the click overload below.
        setOnTextChangedCommand(view, command);
    }

    public static void bind(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    public static void bindValue(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    /**
     * Binds both clicks and focus changes: a command without argument runs on click, one with a
     * Boolean argument gets the focus state.
     */
    public static void bindValue(View view, ObservableValue command) {
        // The click listener is skipped for a non-clickable view, while the focus listener is
        // attached in every case.
        setClickCommand(view, command);
        setFocusChangeCommand(view, command);
    }

    /**
     * With a String second argument, an ImageView resolves here rather than to the command
     * overload.
     */
    public static void bindValue(ImageView view, String imageUrl) {
        loadImage(view, imageUrl);
    }

    public static void bindCommand(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindCommand(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    public static void bindText(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindText(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    public static void bindTextChanged(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindTextChangedCommand(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindTextCommand(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void setTextChangedCommand(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void setAfterTextCommand(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindInputText(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindClearEditText(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindEditText(EditText view, ObservableValue<String> command) {
        setOnTextChangedCommand(view, command);
    }

    public static void bindClick(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    public static void bindClickCommand(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    public static void onClickCommand(View view, ObservableValue command) {
        setClickCommand(view, command);
    }

    // focusChangedCommand is bound through this name
    public static void setEnabled(EditText view, ObservableValue<Boolean> command) {
        // The view's enabled state is left untouched; only a focus listener is attached.
        setFocusChangeCommand(view, command);
    }

    public static void bindChecked(CheckBox view, ObservableValue<Boolean> command) {
        setCheckedChangeCommand(view, command);
    }

    public static void setText(ImageView view, String imageUrl) {
        loadImage(view, imageUrl);
    }

    public static void setImageUrl(ImageView view, String imageUrl) {
        loadImage(view, imageUrl);
    }

    public static void setImageUri(ImageView view, String imageUrl) {
        loadImage(view, imageUrl);
    }

    public static void loadImage(ImageView view, String imageUrl, Drawable placeholder) {
        // Any exception from starting the load is swallowed, as in loadImageWithPlaceholder.
        loadImageWithPlaceholder(view, imageUrl, placeholder);
    }

    /**
     * Shows the drawable; the view's height follows its width times the ratio.
     */
    public static void setImageDrawable(ImageView view, Drawable drawable, double ratio) {
        view.setImageDrawable(drawable);
        view.addOnLayoutChangeListener(new ImageRatioListener(ratio));
        // requestLayout schedules a layout pass, so the listener just added runs without waiting
        // for a later size change.
        view.requestLayout();
    }

    public static void setPlaceholder(ImageView view, Drawable placeholder, double ratio) {
        // The placeholder is shown directly under the same ratio rule; no URL is loaded.
        setImageDrawable(view, placeholder, ratio);
    }

    // The view model's updaters fill the bound view themselves.
    public static void setBooleanVisible(View view, ObservableValue command) {
        // The command receives the View itself as its argument.
        runWithView(view, command);
    }

    public static void setTypeVisible(View view, ObservableValue command) {
        runWithView(view, command);
    }

    public static void setLetouRow(View view, ObservableValue command) {
        runWithView(view, command);
    }

    public static void setProfitText(View view, ObservableValue command) {
        runWithView(view, command);
    }

    private static void runWithView(View view, ObservableValue command) {
        // A null command is ignored, and a command holding only a no-argument action does nothing,
        // because executeWith runs only the argument action.
        if (command != null) {
            command.executeWith(view);
        }
    }

    public static void setTrialHint(ItemRightArrowView view, String hint) {
        // The hint string goes to the custom view unchanged.
        view.setItemNameInstruction(hint);
    }

    public static void setProfitRate(DiffDimenTextView view, String rate) {
        // The rate string goes to the custom view as is.
        view.setDiffText(rate);
    }

    // Runs the command (load more) when the list is scrolled to its end.
    public static void bindScrollView(ViewGroup scrollView, ObservableValue command) {
        // The listener is registered on the view tree observer, which reports scrolls anywhere in
        // that tree; it gets the scroll view along with the command.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollBottomListener(scrollView, command));
    }

}
