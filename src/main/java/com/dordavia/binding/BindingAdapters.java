package com.dordavia.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.k.c.ae;
import com.togglebutton.ToggleButton;

/**
 * 数据绑定适配器
 */
public class BindingAdapters {

    @BindingAdapter("onTextChangedCommand")
    public static void setOnTextChangedCommand(EditText editText, ObservableValue<String> onTextChangedCommand) {
        // Each binding adds another watcher, so rebinding the same EditText stacks them.
        editText.addTextChangedListener(new TextWatcherAdapter(onTextChangedCommand));
    }

    @BindingAdapter("clickCommand")
    public static void setClickCommand(View view, ObservableValue clickCommand) {
        // view不可点击时不绑定
        if (view.isClickable()) {
            // The clickable check must come before setOnClickListener, because setting a listener
            // makes the view clickable.
            view.setOnClickListener(new ClickCommandListener(clickCommand));
        }
    }

    @BindingAdapter("checkedChange")
    public static void setCheckedChangeCommand(CheckBox view, ObservableValue<Boolean> checkedChange) {
        view.setOnCheckedChangeListener(new CheckedChangeListener(checkedChange));
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        // A null or empty URL returns early and leaves the current image unchanged.
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        ae.a(view.getContext()).a(imageUrl).a(view);
    }

    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImageWithPlaceholder(ImageView view, String imageUrl, Drawable placeholder) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        // Only this variant swallows load errors; the other two let exceptions propagate to the
        // binding caller.
        try {
            ae.a(view.getContext()).a(imageUrl).a(placeholder).a(view);
        } catch (Throwable e) {
            // 加载失败时忽略
        }
    }

    @BindingAdapter({"imageUrl", "placeholder", "error"})
    public static void loadImageWithPlaceholderAndError(ImageView view, String imageUrl, Drawable placeholder, Drawable error) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        ae.a(view.getContext()).a(imageUrl).a(placeholder).b(error).a(view);
    }

    @BindingAdapter("onButtonChangedCommand")
    public static void setOnButtonChangedCommand(ToggleButton toggleButton, ObservableValue<Boolean> onButtonChangedCommand) {
        toggleButton.setOnToggleChanged(new ToggleCommandListener(onButtonChangedCommand));
    }

}
