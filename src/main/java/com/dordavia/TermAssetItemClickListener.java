/*
 * Item click handler for the term asset list. It opens the detail screen with the tapped term as a
 * serializable extra.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 散标项的点击事件
 *
 */
class TermAssetItemClickListener implements AdapterView.OnItemClickListener {
  final ZRBTermAssetActivity activity;

  TermAssetItemClickListener(ZRBTermAssetActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    Intent intent = new Intent();
    intent.setClass(activity, ZRBTermAssetDetailActivity.class);
    Bundle bundle = new Bundle();
    // The position indexes terms directly, with no offset, so rows must map one-to-one to list
    // entries.
    bundle.putSerializable("term", activity.terms.get(position));
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
