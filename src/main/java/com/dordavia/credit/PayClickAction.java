/*
 * Rx action bound to the pay command: it checks the typed amount and either toasts the reason or
 * shows loading and starts the pre-repayment verify request, whose reply PayResultCallback turns
 * into a bus event.
 */
package com.dordavia.credit;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

class PayClickAction implements rx.functions.Action0 {
    final RepayViewModel owner;

    PayClickAction(RepayViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if(!owner.validateAmount()) {
            owner.postToast(owner.errorMessage);
        } else {
            owner.postShowLoading();
            ApiClient.getInstance().createService(FinanceApi.class)
                    .getBeforeRepaymentVerifyFace(owner.amount, FMAgent.a(), "pay_off_credit_card", owner.payType.get())
                    .enqueue(new PayResultCallback(this));
        }
    }
}
