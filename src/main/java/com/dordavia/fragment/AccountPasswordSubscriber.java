/*
 * On a trade-password change event, shows a context alert with the password_num_text message whose
 * button opens the forget-trade-password screen. The alert appears only when the view model's
 * tradePwdModifyNotify and tradePwdStatus both equal 1.
 */
package com.dordavia.fragment;

import com.dordavia.R;
import com.dordavia.account.UserAccountModel;
import com.dordavia.custom.DialogUtils;

import rx.functions.Action1;

class AccountPasswordSubscriber implements Action1 {

    final ZRBAccountFragment fragment;

    AccountPasswordSubscriber(ZRBAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onPasswordStatus((UserAccountModel.TradePwdChangedEvent) o);
    }

    public void onPasswordStatus(UserAccountModel.TradePwdChangedEvent event) {
        // Any exception from the checks or from building the alert is swallowed, and then no alert
        // appears.
        try {
            if (fragment.viewModel.tradePwdModifyNotify == 1) {
                if (fragment.viewModel.tradePwdStatus == 1) {
                    DialogUtils.showContextAlert(fragment.getActivity(), fragment.getText(R.string.password_num_text)
                            .toString(), new ForgetPasswordDialogClickListener(this));
                }
            }
        } catch (Exception ignored) {}
    }
}
