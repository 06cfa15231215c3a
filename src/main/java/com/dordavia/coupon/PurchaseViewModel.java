package com.dordavia.coupon;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Coupon;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the purchase screen: the product's buy info, the typed amount, the amount tags and the
 * chosen coupon. Results reach PurchaseActivity as RxBus events.
 */
public class PurchaseViewModel extends EventPoster {

    public Context context;
    /** Where the purchase was started from, for analytics (20001 home, 20002 case, 20003 detail). */
    public int mobclick;

    public ObservableInt productType = new ObservableInt();
    /** End date of a custom-term (21) purchase, in epoch seconds. */
    public ObservableInt endDate = new ObservableInt();
    public ObservableBoolean agreeChecked = new ObservableBoolean(true);
    public ObservableField<String> demandRate = new ObservableField<>();
    public ObservableField<String> baseAmount = new ObservableField<>();
    public ObservableField<String> profitAmount = new ObservableField<>();
    public ObservableField<String> subText = new ObservableField<>();
    public ObservableBoolean tagGridVisible = new ObservableBoolean();
    public ObservableBoolean expectVisible = new ObservableBoolean();
    public ObservableBoolean profitVisible = new ObservableBoolean();
    public ObservableBoolean profitDisplay = new ObservableBoolean();
    public ObservableBoolean isLoadingCoupons = new ObservableBoolean();
    public ObservableDouble canBuyAmount = new ObservableDouble();
    public ObservableDouble platUsableAmount = new ObservableDouble();
    public ObservableDouble maxUsableAmount = new ObservableDouble();
    public ObservableField<String> couponCountText = new ObservableField<>();
    public ObservableValue<String> inputText;
    public ObservableValue submitClick;

    public PurchaseInfo purchaseInfo;
    public double walletAmount;
    public List<Integer> amountTags = new ArrayList<>();
    /**
     * Keeps the last name seen for each coupon type.
     */
    public Map<Integer, String> couponTypeNames = new HashMap<>();
    public List<Coupon> coupons = new ArrayList<>();
    /** Expiry choice of a term product: 0 to balance, 1 principal reinvested, 2 all reinvested. */
    public int selectedCouponIndex = 0;
    public String amountInput;
    /**
     * Amount of the tag that now matches the input; 0 means none.
     */
    public int lastSelectedAmount;
    public Coupon selectedCoupon;
    public Coupon pendingCoupon;
    /** What is left to pay after the coupon. */
    public double requiredAmount;
    public String message;
    public String alertMessage;

    public PurchaseViewModel(Context context, int mobclick) {
        this.context = context;
        this.mobclick = mobclick;
        // Both actions hold this view model, so it stays reachable through its bindings.
        inputText = new ObservableValue<>(new PurchaseInputAction(this));
        submitClick = new ObservableValue(new PurchaseSubmitAction(this));
    }

    /**
     * Loads the buy info of the product; with resumeSubmit (back from binding a card or setting the
     * password) the purchase goes on once it arrives.
     */
    public void loadPurchaseInfo(boolean resumeSubmit) {
        postShowLoading();
        Map<String, Integer> map = new HashMap<>();
        map.put("pid", productType.get());
        // end_time is sent only for custom-term product 21; other types send pid alone.
        if (productType.get() == 21) {
            map.put("end_time", endDate.get());
        }
        ApiClient.getInstance().createService(FinanceApi.class).getBuyInfo(map)
                .enqueue(new PurchaseInfoCallback(this, resumeSubmit));
    }

