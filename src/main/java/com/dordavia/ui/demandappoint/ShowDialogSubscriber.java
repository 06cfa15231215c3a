/*
 * Turns each ValidationErrorEvent from the recharge view model into a dialog on
 * DemandAppointActivity, with the view model's text as the message. The event code picks the
 * dialog type and the listeners wired to its buttons. Each listener receives this subscriber and
 * reaches the activity through its activity field.
 */
package com.dordavia.ui.demandappoint;

import com.dordavia.custom.DialogUtils;
import com.dordavia.appoint.RechargeViewModel;

class ShowDialogSubscriber implements rx.functions.Action1<RechargeViewModel.ValidationErrorEvent> {
    final DemandAppointActivity activity;
    ShowDialogSubscriber(DemandAppointActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(RechargeViewModel.ValidationErrorEvent validationErrorEvent) {
        showDialog(validationErrorEvent);
    }

    public void showDialog(RechargeViewModel.ValidationErrorEvent event){
        // Code 101 gives one button that clears and refocuses the amount. Code 102 offers bank
        // selection or cancel. Code 103 offers the forgotten password screen or cancel. Any other
        // code shows nothing.
        switch (event.getCode()){
            case 101:
                DialogUtils.showConfirmDialog(
                        activity,
                        activity.viewModel.text,
                        "知道了",
                        new AcknowledgeDialogListener(this)
                );
                break;
            case 102:
                DialogUtils.showTwoButtonDialog(
                        activity,
                        activity.viewModel.text,
                        "去添加",
                        new OpenBankSelectDialogListener(this),
                        "取消",
                        new DismissDialogListener(this)
                );
                break;
            case 103:
                DialogUtils.showTwoButtonDialog(
                        activity,
                        activity.viewModel.text,
                        "去设置",
                        new OpenForgetPasswdDialogListener(this),
                        "取消",
                        new CancelDialogListener(this)
                );
                break;
            default:
                break;
        }
    }
}
