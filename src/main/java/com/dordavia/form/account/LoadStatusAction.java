/*
 * No-argument command that reloads the PhoneLoginModel status field from ApiClient by calling
 * loadStatus.
 */
package com.dordavia.form.account;

import rx.functions.Action0;

class LoadStatusAction implements Action0 {
    final PhoneLoginModel model;

    LoadStatusAction(PhoneLoginModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.loadStatus();
    }
}
