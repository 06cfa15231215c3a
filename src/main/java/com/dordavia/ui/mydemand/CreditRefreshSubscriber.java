/*
 * Reloads MyCreditActivity's credit cards through loadMyCredit whenever a bank-card result event
 * arrives. The event's error number is not read, so a failed result triggers the reload as well.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.credit.BankCardBindViewModel;

class CreditRefreshSubscriber implements rx.functions.Action1<BankCardBindViewModel.BankCardErrorEvent> {
    
    final MyCreditActivity activity;
    
    CreditRefreshSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(BankCardBindViewModel.BankCardErrorEvent event) {
        reloadCredits(event);
    }
    
    public void reloadCredits(BankCardBindViewModel.BankCardErrorEvent event) {
        activity.viewModel.loadMyCredit();
    }
}
