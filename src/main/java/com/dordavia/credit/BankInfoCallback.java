/*
 * Applies a bank lookup to the binding view model. A successful reply with data replaces
 * creditBank and sets the bank icon and name. A network failure resets all three to empty values.
 * A successful reply without data leaves the previous bank in place.
 */
package com.dordavia.credit;

import com.dordavia.entity.CreditBank;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class BankInfoCallback extends ApiCallback<ApiResult<CreditBank>> {
    final BankCardBindViewModel owner;

    BankInfoCallback(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<ApiResult<CreditBank>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<CreditBank> apiResult = response.body();
            if (apiResult != null) {
                CreditBank creditBank = apiResult.getData();
                if (creditBank != null) {
                    owner.creditBank = creditBank;
                    owner.bankIcon.set(creditBank.getBankIcon());
                    owner.bankName.set(creditBank.getBankName());
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Resetting to a new CreditBank keeps creditBank non-null for submitBind after a failed
        // lookup.
        owner.creditBank = new CreditBank();
        owner.bankIcon.set("");
        owner.bankName.set("");
    }
}
