/*
 * On CurrentTimeEvent, stores the server time on the booking screen and fills in a default
 * withdrawal date; the booking screen later passes that time to CalendarActivity.
 * TimeUtils.getDefaultDate derives the date in milliseconds from the server time. The same value
 * is shown formatted and is stored as the view model's withdrawDate.
 */
package com.dordavia.ui.cashsubscription;

import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.TimeUtils;
import com.dordavia.q.withdraw.WithdrawViewModel;

class ServerTimeHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;

    ServerTimeHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleServerTime((WithdrawViewModel.CurrentTimeEvent)o);
    }

    public void handleServerTime(WithdrawViewModel.CurrentTimeEvent event){
        activity.serverTime = event.curTime;
        activity.binding.cashOutDate.setText(TextFormatter.formatDateWeekMillis(TimeUtils.getDefaultDate
                (activity.serverTime)));
        activity.viewModel.withdrawDate = TimeUtils.getDefaultDate(activity.serverTime);
    }
}
