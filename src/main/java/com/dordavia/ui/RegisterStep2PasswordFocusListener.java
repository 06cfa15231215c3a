/*
 * Focus listener for the password field on the second registration step; it logs the
 * Register2_PasswrodFocus analytics event each time the field gains focus.
 */
package com.dordavia.ui;

import android.view.View;

class RegisterStep2PasswordFocusListener implements View.OnFocusChangeListener {
        final RegisterStep2Activity activity;

        RegisterStep2PasswordFocusListener(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "Register2_PasswrodFocus");
            }
        }
    }
