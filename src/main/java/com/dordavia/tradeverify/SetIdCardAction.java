/*
 * Binding action that copies each emitted ID string into idCardNumber. Validation happens only
 * later, when verify runs.
 */
package com.dordavia.tradeverify;

import rx.functions.Action1;

class SetIdCardAction implements Action1<String> {
    final RealNameViewModel viewModel;

    SetIdCardAction(RealNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String idCardNumber) {
        setIdCardNumber(idCardNumber);
    }

    public void setIdCardNumber(String idCardNumber) {
        viewModel.idCardNumber = idCardNumber;
    }
}
