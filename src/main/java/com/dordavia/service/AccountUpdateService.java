package com.dordavia.service;

import android.content.Context;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.account.UserAccountModel;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.LoadingDialog;
import com.dordavia.model.User;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Refreshes the user's account data from the server, then tells the listener, or, without one,
 * goes on to the screen the caller came for: withdraw, the bank card screen, or recharge.
 */
public class AccountUpdateService {
    final Context context;
    AccountUpdateCallback callback;
    OnAccountUpdatedListener listener;
    private String from;
    private String source;
    private String action;
    private boolean refresh;
    private boolean showLoading;
    LoadingDialog progressDialog;
    UserAccountModel model;
    Subscription updatedSubscription;
    Subscription endSubscription;
    /**
     * Set by the first outcome and never reset, so an instance reports only once and the later
     * outcome is dropped.
     */
    boolean finished;

    public AccountUpdateService(Context context) {
        this.context = context;
    }

    public AccountUpdateService(Context context, AccountUpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public AccountUpdateService(Context context, OnAccountUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAction(String action) {
        this.action = action;
    }

    // true: screens showing user data are told to reload it afterwards
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowProgress(boolean showProgress) {
        // Sets the same flag as setShowLoading.
        this.showLoading = showProgress;
    }

    public void start() {
        if (showLoading) {
            progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
            // Not cancelable: only finish() closes it, once an outcome has arrived.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        model = new UserAccountModel();
        // Both subscriptions exist before loadUserInfo, so no outcome is missed. This one runs on
        // the posting thread; the end one runs on the main thread.
        updatedSubscription = RxBus.getInstance().toObservable(UserAccountModel.UserInfoChangedEvent.class)
                .subscribe(new AccountUpdatedAction(this));
        endSubscription = RxBus.getInstance().toObservable(ErrorEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountUpdateEndAction(this));
        model.loadUserInfo();
    }

    public void execute() {
        start();
    }

    public void update() {
        start();
    }

    public void updateForWithdraw() {
        // Overrides any value given to setFrom.
        from = "withdraw";
        start();
    }

    void onUpdated() {
        if (finished) {
            return;
        }
        // finish() unsubscribes first, so whatever the listener starts cannot feed back into this
        // instance.
        finish();
        User user = ZRBV5App.getInstance().readUser();
        if (refresh) {
            // Sent on success only, before the callback, listener or navigation runs.
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
        }
        // The callback wins over the listener. Navigation happens only when neither is set:
        // withdraw is checked before my_bank, and recharge is the fallback.
        if (callback != null) {
            callback.onUpDate(user);
        } else if (listener != null) {
            listener.onUpdateSuccess(user);
        } else if ("withdraw".equals(from) || "account_withdraw".equals(action)) {
            new BankCardChecker(context).checkBankCardForWithdraw();
        } else if ("my_bank".equals(source) || "my_bank".equals(from)) {
            AppUtils.startMyBank(context, new Bundle());
        } else {
            new BankCardChecker(context).checkBankCardForRecharge();
        }
    }

    // The request ended without a refreshed user.
    void onRequestEnded() {
        if (finished) {
            return;
        }
        finish();
        // An empty model.text falls back to the generic message.
        String message = StringUtils.isEmpty(model.text) ? "请求失败" : model.text;
        if (listener != null) {
            listener.onUpdateFailed(message);
        } else {
            ToastUtil.makeToast(context, message).show();
        }
    }

    private void finish() {
        finished = true;
        updatedSubscription.unsubscribe();
        endSubscription.unsubscribe();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
