/*
 * On InputErrorEvent, shows the view model's errorMessage in an alert dialog on the booking
 * screen. The event's own contents are not read, so errorMessage must be set before the event is
 * posted.
 */
package com.dordavia.ui.cashsubscription;

import com.dordavia.custom.DialogUtils;
import com.dordavia.q.withdraw.WithdrawViewModel;

class ShowMessageHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    ShowMessageHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object event) {
        handleMessage((WithdrawViewModel.InputErrorEvent) event);
    }

    public void handleMessage(WithdrawViewModel.InputErrorEvent event){
        DialogUtils.showAlert(activity, activity.viewModel.errorMessage);
    }
}
