/*
 * Receives row clicks from MyCreditActivity's card list, where it is registered through
 * MyCreditAdapter. Its handler body is empty.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.adapter.DelegateAdapter;

class CreditItemClickListener implements DelegateAdapter.OnItemClickListener {
    final MyCreditActivity activity;

    CreditItemClickListener(final MyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i, long l) {
        // nothing now
    }
}
