/*
 * Handler that drives CycleViewPager's auto-advance. On the cycle message it moves the pager one
 * page forward unless the user is scrolling, records the time, and reposts the pager's
 * autoRunnable after interval. On the wait message it only reposts. Neither branch runs while the
 * pager has no views.
 */
package com.dordavia.custom;

import android.content.Context;
import android.os.Message;

class CycleHandler extends BaseHandler {

    final CycleViewPager pager;

    CycleHandler(CycleViewPager pager, Context context) {
        super(context);
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == pager.cycleMessage && pager.views.size() != 0) {
            if (!pager.scrolling) {
                int max = pager.views.size() + 1;
                // Example: with 3 views and currentIndex 2, (2+1)%3 gives 0, so the pager
                // smooth-scrolls to position 0.
                int position = (pager.currentIndex + 1) % pager.views.size();
                pager.viewPager.setCurrentItem(position, true);
                if (position == max) {
                    pager.viewPager.setCurrentItem(1, false);
                }
            }
            pager.lastScrollTime = System.currentTimeMillis();
            // Removing before posting leaves a single pending autoRunnable, so repeated messages
            // don't stack timers.
            pager.handler.removeCallbacks(pager.autoRunnable);
            pager.handler.postDelayed(pager.autoRunnable, pager.interval);
        } else if (msg.what == pager.cycleWaitMessage && pager.views.size() != 0){
            pager.handler.removeCallbacks(pager.autoRunnable);
            pager.handler.postDelayed(pager.autoRunnable, pager.interval);
        }
    }
}
