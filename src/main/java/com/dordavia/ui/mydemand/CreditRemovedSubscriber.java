package com.dordavia.ui.mydemand;

import com.dordavia.credit.CreditItemController;

/**
 * The card was removed (UnbindCallback posts this event): the manage screen closes.
 */
class CreditRemovedSubscriber implements rx.functions.Action1<CreditItemController.RemindSuccessEvent> {

    final CreditManageActivity activity;

    CreditRemovedSubscriber(CreditManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CreditItemController.RemindSuccessEvent event) {
        // Any RemindSuccessEvent while this screen is open closes it; the event's content is not
        // read.
        activity.finish();
    }
}
