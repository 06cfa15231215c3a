/*
 * Reacts to the bank-card result event in AddCreditActivity. A nonzero errNo shows the view
 * model's text as a toast; a zero errNo moves on to the repayment screen only when binding is
 * confirmed.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.os.Bundle;

import com.dordavia.credit.BankCardBindViewModel;

class AddCreditSubscriber implements rx.functions.Action1<BankCardBindViewModel.BankCardErrorEvent> {
    
    final AddCreditActivity activity;
    
    AddCreditSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(BankCardBindViewModel.BankCardErrorEvent event) {
        onAddCreditResult(event);
    }
    
    public void onAddCreditResult(BankCardBindViewModel.BankCardErrorEvent event) {
        int errNo = event.getErrNo();
        
        if (errNo != 0) {
            activity.showToast(activity.viewModel.text);
        } else {
            // With errNo 0 but bindStatus other than 1, or bankcardId of 0 or less, nothing
            // happens and the user stays on the form.
            if (activity.viewModel.bindStatus == 1 && activity.viewModel.bankcardId > 0) {
                // 成功添加信用卡，跳转至还款页面
                activity.showToast("信用卡添加成功");
                Intent intent = new Intent();
                intent.setClass(activity, CreditRepayActivity.class);
                intent.putExtra("from", "creditRepay");
                Bundle bundle = new Bundle();
                intent.putExtra("bankId", activity.viewModel.bankcardId);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Finishing removes the add form from the back stack, so going back from
                // CreditRepayActivity does not return here.
                activity.finish();
            }
        }
    }
}
