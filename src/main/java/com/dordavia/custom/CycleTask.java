/*
 * Runnable used by the pager's handler: it stops when the activity is gone or finishing, or when
 * autoPlay is off, and otherwise asks the handler to advance or to wait again.
 */
package com.dordavia.custom;

import com.dordavia.prefs.AppLog;

class CycleTask implements Runnable {

    final CycleViewPager pager;

    CycleTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.getActivity() == null || pager.getActivity().isFinishing() || !pager.autoPlay) {
            return;
        } else {
            long now = System.currentTimeMillis();
            AppLog.logInfo("time", "" + (now - pager.lastScrollTime));
            // The 500 ms margin lets a tick that arrives slightly early still advance; with
            // interval 3000, 2600 ms since the last scroll advances and 2400 waits.
            if (now - pager.lastScrollTime > pager.interval - 500) {
                AppLog.logInfo("notice", "start to wheel");
                pager.handler.sendEmptyMessage(pager.cycleMessage);
            } else {
                AppLog.logInfo("notice", "wait for next time to wheel");
                pager.handler.sendEmptyMessage(pager.cycleWaitMessage);
            }
        }
    }
}
