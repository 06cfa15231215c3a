package com.dordavia.custom.autoviewpager;

/**
 * Posted every interval while auto play runs.
 */
class AutoScrollTask implements Runnable {
    final AutoScrollViewPager pager;

    AutoScrollTask(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.scrollOnce();
    }
}
