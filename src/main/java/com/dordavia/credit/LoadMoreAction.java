/*
 * Requests the next page of repayment records only when no request is running and fewer items are
 * held than the server's total count.
 */
package com.dordavia.credit;

import rx.functions.Action0;

class LoadMoreAction implements Action0 {
    final RepayRecordViewModel owner;

    LoadMoreAction(RepayRecordViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (!owner.loading && owner.allItems.size() < owner.totalCount) {
            // load another page
            owner.loadNextPage();
        }
    }
}
