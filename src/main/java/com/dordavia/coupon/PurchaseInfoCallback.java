package com.dordavia.coupon;

import com.dordavia.entity.PurchaseInfo;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Buy info of the product (user/GetBuyInfo): fills the amounts, the rate and the tags, then loads
 * the coupons. A card state text closes the screen through CardErrorEvent.
 */
class PurchaseInfoCallback extends ApiCallback<JSONObject> {
    final PurchaseViewModel viewModel;
    final boolean resumeSubmit;

    PurchaseInfoCallback(PurchaseViewModel viewModel, boolean resumeSubmit) {
        this.viewModel = viewModel;
        this.resumeSubmit = resumeSubmit;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        // A null body ends here with no toast.
        if (json == null) {
            return;
        }
        if (json.optInt("error_no") != 0) {
            // Kept in message as well as shown, so the screen can read it later.
            viewModel.message = json.optString("error_message");
            viewModel.postToast(viewModel.message);
            return;
        }
        PurchaseInfo info = new com.google.gson.Gson().fromJson(json.optString("data"), PurchaseInfo.class);
        if (info == null) {
            return;
        }
        // Must be set before fillAmountTags and refreshProfit, which both read it.
        viewModel.purchaseInfo = info;
        viewModel.walletAmount = info.getWallet_amount();
        viewModel.canBuyAmount.set(info.getCan_buy_amount());
        viewModel.platUsableAmount.set(info.getPlat_usable_amount());
        // The usable maximum starts at the buyable amount, so tags above it are dropped.
        viewModel.maxUsableAmount.set(info.getCan_buy_amount());
        // A rate of 0.05 becomes 5.0 before it is formatted.
        viewModel.demandRate.set(TextFormatter.formatFloorAlt2(info.getProfit_actual_rate() * 100) + "%");
        viewModel.profitVisible.set(true);
        viewModel.fillAmountTags();
        viewModel.refreshProfit();
        // A card state text stops here: no coupons load and a pending submit is dropped.
        if (!StringUtils.isEmpty(info.getBank_status())) {
            viewModel.message = info.getBank_status();
            RxBus.getInstance().post(viewModel.new CardErrorEvent());
            return;
        }
        viewModel.loadCoupons();
        // Submit runs before the coupon list arrives, so it uses whatever coupon was chosen
        // earlier, if any.
        if (resumeSubmit) {
            viewModel.submit();
        }
    }
}
