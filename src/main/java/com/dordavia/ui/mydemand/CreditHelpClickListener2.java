/*
 * Opens the credit help page in CommonWebViewActivity when the control in AddCreditActivity is
 * tapped, taking the address from the app's cache value under the given key.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ZRBV5App;
import com.dordavia.ui.webview.CommonWebViewActivity;

class CreditHelpClickListener2 implements View.OnClickListener {
    
    final AddCreditActivity activity;
    
    CreditHelpClickListener2(AddCreditActivity activity) {
        this.activity = activity;
    }
    
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        String helpUrl = ZRBV5App.getInstance()
                .getCacheValue("ConfigUtils.KEY_CREDIT_HELP_URL");
        // TextUtils.isEmpty treats null and "" alike, so with no cached value the tap only reaches
        // VdsAgent and no page opens.
        if (!TextUtils.isEmpty(helpUrl)) {
            Intent intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("url", helpUrl);
            activity.startActivity(intent);
        }
    }
}
