/*
 * Sets the item name on the letou row from the Income's letou asset name. It uses an empty string
 * when either the letou entry or its name is null. Any other view id is given a null name.
 */
package com.dordavia.q.income;

import com.dordavia.R;
import com.dordavia.custom.ItemRightArrowView;

import rx.functions.Action1;

class ItemNameUpdater implements Action1 {
    final IncomeOverviewViewModel viewModel;

    ItemNameUpdater(IncomeOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the object passed in is not an ItemRightArrowView.
        updateItemName((ItemRightArrowView) obj);
    }

    public void updateItemName(ItemRightArrowView itemRightArrowView) {

        String itemName = null;
        switch (itemRightArrowView.getId()) {
            case R.id.letou_amount:
                itemName = viewModel.income.getLetou() != null && viewModel.income.getLetou().getAsset_name() != null ? viewModel.income.getLetou().getAsset_name() : "";
                break;
            default:
                break;
        }

        itemRightArrowView.setItemName(itemName);
    }
}
