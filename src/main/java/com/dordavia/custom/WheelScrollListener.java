package com.dordavia.custom;

import com.pickwheel.widget.views.WheelView;

/**
 * Each scroll step stores the current item's text as the selection and refreshes the item's
 * styling.
 */
class WheelScrollListener implements com.pickwheel.widget.views.b_2 {

    final DatePickerPopup dialog;

    WheelScrollListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.wheelAdapter.f(wheel.getCurrentItem());
        dialog.selectedText = currentText;
        dialog.updateCurrentItem(currentText, dialog.wheelAdapter);
    }
}