    final void loadCoupons() {
        // Set before the request. PurchaseCouponsCallback resets it on success, on error and on
        // failure alike.
        isLoadingCoupons.set(true);
        RxBus.getInstance().post(new RechargeStateEvent(100001));
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(productType.get()));
        ApiClient.getInstance().createService(FinanceApi.class).listCoupons(map)
                .enqueue(new PurchaseCouponsCallback(this));
    }

    /** Fills the amount tags: the balance, the usable share (demand) and round amounts. */
    final void fillAmountTags() {
        amountTags.clear();
        // Needs purchaseInfo to be set, since addAmountTag reads it. The cast drops cents: a
        // balance of 1234.56 gives 1234.
        addAmountTag((int) walletAmount);
        if (productType.get() == 1 || productType.get() == 201) {
            addAmountTag((int) maxUsableAmount.get());
        }
        addAmountTag(1000);
        addAmountTag(5000);
        addAmountTag(10000);
        // Example: balance 800, minimum 100, maximum 6000, type 5 gives the tags 800, 1000 and
        // 5000; 10000 is above the maximum.
        Collections.sort(amountTags);
        tagGridVisible.set(amountTags.size() > 0);
    }

    private void addAmountTag(int amount) {
        // A tag must be positive, lie between the single minimum and the usable maximum, and not
        // be listed yet.
        if (amount > 0 && amount >= purchaseInfo.getSingle_min_buy() && amount <= maxUsableAmount.get()
                && !amountTags.contains(amount)) {
            amountTags.add(amount);
        }
    }

    /** The typed amount changed: tags follow it and the expected profit is worked out again. */
    final void onAmountChanged(String s) {
        amountInput = s;
        // Text that is not an integer, such as "" or "12.5", leaves -1, which no tag can equal
        // because tags are positive.
        int value = -1;
        try {
            value = Integer.parseInt(s);
        } catch (Exception e) {
        }
        // Leaving a tag posts its amount first, so the view clears it before another tag is
        // marked.
        if (lastSelectedAmount != 0 && lastSelectedAmount != value) {
            RxBus.getInstance().post(new SelectedAmountEvent(lastSelectedAmount));
            lastSelectedAmount = 0;
        }
        // Typing the selected amount again posts the tag event again.
        if (amountTags.contains(value)) {
            lastSelectedAmount = value;
            RxBus.getInstance().post(new SelectedAmountTagEvent(value));
        }
        refreshProfit();
    }

    final void refreshProfit() {
        if (purchaseInfo == null) {
            return;
        }
        // Text that is not a number gives -1, which is shown as 0 with no profit.
        double amount = parseAmount();
        baseAmount.set(TextFormatter.formatFloorAlt2(amount < 0 ? 0 : amount));
        // Simple interest over the duration in days: 10000 at 0.05 for 30 days gives about 41.096
        // before formatting.
        double profit = amount <= 0 ? 0 : amount * purchaseInfo.getProfit_actual_rate() * purchaseInfo.getDuration() / 365;
        profitAmount.set(TextFormatter.formatFloorAlt2(profit));
    }

    /** The typed amount, or -1 when it isn't a number. */
    final double parseAmount() {
        try {
            // A null amountInput also throws and yields -1, so a field that was never touched
            // reads as invalid.
            return Double.parseDouble(amountInput);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Buy button: checks the amount, the card and the coupon before going to payment. */
    final void submit() {
        if (purchaseInfo == null) {
            return;
        }
        double amount = parseAmount();
        // Checks run in order: positive, at least the single minimum, at most the buyable amount.
        // The first failure sets the text.
        if (amount <= 0) {
            alertMessage = "请输入正确的购买金额";
        } else if (amount < purchaseInfo.getSingle_min_buy()) {
            alertMessage = "单笔最低购买" + TextFormatter.formatFloorAlt2(purchaseInfo.getSingle_min_buy()) + "元";
        } else if (amount > canBuyAmount.get()) {
            alertMessage = "购买金额不能超过可购买金额" + TextFormatter.formatFloorAlt2(canBuyAmount.get()) + "元";
        } else {
            alertMessage = null;
        }
        // Amount errors come before the card check, so a card is asked for only when the amount is
        // valid.
        if (alertMessage != null) {
            RxBus.getInstance().post(new InputErrorEvent());
        } else if (purchaseInfo.getIs_bind_card() != 1) {
            RxBus.getInstance().post(new BindCardRequiredEvent());
        } else if (selectedCoupon != null && amount < selectedCoupon.getLimit()) {
            pendingCoupon = selectedCoupon;
            RxBus.getInstance().post(new CouponAppliedEvent());
        } else if (selectedCoupon != null) {
            RxBus.getInstance().post(new CouponBelowAmountEvent());
        } else {
            confirmPurchase();
        }
    }

    /** Works out what is left to pay and asks the server how the payment is to be verified. */
    public void confirmPurchase() {
        double amount = parseAmount();
        // The coupon amount is taken off and floored at 0: 1000 with a 50 coupon gives 950, and
        // with a 1200 coupon gives 0.
        requiredAmount = selectedCoupon == null ? amount : Math.max(0, amount - selectedCoupon.getAmount());
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).getRechargeDetail(requiredAmount)
                .enqueue(new RechargeDetailCallback(this));
    }

    /**
     * These events are inner classes, so callbacks create them through the view model with
     * viewModel.new.
     */
    public class CouponsLoadedEvent {
    }

    public class CardErrorEvent {
    }

    public class BindCardRequiredEvent {
    }

    public class InputErrorEvent {
    }

    public class CouponBelowAmountEvent {
    }

    public class CouponAppliedEvent {
    }

    /** Answer of the payment check: 0 goes on to payment, other codes show the message. */
    public class RechargeCodeEvent {
        private int code;

        RechargeCodeEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** 100001 while the coupons load, 100002 when they are in. */
    public class RechargeStateEvent {
        private int state;

        RechargeStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** A tag matches the typed amount; position holds that amount. */
    public class SelectedAmountTagEvent {
        public Integer position;

        SelectedAmountTagEvent(int position) {
            this.position = position;
        }
    }

    /** A tag no longer matches the typed amount; position holds that amount. */
    public class SelectedAmountEvent {
        public Integer position;

        SelectedAmountEvent(int position) {
            this.position = position;
        }
    }
}
