// Stands in for the wheel picker's change listener (com.pickwheel.widget.views; scrambled b_2 in the
// callers): told each time the current item of a WheelView changes.
package com.pickwheel.widget.views;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
