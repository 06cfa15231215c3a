/*
 * Item click handler for the transaction record list. It opens the record detail screen, passing
 * the tapped record as a serializable extra.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 交易记录点击事件
 *
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {
  final ZRBV5RecordActivity activity;

  RecordItemClickListener(ZRBV5RecordActivity activity) {
    this.activity = activity;
  }

  // 交易记录详细
  @Instrumented
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // List positions 0 and 1 are not records, and position p maps to records[p - 2]. For example,
    // with 3 records only positions 2 to 4 open a detail screen.
    if (position > 1 && position <= activity.records.size() + 1) {
      Intent intent = new Intent();
      intent.setClass(activity, ZRBRecodeDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("record_info", activity.records.get(position - 2));
      intent.putExtras(bundle);
      activity.startActivity(intent);
    }
  }
}
