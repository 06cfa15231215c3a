/*
 * Clickable span for the upload screen's help text: a tap calls AppUtils.showConsumeTime with that
 * activity, and the text is drawn in the paint's link color with an underline.
 */
package com.dordavia.ui.mybank;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dordavia.custom.AppUtils;

class BankHelpClickableSpan extends ClickableSpan {
    final UploadUserPhotoActivity activity;

    BankHelpClickableSpan(final UploadUserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        AppUtils.showConsumeTime(activity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(true);
    }
}
