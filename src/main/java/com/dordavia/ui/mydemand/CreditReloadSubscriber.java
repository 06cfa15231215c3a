/*
 * After a card is unbound, asks MyCreditActivity's view model to load the credit list again
 * through loadMyCredit. The event itself is never read, so every unbind event leads to a reload.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.credit.CreditItemController;

class CreditReloadSubscriber implements rx.functions.Action1<CreditItemController.UnbindSuccessEvent> {
    
    final MyCreditActivity activity;
    
    CreditReloadSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(CreditItemController.UnbindSuccessEvent event) {
        reloadCredits(event);
    }
    
    public void reloadCredits(CreditItemController.UnbindSuccessEvent event) {
        activity.viewModel.loadMyCredit();
    }
}
