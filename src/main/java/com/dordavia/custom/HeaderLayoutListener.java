/*
 * One-shot layout listener that records the height of XListView's header content as the
 * pull-to-refresh threshold. It then unregisters itself so later layouts leave the value alone.
 */
package com.dordavia.custom;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView outer;

    HeaderLayoutListener(XListView outer) {
        this.outer = outer;
    }

    @Override
    public void onGlobalLayout() {
        outer.headerHeight = outer.headerContent.getHeight();
        outer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
