/*
 * Fills WithdrawViewModel from the bank-info reply that loadBankInfo requests. It walks data, then
 * my_banks, then bankcard_list and wallet, returning at the first missing object, so fields after
 * that point keep their earlier values. The numbers it stores are what validateInput later checks
 * the entered amount against.
 */
package com.dordavia.withdraw;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BankInfoResponse extends ApiCallback<JSONObject> {

    final WithdrawViewModel viewModel;

    BankInfoResponse(WithdrawViewModel withdrawViewModel) {
        this.viewModel = withdrawViewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject json = response.body();
            if (json != null) {
                final int err = json.optInt("error_no");
                if (err != 0) {
                    // The server message is kept in viewModel.text as well as toasted.
                    this.viewModel.postToast(this.viewModel.text = json
                            .optString("error_message"));
                } else {
                    json = json.optJSONObject("data");
                    if (null == json) {
                        return;
                    }

                    JSONObject bankObj = json.optJSONObject("my_banks");
                    if (null == bankObj) {
                        return;
                    }

                    boolean bankVerified = bankObj.optBoolean("verify");
                    // An unverified card sets bankVerified to false and stops before any card or
                    // wallet data is read.
                    if (!bankVerified) {
                        this.viewModel.postToast("未认证银行卡");
                        this.viewModel.bankVerified.set(false);
                        return ;
                    }

                    bankObj = bankObj.optJSONObject("bankcard_list");

                    if (null == bankObj) {
                        return ;
                    }
                    // The label is name followed directly by number, with missing parts as "", so
                    // "Bank" and "1234" give "Bank1234".
                    this.viewModel.bankCardName
                            .set(bankObj
                                    .optString("bankcard_name",
                                            "")
                                    + bankObj
                                    .optString("bankcard_number",
                                            ""));
                    this.viewModel.bankCardId.set(bankObj
                            .optInt(""));
                    JSONObject wallet = json.optJSONObject("wallet");
                    if (null == wallet) {
                        return;
                    }
                    // Only canwithdraw comes from wallet; demand_amount and max_withdraw_amount
                    // are read from data, yet a missing wallet leaves all three unset.
                    this.viewModel.canWithdraw = wallet.optDouble("canwithdraw");
                    this.viewModel.fee =
                            json.optBoolean("") ? 2.0 : 0;
                    // validateInput adds demandAmount to canWithdraw to decide whether to offer
                    // the redeem dialog.
                    this.viewModel.demandAmount =
                            json.optDouble("demand_amount");
                    // optDouble gives NaN when the key is absent; maxWithdrawAmount > 0 is false
                    // for NaN, so validateInput then skips the cap.
                    this.viewModel.maxWithdrawAmount = json.optDouble("max_withdraw_amount");
                    this.viewModel.canWithdrawText
                            .set("" + TextFormatter
                                    .formatGroupedDecimal(this.viewModel.canWithdraw));
                    this.viewModel.feeText
                            .set("" + TextFormatter
                                    .formatGroupedDecimal(this.viewModel.fee));
                    this.viewModel.noticeText
                            .set("(" + json.optString("") + ")");

                    this.viewModel.creditCardRepayment.set(json.optBoolean("credit_card_repayment"));

                    // The status row is only switched on here; an empty bank_status leaves it as
                    // it was, false from the constructor.
                    if (!StringUtils.isEmpty(json.optString("bank_status"))) {
                        this.viewModel.bankStatusVisible.set(true);
                        this.viewModel.bankCardText.set("　　" + json.optString("bank_status"));
                    }
                }
            }
        }
    }
}
