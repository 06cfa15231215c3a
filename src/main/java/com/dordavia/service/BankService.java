package com.dordavia.service;

import android.app.Activity;

import com.dordavia.model.Bank;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.request.BankCardPayRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.RechargeRequest;

/**
 * Bank card work of the recharge tip screen: loads the user's bound card, and recharges an amount
 * from it through the pay plugin.
 */
public class BankService {

    public interface BankListener {
        void onBankLoaded(Bank bank);
    }

    public interface RechargeListener {
        // paid: the plugin reported the order paid; message: its text otherwise
        void onRechargeResult(boolean paid, String message);
    }

    private static BankService instance;

    /**
     * Created lazily under the class lock; the instance holds no state.
     */
    public static synchronized BankService getInstance() {
        if (instance == null) {
            instance = new BankService();
        }
        return instance;
    }

    public void loadBank(BankListener listener) {
        RechargeRequest request = new RechargeRequest();
        request.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        request.addParam("token_id", cn.fraudmetrix.android.FMAgent.a());
        // The listener hears nothing unless the callback's onData runs.
        request.addListener(new BankLoadCallback(listener));
        request.send();
    }

    public void recharge(double amount, Bank bank, Activity activity, String from, RechargeListener listener) {
        BankCardPayRequest request = new BankCardPayRequest();
        request.setMethod(HttpMethod.GET);
        request.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        // String.valueOf(double): 100 becomes "100.0", 0.1 + 0.2 becomes "0.30000000000000004",
        // and 1e7 becomes "1.0E7".
        request.addParam("amount", String.valueOf(amount));
        // Without a bank, bankcard_id is sent as "0".
        request.addParam("bankcard_id", String.valueOf(bank == null ? 0 : bank.getId()));
        request.addParam("app_request", "1");
        request.addParam("from", from);
        request.addParam("token_id", cn.fraudmetrix.android.FMAgent.a());
        request.addListener(new RechargeOrderCallback(activity, listener));
        request.send();
    }
}
