/*
 * Copies the bind mobile from AddCreditActivity's view model into the SMS view model. For a
 * complete number, it starts the expand animation once.
 */
package com.dordavia.ui.mydemand;

import java.util.regex.Pattern;

import com.dordavia.prefs.StringUtils;
import com.dordavia.credit.BankCardBindViewModel;

class PhoneInputSubscriber implements rx.functions.Action1<BankCardBindViewModel.BindMobileUpdatedEvent> {
    
    final AddCreditActivity activity;
    
    PhoneInputSubscriber(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void call(BankCardBindViewModel.BindMobileUpdatedEvent event) {
        onPhoneChanged(event);
    }
    
    public void onPhoneChanged(BankCardBindViewModel.BindMobileUpdatedEvent event) {
        // The copy happens before the check, so the SMS view model also receives empty or partial
        // numbers.
        activity.smsViewModel.phoneNumber = activity.viewModel.bindMobile;
        
        String phone = activity.viewModel.bindMobile;
        // Pattern.matches needs the whole string to be exactly 11 digits: 12345678901 passes,
        // while 1234567890 fails. The loading flag set next stops a repeat event from restarting
        // the animation.
        if (!StringUtils.isEmpty(phone) &&
                Pattern.matches("[0-9]{11}", phone) &&
                !activity.viewModel.loading.get()) {
            activity.viewModel.loading.set(true);
            activity.binding.mboundView6.startAnimation(activity.expandAnimation);
        }
    }
}
