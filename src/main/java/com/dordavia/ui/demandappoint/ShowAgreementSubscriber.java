package com.dordavia.ui.demandappoint;

import android.content.Intent;
import android.text.TextUtils;

import com.dordavia.net.ApiClient;
import com.dordavia.ui.webview.CommonWebViewActivity;
import com.dordavia.appoint.RechargeViewModel;

/**
 * Opens the rules or protocol page in a web view when the payment-type event arrives.
 */
class ShowAgreementSubscriber implements rx.functions.Action1<RechargeViewModel.PaymentTypeChangedEvent> {
    final DemandAppointActivity activity;
    ShowAgreementSubscriber(DemandAppointActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(RechargeViewModel.PaymentTypeChangedEvent paymentTypeChangedEvent) {
        showAgreement(paymentTypeChangedEvent);
    }

    public void showAgreement(RechargeViewModel.PaymentTypeChangedEvent event){
        // With no orderContext nothing opens at all.
        if(activity.viewModel.orderContext != null){
            // Empty URLs fall back to pages on the WAP domain, and the defaults are written back
            // into orderContext.
            if(TextUtils.isEmpty(activity.viewModel.orderContext.getProtocolUrl())){
                activity.viewModel.orderContext.setProtocolUrl(ApiClient.getInstance().getServerDomain().getWapDomain() + "about/agreement?name=appointment");
            }
            if(TextUtils.isEmpty(activity.viewModel.orderContext.getRuleUrl())){
                activity.viewModel.orderContext.setRuleUrl(ApiClient.getInstance().getServerDomain().getWapDomain() + "wap/about#demandbymonth");
            }

            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            // 1 opens the rules page, 2 the protocol page
            if(activity.viewModel.payType == 1){
                intent.putExtra("url", activity.viewModel.orderContext.getRuleUrl());
            }else if(activity.viewModel.payType == 2){
                intent.putExtra("url", activity.viewModel.orderContext.getProtocolUrl());
            }

            // A payType other than 1 or 2 still starts the web view, but without a "url" extra.
            activity.startActivity(intent);
        }
    }
}
