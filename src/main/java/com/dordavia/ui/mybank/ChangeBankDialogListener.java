/*
 * Dialog button handler that calls startBankChange with 10003, the value UploadUserPhotoActivity
 * maps to "change_card", and then dismisses the dialog.
 */
package com.dordavia.ui.mybank;

import android.content.DialogInterface;

class ChangeBankDialogListener implements DialogInterface.OnClickListener {
    final MyBankActivity activity;

    ChangeBankDialogListener(final MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface _dialogInterface, int _which) {
        activity.startBankChange(10003);
        _dialogInterface.dismiss();
    }
}
