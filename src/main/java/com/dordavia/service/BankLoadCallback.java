package com.dordavia.service;

import com.dordavia.callback.ApiResponse;
import com.dordavia.model.Bank;

import org.json.JSONObject;

/**
 * Builds the bound card (name, number, limits) from the recharge information and passes it on.
 */
class BankLoadCallback extends JsonResponseCallback {
    final BankService.BankListener listener;

    BankLoadCallback(BankService.BankListener listener) {
        this.listener = listener;
    }

    @Override
    public void onData(ApiResponse apiResponse, JSONObject data) {
        JSONObject bankInfo = data.optJSONObject("bank_info");
        JSONObject bankLimit = data.optJSONObject("bank_limit");
        JSONObject bankcardInfo = data.optJSONObject("bankcard_info");
        // Missing objects leave their fields unset. Missing keys read as 0 or "" through optInt
        // and optString.
        Bank bank = new Bank();
        if (bankcardInfo != null) {
            bank.setId(bankcardInfo.optInt("id"));
            bank.setBankcard_number(bankcardInfo.optString("bankcard_number"));
            bank.setBank_code(bankcardInfo.optString("bank_code"));
        }
        if (bankInfo != null) {
            bank.setName(bankInfo.optString("name"));
            bank.setType(bankInfo.optString("type"));
            bank.setVerify_min(bankInfo.optString("verify_min"));
        }
        if (bankLimit != null) {
            bank.setDaily(bankLimit.optInt("daily"));
            bank.setAtime(bankLimit.optInt("atime"));
        }
        // Called even when all three objects are absent, with an empty Bank.
        listener.onBankLoaded(bank);
    }
}
