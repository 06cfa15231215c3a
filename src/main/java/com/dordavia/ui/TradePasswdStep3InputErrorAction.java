/*
 * Reacts to a PasswordMismatchEvent on the third trade-password step by giving the password input
 * the passwd_error_bg drawable and clearing the typed password, so the user enters it again.
 */
package com.dordavia.ui;

import com.dordavia.R;
import com.dordavia.tradeverify.ChangeTradePasswordViewModel;

import rx.functions.Action1;

class TradePasswdStep3InputErrorAction implements Action1<ChangeTradePasswordViewModel.PasswordMismatchEvent> {
        final MfTradePasswdStep3Activity activity;

        TradePasswdStep3InputErrorAction(MfTradePasswdStep3Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(ChangeTradePasswordViewModel.PasswordMismatchEvent changePasswordMismatchEvent) {
            handleResult(changePasswordMismatchEvent);
        }

        public void handleResult(ChangeTradePasswordViewModel.PasswordMismatchEvent event) {
            activity.binding.passwordInput.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.passwd_error_bg));
            // These are the same two steps as the retry path of TradePasswdStep3ResultAction's
            // default branch, without its startDelayed call.
            activity.binding.passwordInput.setPassword("");
        }
    }
