/*
 * Rx action for AccountRegisterNav events on the second reset step; whatever the event holds, it
 * asks the activity to finish through delayedFinish with the value 300.
 */
package com.dordavia.ui;

import com.dordavia.form.account.AccountRegisterModel.AccountRegisterNav;

import rx.functions.Action1;

class ResetPasswdStep2CountdownAction implements Action1<AccountRegisterNav> {
        final ResetPasswdStep2Activity activity;

        ResetPasswdStep2CountdownAction(ResetPasswdStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(AccountRegisterNav accountRegisterNav) {
            handleResult(accountRegisterNav);
        }

        public void handleResult(AccountRegisterNav result) {
            activity.delayedFinish(300);
        }
    }
