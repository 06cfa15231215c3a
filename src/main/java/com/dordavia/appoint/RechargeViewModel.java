/*
 * Holds the recharge form state and drives its flow. loadOrderContext fetches limits and card
 * status, the bound commands record the payment type and amount, validateAmount checks the amount
 * against that context, and createOrder or updateOrder sends the order. Outcomes go out on the bus
 * as the inner event classes, with messages left in text for subscribers to read.
 */
package com.dordavia.appoint;

import android.databinding.ObservableDouble;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;
import com.dordavia.entity.OrderContext;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RechargeViewModel extends EventPoster {
    /**
     * Codes carried by ValidationErrorEvent: 101 for any amount limit, 102 when no card is bound,
     * 103 when no trade password is set.
     */
    public static final int ERROR_AMOUNT_LIMIT = 101;
    public static final int ERROR_NO_BANK_CARD = 102;
    public static final int ERROR_NO_TRADE_PWD = 103;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Stays 0 until loadOrderContext succeeds, so before that any positive amount fails the
     * remaining amount check.
     */
    public ObservableDouble demandAmountLeft = new ObservableDouble();
    /**
     * -1 until CreateOrderCallback stores the server's id; updateOrder sends it as order_id.
     */
    public int orderId = -1;

    public int payType;
    public String amount;
    public String productName;
    public int day;//日期
    public String verifyToken;//密码校验TOKEN

    /**
     * Starts as an empty OrderContext, so validateAmount can read it before any load;
     * OrderContextCallback replaces it.
     */
    public OrderContext orderContext = new OrderContext();

    public ObservableValue payTypeOneCommand = new ObservableValue<>(new PaymentTypeOneListener(this));
    public ObservableValue payTypeTwoCommand = new ObservableValue<>(new PaymentTypeTwoListener(this));
    public ObservableValue<String> amountCommand = new ObservableValue<>(new AmountInputListener(this));
    public ObservableValue confirmCommand = new ObservableValue<>(new ConfirmRechargeListener(this));

    /**
     * Checks run in order and stop at the first failure: format, remaining amount, payment bounds,
     * bound card, trade password. Only the format error posts a toast; the others set text and
     * post ValidationErrorEvent. Example: with demandAmountLeft 1500.75 and amount "1501", 1501 is
     * compared with 1500 and fails.
     */
    public boolean validateAmount() {
        boolean valid = false;
        // Non-integer input such as "12.5" or "abc", and values above Integer.MAX_VALUE, are
        // treated as invalid amounts.
        if (StringUtils.isEmpty(amount) || parseAmount(amount) <= 0) {
            text = "存入金额必须为大于0的整数";
            postToast(text);
        } else if (Integer.valueOf(amount) > Double.valueOf(demandAmountLeft.get()).intValue()) {
            text = "您输入的存入金额超过了您的可购金额,当前剩余可购金额为" + Double.valueOf(demandAmountLeft.get()).intValue() + "元，请修改后重试";
            RxBus.getInstance().post(new ValidationErrorEvent(ERROR_AMOUNT_LIMIT));
        } else if (orderContext.getHasBindCard() == 1 && Integer.valueOf(amount) > orderContext.getRechargeLimit()) {
            text = "抱歉! 由于支付通道限制, 单笔支付不能超过" + orderContext.getRechargeLimit() + "元，请修改后重试";
            RxBus.getInstance().post(new ValidationErrorEvent(ERROR_AMOUNT_LIMIT));
        } else if (orderContext.getHasBindCard() == 1 && Integer.valueOf(amount) < orderContext.getRechargeLimitMin()) {
            text = "抱歉! 由于支付通道限制, 单笔支付不能小于" + orderContext.getRechargeLimitMin() + "元，请修改后重试";
            RxBus.getInstance().post(new ValidationErrorEvent(ERROR_AMOUNT_LIMIT));
        } else if (orderContext.getHasBindCard() == 0) {
            text = "请先添加银行卡, 完成后您可以继续预约";
            RxBus.getInstance().post(new ValidationErrorEvent(ERROR_NO_BANK_CARD));
        } else if (orderContext.getHasTradePwd() == 0) {
            text = "为保障您的资金安全, 请先设置交易密码, 完成后您可以继续预约";
            RxBus.getInstance().post(new ValidationErrorEvent(ERROR_NO_TRADE_PWD));
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns 0 for any string Integer.parseInt rejects, which the caller treats like a
     * non-positive amount.
     */
    private static int parseAmount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "4.0.0" is sent as a fixed argument to getOrderBuyContext.
     */
    public void loadOrderContext() {
        // OrderContextCallback handles the reply and posts ContextLoadedEvent on success.
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).getOrderBuyContext("4.0.0")
                .enqueue(new OrderContextCallback(this));
    }

    public void createOrder() {//下单
        postShowLoading();
        Map<String, String> query = new HashMap<>();

        // amount is sent as the raw input string; nothing here checks it again.
        query.put("amount", String.valueOf(amount));
        query.put("verify_token", verifyToken);
        query.put("day", String.valueOf(day));
        query.put("token_id", FMAgent.a());
        // Coupon and single-return flags are always 0, and pid always 1, for this request.
        query.put("use_coupon", String.valueOf(0));
        query.put("use_single_return", String.valueOf(0));
        query.put("pid", String.valueOf(1));

        ApiClient.getInstance().createService(FinanceApi.class).orderBuy(query).enqueue(new CreateOrderCallback(this));
    }

    public void updateOrder() {
        postShowLoading();
        Map<String, String> query = new HashMap<>();

        query.put("amount", String.valueOf(amount));
        query.put("verify_token", verifyToken);
        query.put("day", String.valueOf(day));
        query.put("token_id", FMAgent.a());
        query.put("use_coupon", String.valueOf(0));
        query.put("use_single_return", String.valueOf(0));
        query.put("pid", String.valueOf(1));
        // The only field createOrder does not send; orderId is -1 unless an earlier create reply
        // set it.
        query.put("order_id", String.valueOf(orderId));

        ApiClient.getInstance().createService(FinanceApi.class).updateOrderBuy(query).enqueue(new UpdateOrderCallback(this));
    }


    public class PaymentTypeChangedEvent {
    }

    public class ContextLoadedEvent {
    }

    /**
     * errNo is 0 on success; on failure the server message is in the outer view model's text.
     */
    public class RechargeResultEvent extends ResultEvent {
        RechargeResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /**
     * Carries one of the ERROR_ codes above; the message to show is in the outer view model's
     * text.
     */
    public class ValidationErrorEvent {
        int code;

        public ValidationErrorEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Posted by ConfirmRechargeListener once validateAmount passes.
     */
    public class ValidatedEvent {
    }
}
