/*
 * Gson type token for PurchaseInfo that the bank-info callback uses to parse its data field.
 */
package com.dordavia.purchase;

import com.dordavia.entity.PurchaseInfo;

class PurchaseInfoTypeToken extends com.google.gson.reflect.TypeToken<PurchaseInfo> {
    final BankInfoResponseCallback owner;

    PurchaseInfoTypeToken(BankInfoResponseCallback owner) {
        super();
        this.owner = owner;
    }
}
