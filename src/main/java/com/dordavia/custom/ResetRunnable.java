/*
 * Posted by GestureDrawView.showErrorAndReset to run 500 ms later. It clears the lines, unchecks
 * every dot and restores the normal stroke colour before redrawing.
 */
package com.dordavia.custom;

import android.graphics.Color;

class ResetRunnable implements Runnable {
    final GestureDrawView view;

    ResetRunnable(GestureDrawView gestureDrawView) {
        this.view = gestureDrawView;
    }

    @Override
    public void run() {
        this.view.lines.clear();
        this.view.drawLines();
        for (LockDot dot : this.view.dots) {dot.setChecked(false);}
        this.view.paint.setColor(Color.rgb(10, 155, 226));
        this.view.invalidate();
    }
}
