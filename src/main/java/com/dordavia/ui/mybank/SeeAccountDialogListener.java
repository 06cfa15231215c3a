/*
 * Dialog button handler that starts MainActivity, then sends the "seeAccount" local broadcast
 * through AppUtils, and finally dismisses the dialog.
 */
package com.dordavia.ui.mybank;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordavia.MainActivity;
import com.dordavia.custom.AppUtils;

class SeeAccountDialogListener implements DialogInterface.OnClickListener {
    final MyBankActivity activity;

    SeeAccountDialogListener(final MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface _dialogInterface, int _which) {
        // The intent has no flags, so the launch mode declared for MainActivity decides whether an
        // existing instance is reused.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

        AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");

        _dialogInterface.dismiss();
    }
}
