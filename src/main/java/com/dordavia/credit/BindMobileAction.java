/*
 * Stores each edit of the bank-reserved mobile number with all spaces removed, then posts
 * BindMobileUpdatedEvent so listeners see the new value.
 */
package com.dordavia.credit;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class BindMobileAction implements Action1 {

    final BankCardBindViewModel owner;

    BindMobileAction(BankCardBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object obi) {
        handleBindMobile((String) obi);
    }

    public void handleBindMobile(String mobile) {
        owner.bindMobile = mobile.replaceAll(" ", "");
        RxBus.getInstance().post(owner.new BindMobileUpdatedEvent());
    }
}
