/*
 * Prefills the card-owner field in AddCreditActivity with the ID card name from the pre-bind info,
 * and disables the field.
 */
package com.dordavia.ui.mydemand;

import com.dordavia.credit.BankCardBindViewModel;

class IdCardSubscriber implements rx.functions.Action1<BankCardBindViewModel.CreditBeforeLoadedEvent> {
    
    final AddCreditActivity activity;
    
    IdCardSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(BankCardBindViewModel.CreditBeforeLoadedEvent event) {
        showIdCard(event);
    }
    
    public void showIdCard(BankCardBindViewModel.CreditBeforeLoadedEvent event) {
        // With no creditBeforeInfo, the field keeps its current text and stays editable.
        if (activity.viewModel.creditBeforeInfo != null) {
            activity.binding.cardOwnerEdit.setText(activity.viewModel.creditBeforeInfo.getIdCardName());
            // Disabling keeps the user from changing the prefilled name.
            activity.binding.cardOwnerEdit.setEnabled(false);
        }
    }
}
