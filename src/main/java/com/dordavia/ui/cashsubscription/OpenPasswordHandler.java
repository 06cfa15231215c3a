/*
 * On SubmitRequestEvent, opens InputPasswordActivity for a result under REQUEST_CODE_PASSWORD. The
 * view model's amount, formatted by TextFormatter.formatFloorAlt2, goes as the "amount" extra,
 * which that screen shows as its tips. The event itself is not read, and the password comes back
 * through CashSupscriptionActivity.onActivityResult.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;

import com.dordavia.prefs.TextFormatter;
import com.dordavia.q.withdraw.WithdrawViewModel;

class OpenPasswordHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;

    OpenPasswordHandler(CashSupscriptionActivity host){
        activity = host;
    }
    @Override
    public void call(Object oEvent) {
        handleOpenPassword((WithdrawViewModel.SubmitRequestEvent)oEvent);
    }

    public void handleOpenPassword(WithdrawViewModel.SubmitRequestEvent event){
        Intent intent = new Intent();
        intent.setClass(activity, InputPasswordActivity.class);
        intent.putExtra("amount",
                TextFormatter.formatFloorAlt2(Double.valueOf(activity.viewModel.amount)));
        activity.startActivityForResult(intent, InputPasswordActivity.REQUEST_CODE_PASSWORD);
    }
}
