/*
 * Wheel scroll listener for DatePickerPopup: when scrolling ends, it reads the centered item's
 * text from the popup's adapter and highlights it again. Scroll start is ignored, and selectedDay
 * is not updated here.
 */
package com.dordavia.custom;

import com.pickwheel.widget.views.WheelView;

class WheelChangeListener implements com.pickwheel.widget.views.OnWheelScrollListener {

    final DatePickerPopup dialog;

    WheelChangeListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) dialog.adapter.getItemText(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.adapter);
    }
}
