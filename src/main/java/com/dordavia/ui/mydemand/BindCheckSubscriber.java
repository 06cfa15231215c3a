/*
 * Decides what follows once MyCreditActivity's bind status loads. When isBindCard equals 1 it
 * opens face detection with type 10004; otherwise it shows a two-button prompt whose buttons
 * either dismiss it or send the user to pick a bank.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;

import com.dordavia.R;
import com.dordavia.custom.DialogUtils;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.credit.MyCreditViewModel;

class BindCheckSubscriber implements rx.functions.Action1<MyCreditViewModel.BindStatusLoadedEvent> {
    
    final MyCreditActivity activity;
    
    BindCheckSubscriber(MyCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(MyCreditViewModel.BindStatusLoadedEvent event) {
        handleBindCheck(event);
    }
    
    public void handleBindCheck(MyCreditViewModel.BindStatusLoadedEvent event) {
        if (activity.viewModel.isBindCard == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, FaceDetectStep1Activity.class);
            intent.putExtra("type", 10004);
            activity.startActivity(intent);
        } else {
            // 弹框说明
            DialogUtils.showTwoButtonDialog(activity, activity.getText(R.string.credit_bind).toString(), "取消", new BindCancelListener(this),
                    "去添加", new BindConfirmListener(this));
        }
    }
}
