/*
 * Clickable link for FaceDetectStatusActivity that offers another way through the flow after a
 * failed face check. It acts only when status is 1002, the value VerifyResultSubscriber sets for a
 * nonzero error number. It opens BankOrMobileChangeActivity for types 10003 and 10001, adding the
 * bank for 10001, or UploadUserPhotoActivity for 10002, and then finishes the status screen.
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

class StatusLinkSpan extends ClickableSpan {
    final FaceDetectStatusActivity activity;

    StatusLinkSpan(FaceDetectStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The tap goes to the GrowingIO agent first, before any navigation.
        VdsAgent.onClick(this, view);
        // Any other status, or any type other than the three listed, makes the tap do nothing.
        if (this.activity.status == 1002) {
            switch (activity.type) {
                case 10003:
                    Intent intent = new Intent();
                    intent.setClass(this.activity, BankOrMobileChangeActivity.class);
                    intent.putExtra("type", activity.type);
                    activity.startActivity(intent);
                    // Finishing the activity removes the status screen, so going back from the new
                    // screen skips it.
                    activity.finish();
                    break;
                case 10001:
                    Intent intent2 = new Intent();
                    intent2.setClass(this.activity, BankOrMobileChangeActivity.class);
                    intent2.putExtra("type", activity.type);
                    intent2.putExtra("verfyBank", activity.verifyBank);
                    activity.startActivity(intent2);
                    activity.finish();
                    break;
                case 10002:
                    Intent intent3 = new Intent();
                    intent3.setClass(this.activity, UploadUserPhotoActivity.class);
                    intent3.putExtra("type", 10002);
                    activity.startActivity(intent3);
                    activity.finish();
                    break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Draws the text in the paint's link color with an underline, so it looks like a link.
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(true);
    }
}
