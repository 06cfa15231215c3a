/*
 * Submit handler for the phone step. It validates the form, then either logs a format-failure
 * event and toasts the message validateInput left in text, or starts the SMS-code request.
 */
package com.dordavia.register;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import rx.functions.Action0;

class NextStepAction implements Action0 {
    final Context context;
    final RegisterPhoneViewModel viewModel;

    NextStepAction(RegisterPhoneViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void call() {
        if (!viewModel.validateInput()) {
            MobclickAgent.onEvent(context, "Register1_FormatNo");
            viewModel.postToast(viewModel.text);
        } else {
            viewModel.register();
        }
    }
}
