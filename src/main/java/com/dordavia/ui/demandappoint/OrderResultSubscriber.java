/*
 * Handles the recharge view model's RechargeResultEvent once an order is sent. A nonzero error
 * number shows the view model's text as a toast. Success with a positive order id shows a
 * confirmation toast whose wording depends on whether action is "modify", opens
 * AppointDetailActivity for that order and finishes the screen.
 */
package com.dordavia.ui.demandappoint;

import android.content.Intent;

import com.dordavia.appoint.RechargeViewModel;

class OrderResultSubscriber implements rx.functions.Action1<RechargeViewModel.RechargeResultEvent>{
    final DemandAppointActivity activity;
    OrderResultSubscriber(DemandAppointActivity target){
        activity = target;
    }

    @Override
    public void call(RechargeViewModel.RechargeResultEvent rechargeResultEvent) {
        onOrderResult(rechargeResultEvent);
    }

    public void onOrderResult(RechargeViewModel.RechargeResultEvent event){
        if(event.getErrNo() != 0){
            activity.showToast(activity.viewModel.text);
            return;
        }
        // With errNo 0 but an orderId of 0 or below, nothing happens and the user stays on this
        // screen.
        if(activity.viewModel.orderId > 0){
            if("modify".equals(activity.action)){
                activity.showToast("预约按月购买活期修改成功");
            }else{
                activity.showToast("您已成功提交\"每月存活期\"");
            }

            Intent intent = new Intent();
            intent.setClass(activity, AppointDetailActivity.class);
            intent.putExtra("order_id", activity.viewModel.orderId);

            activity.startActivity(intent);
            activity.finish();
        }
    }
}
