package com.dordavia.purchase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.dordavia.base.EventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.ResultEvent;

/**
 * Manage polling status of recharge
 */
public class RechargePollViewModel extends EventPoster {

    // Request params
    /** Serial id of a previous recharge, -1 if none */
    public int rechargeSerialId = -1;


    /**
     * Request parameters copied in by PurchaseViewModel.startRecharge before requestRecharge.
     */
    public double amount;
    public int productId;
    public int couponId;
    public int compoundStatus;

    /** end date， set to be 0 for unspecified order */
    public int endDate;
    /** Unique id of current recharge*/
    int serialId;
    /** Status of current purchase */
    public int status;
    /** Polling subscription used for stopping polling */
    public Subscription pollSubscription;
    /** Remaining retry count */
    int retryTime;

    /** Time polling started */
    private long startTime;

    /** Start time claimed by the first handled result, -1 if none */
    long pollMarker;
    /** Number of ticks since polling started */
    int pollCount = 0;
    /** Tick of the last query request */
    int lastPollCount = 0;

    public class RechargePollEvent extends ResultEvent {
        RechargePollEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /** interval between each polling request, in ticks */
    int pollInterval = 3;

    private final int maxPollInterval = 6;

    public RechargePollViewModel() {
    }

    public void requestRecharge() {
        Map<String, String> map = new HashMap<>();
        map.put("amount", TextFormatter.formatFloorAlt2(amount));
        map.put("pid", String.valueOf(productId));
        // Coupon id is sent only when positive.
        if (couponId > 0) {
            map.put("coupon_id", String.valueOf(couponId));
        }
        // Products 1 and 201 omit compound_status.
        if (productId != 1 && productId != 201) {
            map.put("compound_status", String.valueOf(compoundStatus));
        }
        if (rechargeSerialId != -1) {
            map.put("recharge_serial_id", String.valueOf(rechargeSerialId));
        }

        // specify end date if not 0
        if (endDate != 0) {
            map.put("end_date", String.valueOf(endDate));
        }

        // On success RechargeCreateCallback stores serialId and retryTime and then starts polling.
        ApiClient.getInstance().createService(FinanceApi.class).buyProduct(map).enqueue(new RechargeCreateCallback(this));
    }

    /**
     * Tick every 500 ms after an initial delay of 1 second
     */
    public void startPolling() {
        // pollMarker is reset so the first terminal result of this session can claim it.
        startTime = System.currentTimeMillis();
        pollMarker = -1;
        // Any earlier timer is stopped before pollSubscription is replaced.
        stopPolling();
        pollSubscription = Observable
                .interval(1000L, 500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new CountdownTickAction(this), new CountdownErrorAction(this));
    }

    /**
     * polling后重置轮询时间
     */
    final void resetPolling() {
        // Restores tick counters and interval so the next session again queries at once, then
        // after 3 ticks.
        pollCount = 0;
        lastPollCount = 0;
        pollInterval = 3;
    }

    /**
     * Query status of the current purchase
     */
    public void queryRecharge() {
        // serialId must be set by RechargeCreateCallback first; otherwise it is 0.
        ApiClient.getInstance().createService(FinanceApi.class).checkBuyStatus(serialId).enqueue(new RechargeStatusCallback(this));
    }

    /**
     * set start time of current poll
     *
     * @return Whether marker is set, if previous polling session hasn't finished, polling request would ignored
     */
    public boolean claimFirstPoll() {
        // First caller in a session gets true; later results get false until pollMarker is reset
        // to -1, so only one terminal event is posted.
        if (pollMarker == -1) {
            // record time of current poll
            pollMarker = startTime;
            return true;
        } else {
            return false;
        }
    }


    public void stopPolling() {
        // Safe to call repeatedly or before polling starts.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }
}
