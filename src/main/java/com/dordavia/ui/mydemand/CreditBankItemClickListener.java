/*
 * Returns the tapped bank to the caller of CreditListActivity as a RESULT_OK result with a "bank"
 * extra, then finishes.
 */
package com.dordavia.ui.mydemand;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordavia.entity.CreditBank;

class CreditBankItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener {
    
    final CreditListActivity activity;
    
    CreditBankItemClickListener(CreditListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(View view, int position, long l) {
        if (position >= 0 && position < activity.creditList.size()) {
            // The bank is taken from the row view's tag, not from creditList. The position check
            // only rejects positions outside the list, and a null tag does nothing.
            CreditBank bank = (CreditBank) view.getTag();
            if (bank != null) {
                Intent intent = new Intent();
                intent.putExtra("bank", bank);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
