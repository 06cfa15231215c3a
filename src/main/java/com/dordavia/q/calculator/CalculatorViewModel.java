package com.dordavia.q.calculator;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.model.CalculateInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Profit calculator: the products of index/CalculateInfo, the chosen one, the typed amount and days,
 * and the expected profit. The one-letter fields are the names ActivityCalculateBinding reads.
 */
public class CalculatorViewModel extends EventPoster {
    /** Amount field text changes. */
    public ObservableValue<String> b = new ObservableValue<>(new CalculatorAmountAction(this));
    /** Days field text changes. */
    public ObservableValue<String> c = new ObservableValue<>(new CalculatorDaysAction(this));
    /** Expected profit. */
    public ObservableField<String> d = new ObservableField<>();
    /** Name of the chosen product. */
    public ObservableField<String> e = new ObservableField<>();
    /** Days counted. */
    public ObservableField<String> f = new ObservableField<>();
    /** Annual rate of the chosen product. */
    public ObservableField<String> g = new ObservableField<>();
    /** Hint of the amount field. */
    public ObservableField<String> h = new ObservableField<>("请输入金额");
    /** Hint of the days field. */
    public ObservableField<String> i = new ObservableField<>("请输入天数");
    /** Hides the unit row. */
    public ObservableBoolean j = new ObservableBoolean();

    public List<CalculateInfo> products = new ArrayList<>();
    CalculateInfo selected;
    String amount;
    String days;

    public void loadProducts() {
        // The reply goes to CalculateListCallback, which replaces products.
        ApiClient.getInstance().createService(FinanceApi.class).getCalculateInfo(DeviceInfo.getDeviceId())
                .enqueue(new CalculateListCallback(this));
    }

    /**
     * info must not be null. The chosen product stays in place until another one is bound.
     */
    public void bindProduct(CalculateInfo info) {
        selected = info;
        e.set(info.getProductName());
        // Shown with a percent sign; recalculate parses the same string without it.
        g.set(info.getYearsPercent() + "%");
        recalculate();
    }

    /**
     * Typed days, or the product's own days when none are typed; demand products (1 and 201)
     * compound daily, the others earn simple interest.
     */
    public void recalculate() {
        // Before a product is chosen, typing changes no field.
        if (selected == null) {
            return;
        }
        double money = 0;
        int dayCount = selected.getDays();
        double rate = 0;
        // One try covers all three parses. The first one that fails skips the rest, so an amount
        // that is not a number leaves the rate at 0 and the profit at 0.
        try {
            if (amount != null && amount.trim().length() > 0) {
                money = Double.parseDouble(amount.trim());
            }
            if (days != null && days.trim().length() > 0) {
                dayCount = Integer.parseInt(days.trim());
            }
            rate = Double.parseDouble(selected.getYearsPercent()) / 100;
        } catch (Exception ex) {
        }
        double profit;
        if (selected.getPid() == 1 || selected.getPid() == 201) {
            // For 10000 at 3.65% over 30 days, the daily rate is 0.0001. The profit is 10000 ×
            // (1.0001^30 − 1), about 30.04.
            profit = money * Math.pow(1 + rate / 365, dayCount) - money;
        } else {
            // For the same input, 10000 × 0.0365 × 30 / 365 is 30.00.
            profit = money * rate * dayCount / 365;
        }
        // Shows the typed days, or the product's own days when none were typed.
        f.set(String.valueOf(dayCount));
        d.set(TextFormatter.formatFloorAlt2(profit));
    }

    public class CalculatorUpdatedEvent {
    }
}
