/*
 * Focus listener for the phone field on the second registration step; only gaining focus logs the
 * Register2_NumFocus analytics event.
 */
package com.dordavia.ui;

import android.view.View;

class RegisterStep2PhoneFocusListener implements View.OnFocusChangeListener {
        final RegisterStep2Activity activity;

        RegisterStep2PhoneFocusListener(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "Register2_NumFocus");
            }
        }
    }
