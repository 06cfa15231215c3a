/*
 * Opens CreditManageActivity for one credit entry when its manage button is tapped, starting it
 * from the owning adapter's context.
 */
package com.dordavia.adapter.credit;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.ui.mydemand.CreditManageActivity;

import java.io.Serializable;
import java.util.List;

class CreditManageClickListener implements View.OnClickListener {
    final List list;
    final int position;
    final MyCreditAdapter adapter;

    CreditManageClickListener(MyCreditAdapter adapter, List list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent detailIntent = new Intent();
        detailIntent.setClass(adapter.context, CreditManageActivity.class);
        // The element is read from the list at click time and sent as the "credit" extra, so the
        // element at this position must implement Serializable or the cast throws.
        detailIntent.putExtra("credit", (Serializable) list.get(position));
        adapter.context.startActivity(detailIntent);
    }
}
