package com.dordavia.ui.bindbank;

import com.dordavia.form.bank.BankBindViewModel;

import rx.functions.Action1;

/**
 * Result of adding the card: an error number shows its message; otherwise status 1 (from the
 * add reply, or from polling while it was 0) is success and any other status a failure.
 */
class BindResultAction implements Action1<BankBindViewModel.BindErrorEvent> {
    final VerifyBankActivity activity;

    BindResultAction(VerifyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BankBindViewModel.BindErrorEvent event) {
        // A non-zero error number stops here, and the view model's text is shown as the message.
        if (event.getErrNo() != 0) {
            activity.showToast(activity.bankViewModel.text);
            return;
        }
        // A status of 0 from the add reply hands the decision to the polled status. For example,
        // status 0 with pollStatus 1 is success, and status 2 is a failure.
        int status = activity.bankViewModel.status == 0 ? activity.bankViewModel.pollStatus
                : activity.bankViewModel.status;
        if (status == 1) {
            activity.bindSucceeded();
        } else {
            activity.bindFailed();
        }
    }
}
