/*
 * On a navigation event from the login view model, it asks LoginActivity to show its input after a
 * delay. The event's contents are not read; its arrival alone triggers this.
 */
package com.dordavia.ui;

import com.dordavia.login.LoginViewModel.NavigateEvent;

import rx.functions.Action1;

class LoginSuccessCallback implements Action1 {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleSuccess((NavigateEvent) arg);
    }

    public void handleSuccess(final NavigateEvent event) {
        activity.showInputDelayed();
    }
}
