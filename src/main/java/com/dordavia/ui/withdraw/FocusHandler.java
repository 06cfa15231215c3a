/*
 * RxBus subscriber for redeem events on the amount screen. It empties the password field, requests
 * focus and makes the field focusable. A timer then shows the soft keyboard.
 */
package com.dordavia.ui.withdraw;

import com.dordavia.withdraw.WithdrawViewModel;

import java.util.Timer;

import rx.functions.Action1;

/**
 * Clears and focuses the password field, then shows the soft keyboard
 */
class FocusHandler implements Action1<Object> {
    final WithDrawPreActivity activity;
    FocusHandler(WithDrawPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        // The subscription filters on RedeemEvent, so the cast holds for bus events. Any other
        // object passed in would throw ClassCastException.
        onFocusRequested((WithdrawViewModel.RedeemEvent) event);
    }

    public void onFocusRequested(WithdrawViewModel.RedeemEvent redeemEvent) {
        activity.binding.etPassword.setText("");
        activity.binding.etPassword.requestFocus();
        activity.binding.etPassword.setFocusableInTouchMode(true);
        activity.binding.etPassword.setFocusable(true);
        Timer timer = new Timer();
        // A new Timer is created for each event and fires once after 400 ms, on the timer's own
        // background thread and not the UI thread.
        timer.schedule(new FocusTimerTask(this), 400);
    }
}
