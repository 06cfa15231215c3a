/*
 * Runs PurchaseViewModel.onConfirm when the bound confirm command fires, with no checks of its
 * own.
 */
package com.dordavia.purchase;

import rx.functions.Action0;

/**
 * purchase logics
 */
class PurchaseClickAction implements Action0 {

    final PurchaseViewModel purchase;

    PurchaseClickAction(final PurchaseViewModel purchase) {
        this.purchase = purchase;
    }

    @Override
    public void call() {
        purchase.onConfirm();
    }
}
