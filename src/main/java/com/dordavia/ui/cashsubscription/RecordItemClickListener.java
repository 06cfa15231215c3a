/*
 * Row click handler for the booking list. Only a non-null record with status 0 opens the
 * two-button cancel dialog. Other statuses ignore the click, including 9, which
 * CancelResultHandler sets after a cancel. CancelConfirmListener carries the row position to the
 * confirm button.
 */
package com.dordavia.ui.cashsubscription;

import android.view.View;

import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.CashSubscriptionRecordItem;

class RecordItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {
    final CashSupscriptionActivity activity;

    RecordItemClickListener(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void onItemClick(View v, int position, long id) {
        if(activity.viewModel.getRecords().get(position) != null && ((CashSubscriptionRecordItem) activity.viewModel.getRecords().get(position)).getStatus() == 0) {
            DialogUtils.showTwoButtonDialog(activity, "您确认要取消该笔预约提现吗？",
                    "确认取消", new CancelConfirmListener(this, position),
                    "不取消", new CancelDismissListener(this));
        }
    }
}
