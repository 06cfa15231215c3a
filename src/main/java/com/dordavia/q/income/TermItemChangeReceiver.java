/*
 * Applies a compound-status change, received as a local broadcast, to one item of
 * TermListViewModel's list, found by its position.
 */
package com.dordavia.q.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordavia.model.TermItem;

import java.util.List;

class TermItemChangeReceiver extends BroadcastReceiver {
    final TermListViewModel viewModel;

    TermItemChangeReceiver(TermListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int pos = intent.getIntExtra(TermListViewModel.EXTRA_KEY_ITEM_POS, -1);
        int compound = intent.getIntExtra(TermListViewModel.EXTRA_KEY_ITEM_COMPOUND_STATUS, -1);
        // Both extras default to -1, so a broadcast missing either one is ignored.
        if (pos >= 0 && compound >= 0) {
            List<TermItem> items = viewModel.termInfos.getList_info().getList();
            // The position must index an existing item. With 3 items, pos 3 is dropped because 2 <
            // 3.
            if (items != null && (items.size() - 1) >= pos) {
                items.get(pos).setCompound_status(compound);
            }
        }
    }
}
