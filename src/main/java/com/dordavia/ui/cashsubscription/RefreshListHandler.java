/*
 * On ListUpdatedEvent, gives the list adapter the view model's current records. It then tells the
 * wrapping adapter that everything changed, so every row is redrawn after a load.
 */
package com.dordavia.ui.cashsubscription;

import com.dordavia.q.withdraw.WithdrawViewModel;

class RefreshListHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    RefreshListHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleRefresh((WithdrawViewModel.ListUpdatedEvent)o);
    }

    public void handleRefresh(WithdrawViewModel.ListUpdatedEvent event){
        activity.adapter.setItems((Object) activity.viewModel.getRecords());
        activity.wrapAdapter.notifyAllChanged();
    }
}
