/*
 * Reacts to the view model's ContractToggleEvent by switching the password field between plain and
 * masked text. The event's own content is ignored; the state comes from
 * registerViewModel.contractChecked at the moment the event is handled.
 */
package com.dordavia.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.dordavia.prefs.StringUtils;
import com.dordavia.register.RegisterPasswordViewModel;

import rx.functions.Action1;

class RegisterStep2PasswordToggleAction implements Action1<RegisterPasswordViewModel.ContractToggleEvent> {
        final RegisterStep2Activity activity;

        RegisterStep2PasswordToggleAction(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(RegisterPasswordViewModel.ContractToggleEvent contractToggleEvent) {
            handleResult(contractToggleEvent);
        }

        public void handleResult(RegisterPasswordViewModel.ContractToggleEvent event) {
            // True shows the characters as typed, and false masks them.
            if (activity.registerViewModel.contractChecked.get()) {
                activity.binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                activity.binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // After the transformation method is swapped, the cursor goes back to the end of the
            // password held by the view model; an empty password skips this step.
            if (!StringUtils.isEmpty(activity.registerViewModel.password)) {
                activity.binding.passwordEdit.setSelection(activity.registerViewModel.password.length());
            }
        }
    }
