/*
 * Focus listener for the image-code field on the first registration step. It logs the
 * ImageCodeFocus analytics event only when the field gains focus, never when it loses it.
 */
package com.dordavia.ui;

import android.view.View;

class RegisterStep1ImageCodeFocusListener implements View.OnFocusChangeListener {
        final RegisterStep1Activity activity;

        RegisterStep1ImageCodeFocusListener(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                com.umeng.analytics.MobclickAgent.onEvent(activity, "ImageCodeFocus");
            }
        }
    }
