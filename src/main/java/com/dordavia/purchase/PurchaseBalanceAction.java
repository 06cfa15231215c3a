/*
 * Posts InsufficientBalanceEvent when the wallet cannot cover the total and no trade password is
 * needed. Otherwise it runs the same onConfirm flow as the confirm button.
 */
package com.dordavia.purchase;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class PurchaseBalanceAction implements Action0 {

    final PurchaseViewModel purchase;

    PurchaseBalanceAction(final PurchaseViewModel purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call() {
        if (purchase.walletAmount.get() < purchase.totalAmount.get() && !purchase.needTradePassword.get()) {
            RxBus.getInstance().post(purchase.new InsufficientBalanceEvent());
        } else {
            purchase.onConfirm();
        }
    }
}
