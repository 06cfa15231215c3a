package com.dordavia.custom;

import com.pickwheel.widget.views.WheelView;

/**
 * Only the scroll-end callback is used; it restyles the item without changing the stored
 * selection.
 */
class WheelChangeListener implements com.pickwheel.widget.views.d_2 {

    final DatePickerPopup dialog;

    WheelChangeListener(DatePickerPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(WheelView wheel) {

    }

    @Override
    public void b(WheelView wheel) {
        String currentText = (String) dialog.wheelAdapter.f(wheel.getCurrentItem());
        dialog.updateCurrentItem(currentText, dialog.wheelAdapter);
    }
}
