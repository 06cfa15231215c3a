/*
 * Reacts to OperationResultEvent on the bus. A nonzero code shows the view model's errorMessage as
 * a toast and stops. Code 0 shows a confirmation toast, gives the record at
 * viewModel.cancelPosition status 9 and a cancelled description, and redraws only that row.
 */
package com.dordavia.ui.cashsubscription;

import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.q.withdraw.WithdrawViewModel;

class CancelResultHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    CancelResultHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleCancelResult((WithdrawViewModel.OperationResultEvent)o);
    }

    public void handleCancelResult(WithdrawViewModel.OperationResultEvent event){
        if(event.getCode() != 0){
            activity.showToast(activity.viewModel.errorMessage);
            return;
        }
        activity.showToast("预约提现已取消");

        ((CashSubscriptionRecordItem) activity.viewModel.getRecords().get(activity.viewModel.cancelPosition)).setStatus(9);
        ((CashSubscriptionRecordItem) activity.viewModel.getRecords().get(activity.viewModel.cancelPosition)).setStatusDesc("已取消");
        activity.wrapAdapter.notifyItemUpdated(activity.viewModel.cancelPosition);
    }
}
