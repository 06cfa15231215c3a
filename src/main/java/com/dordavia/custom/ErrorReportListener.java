/*
 * Positive-button handler of the error report dialog. It dismisses the dialog and lets the user
 * pick an app to send the report text by mail to a fixed recipient. It then asks ActivityManager2
 * to finish all activities.
 */
package com.dordavia.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.base.ActivityManager2;

final class ErrorReportListener implements DialogInterface.OnClickListener {
    final String reportText;
    final Context context;

    ErrorReportListener(String reportText, Context context) {
        this.reportText = reportText;
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this,dialog,which);
        dialog.dismiss();

        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { "bugreport@mail.example" });
        i.putExtra(Intent.EXTRA_SUBJECT, "示例理财Android客户端 - 错误报告");
        i.putExtra(Intent.EXTRA_TEXT, reportText);
        context.startActivity(Intent.createChooser(i, "发送错误报告"));

        // This is called as soon as startActivity returns for the chooser, not after the mail is
        // sent.
        ActivityManager2.getInstance().finishAll(context);
    }
}
