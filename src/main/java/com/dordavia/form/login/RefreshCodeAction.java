/*
 * Runs on the refresh command and resets the view model's apiHost to the client's code URL.
 */
package com.dordavia.form.login;

import rx.functions.Action0;

class RefreshCodeAction implements Action0 {
    final VerifyCodeViewModel owner;

    RefreshCodeAction(VerifyCodeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.refreshCode();
    }
}
