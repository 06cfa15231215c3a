/*
 * Radio listener that maps the chosen reinvestment option to the activity's compoundStatus code.
 * TermAssetSubmitClickListener later compares and submits that code.
 */
package com.dordavia;

import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 复投方式选择
 *
 */
class TermAssetModeCheckListener implements RadioGroup.OnCheckedChangeListener {
  final ZRBTermAssetDetailActivity activity;

  TermAssetModeCheckListener(ZRBTermAssetDetailActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    VdsAgent.onCheckedChanged(this, group, checkedId);

    // rb_autoreedeem sets 0, benjin_btn sets 1 and benxi_btn sets 2. Any other id leaves
    // compoundStatus unchanged.
    switch (checkedId) {
      case R.id.rb_autoreedeem:
        activity.compoundStatus = 0;
        break;
      case R.id.benxi_btn:
        activity.compoundStatus = 2;
        break;
      case R.id.benjin_btn:
        activity.compoundStatus = 1;
        break;
    }
  }
}
