/*
 * Starts CreditRepayActivity for a credit entry when its select-bank area is tapped, sending the
 * entry's id as the "bankId" extra through the adapter's context, as the bank-area listener does.
 */
package com.dordavia.adapter.credit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.ui.mydemand.CreditRepayActivity;

class MyCreditRepayClickListener implements View.OnClickListener {
    final MyCreditAdapter adapter;
    final MyCreditItem item;

    MyCreditRepayClickListener(MyCreditAdapter adapter, MyCreditItem item) {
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
        // getId() is read at click time from the item captured when this listener was created
        // during binding.
        volunteerIntent.putExtra("bankId", item.getId());
        volunteerIntent.putExtras(bundle);
        adapter.context.startActivity(volunteerIntent);
    }
}
