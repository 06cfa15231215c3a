/*
 * Focus listener for the phone field on the first registration step; gaining focus logs the
 * InputNum analytics event, and losing focus does nothing.
 */
package com.dordavia.ui;

import android.view.View;

class RegisterStep1PhoneFocusListener implements View.OnFocusChangeListener {
        final RegisterStep1Activity activity;

        RegisterStep1PhoneFocusListener(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "InputNum");
            }
        }
    }
