/*
 * Handles the recharge-info reply started by RechargeViewModel.fetchBankInfo. It copies the parsed
 * bank record into the view model and fills the bank, limit and status labels. When built with
 * autoSubmit, it also validates the entered amount and submits the recharge in the same pass. An
 * error code only stores the server message in the view model's text.
 */
package com.dordavia.purchase;

import com.dordavia.entity.PurchaseInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class BankInfoResponseCallback extends ApiCallback<JSONObject> {

    final RechargeViewModel viewModel;
    final boolean autoSubmit;

    BankInfoResponseCallback(RechargeViewModel viewModel, boolean autoSubmit) {
        super();
        this.viewModel = viewModel;
        this.autoSubmit = autoSubmit;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        // Base-class handling runs only for manual fetches; an auto-submitting fetch skips it.
        if (!autoSubmit) {
            super.onResponse(response, retrofit);
        }
        JSONObject responseObject = response.body();
        if (responseObject != null) {
            int error_no = responseObject.optInt("error_no");
            // A missing error_no reads as 0 through optInt, so it counts as success.
            if (error_no != 0) {
                viewModel.text = responseObject.optString("error_message");
            } else {
                try {
                    // When data is empty the previous bankInfo is kept, so the labels below are
                    // filled from it.
                    if (!StringUtils.isEmpty(responseObject.optString("data"))) {
                        viewModel.bankInfo = (PurchaseInfo) new com.google.gson.Gson().fromJson(responseObject.optString("data"), new PurchaseInfoTypeToken(this).getType());
                    }
                    if (viewModel.bankInfo != null) {
                        viewModel.bankLabel.set(viewModel.bankInfo.getBank_name() + viewModel.bankInfo.getBankcard_number());
                        if (viewModel.bankInfo.getSingle_max_buy() == 0) {
                            viewModel.limitText.set("无限额");
                        } else {
                            if (viewModel.bankInfo.getDay_max_buy() == 0) {
                                viewModel.limitText.set("每次¥" + TextFormatter.formatGroupedFloor(viewModel.bankInfo.getSingle_max_buy()));
                            } else {
                                viewModel.limitText.set("每次¥" + TextFormatter.formatGroupedFloor(viewModel.bankInfo.getSingle_max_buy()));
                            }
                        }
                        // An empty status leaves hasBankStatus and statusText as they were; this
                        // callback never clears them.
                        if (!StringUtils.isEmpty(viewModel.bankInfo.getBank_status())) {
                            viewModel.hasBankStatus.set(true);
                            viewModel.statusText.set("\u3000\u3000" + viewModel.bankInfo.getBank_status());
                        }
                        // Validation runs only now that the limits are loaded; on failure its
                        // message stays in text.
                        if (autoSubmit && viewModel.validateAmount()) {
                            viewModel.submitRecharge();
                        }
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }
}
