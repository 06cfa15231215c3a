/*
 * Posted task that copies the activity's phoneNum into the phone field and puts the cursor at the
 * end of the field's text; a null or empty phoneNum leaves the field untouched.
 */
package com.dordavia.ui;

import android.text.TextUtils;

// 自动填手机号
    class RegisterStep1PhoneFillRunnable implements Runnable {
        final RegisterStep1Activity activity;

        RegisterStep1PhoneFillRunnable(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(activity.phoneNum)) {
                activity.binding.etPhone.setText(activity.phoneNum);
                int position = activity.binding.etPhone.getText().toString().length();
                activity.binding.etPhone.setSelection(position);
            }
        }
    }
