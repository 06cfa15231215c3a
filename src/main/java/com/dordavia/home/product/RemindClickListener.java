/*
 * Toggles a sale reminder for a product that is not yet on sale. SingleProductDelegate attaches
 * this listener when status is nonzero and go is 0. The per-pid alarm time in AppPreferences is
 * the shared state, with -1 meaning no reminder, and bind reads it to choose the button label.
 */
package com.dordavia.home.product;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.ProductDetail;
import com.dordavia.prefs.AlarmScheduler;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ToastUtil;

class RemindClickListener implements View.OnClickListener {
    final SingleProductDelegate.SingleProductViewHolder holder;
    final ProductDetail detail;
    final int pid;
    final SingleProductDelegate delegate;

    RemindClickListener(SingleProductDelegate.SingleProductViewHolder holder, SingleProductDelegate delegate, ProductDetail detail, int pid) {
        this.holder = holder;
        this.delegate = delegate;
        this.detail = detail;
        this.pid = pid;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        try {
            // An empty release-time array skips the toggle, so the click does nothing.
            if (detail.getReleaseTime().length != 0) {

                // A stored alarm time other than -1 means a reminder is already set, so cancel it
                if (AppPreferences.getInstance().getAlarmTimeById(pid) != -1) {
                    // Cancelling calls scheduleAlarm with false and then writes -1, so the next
                    // click and the next bind both see no reminder.
                    AlarmScheduler.scheduleAlarm(delegate.context, pid, detail.getReleaseTime(), false);
                    AppPreferences.getInstance().setAlarmTimeById(pid, -1);
                    ToastUtil.makeToast(delegate.context, "已取消提醒").show();

                    holder.binding.buyButton.setText("开售提醒");
                    com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_cancelRemind");
                } else {
                    // The time returned by scheduleAlarm is stored as the marker. The label is
                    // changed directly on this holder, so the row updates without a rebind.
                    long time = AlarmScheduler.scheduleAlarm(delegate.context, pid, detail.getReleaseTime(), true);
                    AppPreferences.getInstance().setAlarmTimeById(pid, time);
                    ToastUtil.makeToast(delegate.context, "已添加提醒，更新份额时将收到提醒").show();

                    holder.binding.buyButton.setText("取消提醒");
                    com.umeng.analytics.MobclickAgent.onEvent(delegate.context, "Home_AddRemind");
                }
            }
        } catch (Exception e) {

        }
    }
}
