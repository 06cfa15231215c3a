/*
 * Wheel change listener that, on each item change, stores the centered item's text as the popup's
 * selectedDay and highlights it; the confirm button later passes that value on.
 */
package com.dordavia.custom;

import com.pickwheel.widget.views.WheelView;

class WheelScrollListener implements com.pickwheel.widget.views.OnWheelChangedListener {

    final DatePickerPopup dialog;

    WheelScrollListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.adapter.getItemText(wheel.getCurrentItem());
        dialog.selectedDay = currentText;
        dialog.highlightSelected(currentText, dialog.adapter);
    }
}
