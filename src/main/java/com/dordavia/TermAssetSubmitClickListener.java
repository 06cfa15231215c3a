/*
 * Submit handler for the reinvestment mode. If the selected compoundStatus equals the term's
 * current status it only shows a toast; otherwise it requests the change. The operation popup is
 * closed in either case.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 复投方式提交
 *
 */
class TermAssetSubmitClickListener implements View.OnClickListener {
  final ZRBTermAssetDetailActivity activity;

  TermAssetSubmitClickListener(ZRBTermAssetDetailActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);

    if (activity.compoundStatus == activity.term.getCompound_status()) {
      activity.showToast("您未更改复投方式");
    } else {
      activity.requestCompoundChange();
    }
    if (activity.operatePopup.isShowing()) {
      activity.operatePopup.dismiss();
    }
  }
}
