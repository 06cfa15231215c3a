package com.dordavia.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Full-width popup holding a column of buttons; an outside touch closes it. Base of the bottom
 * menus and the share popup.
 */
public class ButtonListPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout layout;

    public ButtonListPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key events and the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Older platforms close a popup on an outside touch only when it has a background, so a
        // transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The id lets one shared listener tell the buttons apart. The button is returned for further
     * styling.
     */
    public final Button addButton(int id, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
