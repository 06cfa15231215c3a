/*
 * Receives the agreement checkbox value and records it in
 * RegisterPasswordViewModel.contractAgreed, which validateInput requires to be true, and logs an
 * analytics event on each call.
 */
package com.dordavia.register;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

class ContractAgreedAction implements Action1 {
    final Context context;
    final RegisterPasswordViewModel viewModel;

    ContractAgreedAction(RegisterPasswordViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void call(Object p1) {
        this.setContractAgreed((Boolean) p1);
    }

    public void setContractAgreed(Boolean agreed) {
        viewModel.contractAgreed = agreed;

        MobclickAgent.onEvent(context, "Register2_Contract");
    }
}
