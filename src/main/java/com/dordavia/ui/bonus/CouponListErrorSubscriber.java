/*
 * Error callback paired with CouponListSubscriber in subscribeEvents. call casts its argument to
 * Throwable and passes it to onError.
 */
package com.dordavia.ui.bonus;

import rx.functions.Action1;

class CouponListErrorSubscriber implements Action1 {

    final BonusActivity activity;

    CouponListErrorSubscriber(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable throwable)
    {

    }
}
