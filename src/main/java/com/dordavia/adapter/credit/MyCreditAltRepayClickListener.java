/*
 * Starts CreditRepayActivity for one credit entry when its bank area is tapped, passing the
 * entry's id as the "bankId" extra and launching from the adapter's context.
 */
package com.dordavia.adapter.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.ui.mydemand.CreditRepayActivity;

class MyCreditAltRepayClickListener implements View.OnClickListener {
    final MyCreditAdapter adapter;
    final MyCreditItem item;

    MyCreditAltRepayClickListener(MyCreditAdapter adapter, MyCreditItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent volunteerIntent = new Intent();
        volunteerIntent.setClass(adapter.context, CreditRepayActivity.class);
        Bundle bundle = new Bundle();
        // The item was captured when the row was bound, so the id sent belongs to that entry even
        // if the list later changes.
        volunteerIntent.putExtra("bankId", item.getId());
        volunteerIntent.putExtras(bundle);
        adapter.context.startActivity(volunteerIntent);
    }
}
