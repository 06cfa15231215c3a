package com.dordavia;

import com.dordavia.model.Bank;
import com.dordavia.service.BankService;

/**
 * Keeps the loaded bound card for the recharge.
 */
class RechargeTipBankListener implements BankService.BankListener {
    final ZRBRechargeTipActivity activity;

    RechargeTipBankListener(ZRBRechargeTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBankLoaded(Bank bank) {
        // Only stores the card; a later load replaces the earlier one.
        activity.bank = bank;
    }
}
