/*
 * On PasswordSetEvent, returns the view model's password under the "password" key with RESULT_OK
 * and finishes. CashSupscriptionActivity reads that key in onActivityResult for
 * REQUEST_CODE_PASSWORD. The event's contents are not read.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;

import com.dordavia.q.withdraw.TradePasswordViewModel;

class PasswordResultHandler implements rx.functions.Action1 {
    final InputPasswordActivity activity;

    PasswordResultHandler(InputPasswordActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handlePasswordResult((TradePasswordViewModel.PasswordSetEvent)o);
    }

    public void handlePasswordResult(TradePasswordViewModel.PasswordSetEvent event){
        Intent resultData = new Intent();
        resultData.putExtra("password", activity.viewModel.password);

        activity.setResult(InputPasswordActivity.RESULT_OK, resultData);
        activity.finish();
    }
}
