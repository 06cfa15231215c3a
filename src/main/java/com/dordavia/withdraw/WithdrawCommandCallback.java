/*
 * Withdraw button action: runs validateInput, and only when it passes shows loading and sends
 * amountInput and bankCardId with the "withdraw" scene; WithdrawResponse handles the reply.
 */
package com.dordavia.withdraw;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import rx.functions.Action0;

class WithdrawCommandCallback implements Action0 {
    final WithdrawViewModel viewModel;

    WithdrawCommandCallback(WithdrawViewModel withdrawViewModel) {
       this.viewModel = withdrawViewModel;
    }

    @Override
    public void call() {
        // validateInput shows its own toast or dialog on failure, so nothing else happens here
        // then.
        if (this.viewModel.validateInput()) {
            this.viewModel.postShowLoading();
            ApiClient.getInstance().createService(FinanceApi.class)
                    .getBeforeRepaymentVerifyFace(this.viewModel.amountInput, FMAgent.a(), "withdraw", this.viewModel.bankCardId.get())
                    .enqueue(new WithdrawResponse(this));
        }
    }
}
