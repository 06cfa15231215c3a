/*
 * Applies the login presenter's password-visibility flag to the password field each time a toggle
 * event arrives. It swaps between plain and masked text and then puts the cursor at the end.
 */
package com.dordavia.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.dordavia.prefs.StringUtils;
import com.dordavia.login.LoginViewModel.PasswordToggleEvent;

import rx.functions.Action1;

class LoginPasswordToggleCallback implements Action1 {

    final LoginActivity activity;

    LoginPasswordToggleCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleResult((PasswordToggleEvent) arg);
    }

    public void handleResult(final PasswordToggleEvent evt) {
        // The flag is read from the presenter, not from the event, so the event only signals that
        // the flag changed.
        if(activity.presenter.passwordVisible.get())
            activity.binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            activity.binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The cursor goes to the presenter's password length; e.g. "abc123" places it at 6. An
        // empty password skips this step.
        if(!StringUtils.isEmpty(activity.presenter.password))
            activity.binding.passwordInput.setSelection(activity.presenter.password.length());
    }

}
