/*
 * Forwards a tap on a credit bank row to the adapter's onItemClickListener, passing the row view,
 * the position captured when the row was bound, and a fixed -1L as id.
 */
package com.dordavia.adapter.credit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CreditBankClickListener implements View.OnClickListener {
    final CreditBankAdapter adapter;
    final com.dordavia.adapter.credit.CreditBankAdapter.CreditBankHolder holder;
    final int position;

    CreditBankClickListener(CreditBankAdapter adapter, com.dordavia.adapter.credit.CreditBankAdapter.CreditBankHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to VdsAgent first; the null check then makes the item callback optional.
        VdsAgent.onClick(this, v);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(holder.itemView, position, -1L);
        }
    }
}
