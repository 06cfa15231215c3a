/*
 * Periodic task that shows a countdown to the next product release while the user waits for it.
 * Each run reads the release times from the loaded detail, finds the next release moment and
 * reposts itself on the activity's handler one second later. When that moment is reached it clears
 * the reminder flag, reloads the detail and cancels pending ticks. When the flag is off, buying is
 * already possible, or no next release is found, it does not repost, so the ticking stops.
 */
package com.dordavia.ui.product;

import com.dordavia.prefs.CountdownFormatter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 发标倒计时任务
 */
class ProductCountdownTask implements Runnable {
    final ProductActivity activity;

    ProductCountdownTask(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Both conditions are checked on every tick, so clearing reminderPending or canBuy
            // becoming true ends the loop at the next run.
            if (activity.reminderPending && !activity.viewModel.canBuy.get()) {
                ArrayList<Integer> reminderTime = new ArrayList<>();
                for (int ii = 0; ii < activity.viewModel.detail.get().getRelease().getReleaseTime().length; ii++) {
                    reminderTime.add(activity.viewModel.detail.get().getRelease().getReleaseTime()[ii]);
                }
                // A null result means no upcoming release could be found; nothing is reposted and
                // the countdown stops.
                Calendar calendar = CountdownFormatter.nextReleaseCalendar(reminderTime);
                if (calendar != null) {
                    // The repost happens before the delta check, so the tick continues unless the
                    // removeCallbacks call below cancels it.
                    activity.handler.postDelayed(this, 1000);
                    // Integer division truncates toward zero, so a release 90,500 ms away gives a
                    // delta of 90 seconds.
                    int delta = (int) ((calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000);
                    if (delta <= 0) {
                        activity.reminderPending = false;
                        activity.viewModel.loadDetail();
                        // Removes pending posts of tickRunnable; when that field refers to this
                        // task, this also cancels the repost made above.
                        activity.handler.removeCallbacks(activity.tickRunnable);
                    } else {
                        String msg = CountdownFormatter.formatCountdown(delta);
                        activity.viewModel.message.set(msg);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing detail or release, is printed and swallowed; if it
            // occurs before postDelayed, no further tick is scheduled.
            e.printStackTrace();
        }
    }
}
