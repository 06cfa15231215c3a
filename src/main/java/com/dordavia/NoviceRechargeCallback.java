package com.dordavia;

import com.dordavia.service.AccountUpdateCallback;
import com.dordavia.service.BankCardChecker;

/**
 * After the account refresh of the newcomer screen's recharge, checks the bank card and goes on
 * to recharge.
 */
class NoviceRechargeCallback implements AccountUpdateCallback {
    final ZRBNoviceChannelActivity activity;

    NoviceRechargeCallback(ZRBNoviceChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpDate(Object data) {
        // Runs only after the account refresh, so the card check sees current data; data is not
        // read.
        new BankCardChecker(activity).checkBankCardForRecharge();
    }
}
