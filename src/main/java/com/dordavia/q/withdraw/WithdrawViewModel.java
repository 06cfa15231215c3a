package com.dordavia.q.withdraw;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 预约提现: the amount, date and remark of a booked withdrawal from the demand holding, its
 * submission with the trade password, and the list of earlier bookings (which can be cancelled).
 */
public class WithdrawViewModel extends EventPoster {

    Context context;

    /** Entered amount, remark and chosen date (epoch ms, GMT+8 midnight). */
    public String amount;
    public String remark = "";
    public long withdrawDate;
    /** The trade password returned by InputPasswordActivity. */
    public String appointmentId;
    /** Serial id of the booking just made. */
    public int serialId;
    /** Row of the booking being cancelled. */
    public int cancelPosition;
    /**
     * Set by submit just before each InputErrorEvent, so that event's subscriber can read it.
     */
    public String errorMessage;
    /** Most that can be booked, from user/withdrawmax. */
    public double maxAmount;

    public ObservableBoolean hasRecords = new ObservableBoolean();
    public ObservableValue<String> amountChange;
    public ObservableValue<String> remarkChange;
    public ObservableValue submitClick;
    public ObservableValue loadMoreTrigger;

    private List<CashSubscriptionRecordItem> records = new ArrayList<>();
    /**
     * The page last requested. It is advanced before the request is sent.
     */
    int page = 1;
    boolean loading;
    boolean hasMore;

    public WithdrawViewModel(Context context) {
        this.context = context;
        // Each binding forwards to an action that holds this model; for example, remarkChange sets
        // remark.
        amountChange = new ObservableValue<>(new AmountChangeAction(this));
        remarkChange = new ObservableValue<>(new RemarkChangeAction(this));
        submitClick = new ObservableValue<>(new SubmitClickAction(this));
        loadMoreTrigger = new ObservableValue<>(new LoadMoreAction(this));
    }

    /** The amount or remark is not acceptable: errorMessage tells why. */
    public class InputErrorEvent {
    }

    /** The input is acceptable: the trade password is asked next. */
    public class SubmitRequestEvent {
    }

    /** Result of the booking: 0 or the server's error number. */
    public class SubmitResultEvent {
        final int code;

        SubmitResultEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** Result of a cancellation: 0 or the server's error number. */
    public class OperationResultEvent {
        final int code;

        OperationResultEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public class ListUpdatedEvent {
    }

    public class ListLoadingEvent {
        final boolean loading;
        final boolean hasMore;

        ListLoadingEvent(boolean loading, boolean hasMore) {
            this.loading = loading;
            this.hasMore = hasMore;
        }

        public boolean getLoading() {
            return loading;
        }

        public boolean getHasMore() {
            return hasMore;
        }
    }

    /** The server's time (epoch ms), the base of the default and the earliest date. */
    public class CurrentTimeEvent {
        public final long curTime;

        CurrentTimeEvent(long curTime) {
            this.curTime = curTime;
        }
    }

    /**
     * Returns the live list, not a copy, so an adapter sees later pages as they are appended.
     */
    public List getRecords() {
        return records;
    }

    final void setRecords(List<CashSubscriptionRecordItem> list, int total) {
        // Page 1 replaces the list and later pages append. A null list adds nothing but still
        // updates hasMore and hasRecords.
        if (page == 1) {
            records.clear();
        }
        if (list != null) {
            records.addAll(list);
        }
        // Example: total 25 with 10 per page gives 10, 20, then 25 rows, and hasMore turns false
        // after the third page.
        hasMore = records.size() < total;
        hasRecords.set(!records.isEmpty());
    }

    /**
     * Until this answers, maxAmount is 0 and submit rejects every positive amount.
     */
    public void loadMaxAmount() {
        ApiClient.getInstance().createService(FinanceApi.class).getWithdrawMax("4.0.0")
                .enqueue(new MaxAmountCallback(this));
    }

    /**
     * Loads the first page of bookings, or the next one when more is true.
     */
    public void loadRecords(boolean more) {
        // Skipped while a load is running, even for a refresh, and when no more pages remain.
        if (loading || (more && !hasMore)) {
            return;
        }
        page = more ? page + 1 : 1;
        loading = true;
        post(new ListLoadingEvent(true, false));
        Map<String, Integer> map = new HashMap<>();
        map.put("pn", page);
        // Ten bookings per page; hasMore compares the rows held with the server's total.
        map.put("ps", 10);
        ApiClient.getInstance().createService(FinanceApi.class).getWithdrawOrderList(map)
                .enqueue(new RecordListCallback(this));
    }

    /**
     * Checks the amount and remark; asks for the trade password when they are acceptable.
     */
    public void submit() {
        // The pattern is checked before parseDouble, so "-5", "1e3", ".5" or "5." are rejected
        // without an exception. "0.00" passes the pattern but fails the > 0 test.
        if (StringUtils.isEmpty(amount)) {
            errorMessage = "请输入预约提现金额";
        } else if (!Pattern.matches("^[0-9]+(\\.[0-9]+)?$", amount) || Double.parseDouble(amount) <= 0) {
            errorMessage = "请输入合法的预约提现金额";
        } else if (Double.parseDouble(amount) > maxAmount) {
            errorMessage = "预约提现金额不能大于可预约金额" + TextFormatter.formatFloorAlt2(maxAmount) + "元";
        } else if (remark != null && remark.trim().length() > 20) {
            errorMessage = "备注超出字数限制，请输入20字以内";
        } else {
            // Valid input only asks for the password; the booking is made later through
            // cancelAppointment.
            post(new SubmitRequestEvent());
            return;
        }
        // errorMessage is already set when this is posted.
        post(new InputErrorEvent());
    }

    /**
     * Books the withdrawal with the trade password in appointmentId (called once the password
     * screen has returned): the password is verified first, then the booking is made.
     */
    public void cancelAppointment() {
        // The password goes to the account service first; no booking request is sent before it
        // answers.
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyTradePassword(appointmentId)
                .enqueue(new BookPasswordCallback(this));
    }

    final void createOrder(String verifyToken) {
        Map<String, String> map = new HashMap<>();
        // The amount goes as typed, for example "100.50", not as the parsed double.
        map.put("amount", amount);
        // the server takes the date in seconds
        map.put("withdraw_date", String.valueOf(withdrawDate / 1000));
        // A null remark is sent as an empty string.
        map.put("remark", remark == null ? "" : remark);
        map.put("verify_token", verifyToken);
        ApiClient.getInstance().createService(FinanceApi.class).createWithdrawOrder(map)
                .enqueue(new BookOrderCallback(this));
    }

    /**
     * Cancels the booking in this row; the result comes as an OperationResultEvent.
     */
    public void selectRecord(int position) {
        cancelPosition = position;
        postShowLoading();
        // position must be a row of the current list, or get throws IndexOutOfBoundsException. A
        // page-1 reload clears the list, so rows can shift.
        ApiClient.getInstance().createService(FinanceApi.class)
                .cancelWithdrawOrder(records.get(position).getSerialId())
                .enqueue(new CancelOrderCallback(this));
    }

    final void post(Object event) {
        // Goes to the app-wide RxBus, so every subscriber to the event's class receives it.
        RxBus.getInstance().post(event);
    }
}
