/*
 * Clickable "other method" link on FaceDetectStep1Activity, built by initOtherMethodLink only for
 * types outside NO_BANK_TYPES. Types 10003 and 10001 open BankOrMobileChangeActivity, with 10001
 * also carrying the step-1 bank. Type 10002 opens UploadUserPhotoActivity. Unlike StatusLinkSpan,
 * it checks no status and leaves step 1 open on the back stack.
 */
package com.dordavia.ui.sensetime;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.mybank.BankOrMobileChangeActivity;
import com.dordavia.ui.mybank.UploadUserPhotoActivity;

class Step1LinkSpan extends ClickableSpan {
    final FaceDetectStep1Activity activity;

    Step1LinkSpan(FaceDetectStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Other types fall through with no action. A type 10001 with no bank extra forwards a null
        // verifyBank.
        switch (activity.type) {
            case 10003:
                Intent intent = new Intent();
                intent.setClass(this.activity, BankOrMobileChangeActivity.class);
                intent.putExtra("type", activity.type);
                activity.startActivity(intent);
                break;
            case 10001:
                Intent intent2 = new Intent();
                intent2.setClass(this.activity, BankOrMobileChangeActivity.class);
                intent2.putExtra("type", activity.type);
                intent2.putExtra("verfyBank", activity.verifyBank);
                activity.startActivity(intent2);
                break;
            case 10002:
                Intent intent3 = new Intent();
                intent3.setClass(this.activity, UploadUserPhotoActivity.class);
                intent3.putExtra("type", 10002);
                activity.startActivity(intent3);
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Uses the paint's link color and an underline.
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(true);
    }
}
