// Stands in for the wheel picker's scroll listener (com.pickwheel.widget.views; scrambled d_2 in the
// callers): told when the user starts and stops turning a WheelView.
package com.pickwheel.widget.views;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
