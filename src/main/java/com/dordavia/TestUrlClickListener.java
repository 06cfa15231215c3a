/*
 * Click handler on the config test screen. It opens the URL typed into the given text field in the
 * common web view, and an empty field does nothing.
 */
package com.dordavia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.webview.CommonWebViewActivity;

/**
 * URL打开
 *
 */
class TestUrlClickListener implements View.OnClickListener {
  final ConfigTestActivity activity;
  final EditText text;

  TestUrlClickListener(ConfigTestActivity activity, EditText text) {
    this.activity = activity;
    this.text = text;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);

    String url = text.getText().toString();
    if (!TextUtils.isEmpty(url)) {
      Intent intent = new Intent();
      intent.setClass(activity, CommonWebViewActivity.class);
      // The text is passed under the "url" key exactly as typed.
      intent.putExtra("url", url);
      activity.startActivity(intent);
    }
  }
}
