package com.dordavia.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the view's height at its width times the ratio.
 */
final class ImageRatioListener implements View.OnLayoutChangeListener {
    final double ratio;

    ImageRatioListener(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A width of 300 with ratio 0.5 gives 150; the cast drops any fraction.
        int height = (int) ((right - left) * ratio);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The height check stops a layout loop, since setLayoutParams lays the view out again.
        if (params != null && right > left && params.height != height) {
            params.height = height;
            v.setLayoutParams(params);
        }
    }
}
