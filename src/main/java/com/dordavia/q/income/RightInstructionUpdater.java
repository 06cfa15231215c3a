/*
 * Sets the instruction text on the demand, term, letou and kuaitou rows. The text is the product's
 * own getText, shown only when the user is logged in, amounts are visible and the product's amount
 * is positive. Otherwise it is an empty string. Other view ids are given null.
 */
package com.dordavia.q.income;

import com.dordavia.R;
import com.dordavia.custom.ItemRightArrowView;

import rx.functions.Action1;

class RightInstructionUpdater implements Action1 {
    final IncomeOverviewViewModel viewModel;

    RightInstructionUpdater(IncomeOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        updateRightInstruction((ItemRightArrowView) obj);
    }

    public void updateRightInstruction(ItemRightArrowView itemRightArrowView) {
        String rightTextInstruction = null;
        switch (itemRightArrowView.getId()) {
            case R.id.demand_amount:
                // !(amount <= 0) matches amount > 0 except for NaN, which passes here. An amount
                // of 0 or -5 gives an empty string.
                rightTextInstruction = viewModel.loggedIn.get() &&
                        !viewModel.amountHidden && !(viewModel.income.getDemand().getAmount() <= 0) ? viewModel.income.getDemand().getText() : "";
                break;

            case R.id.term_amount:
                rightTextInstruction = viewModel.loggedIn.get() &&
                        !viewModel.amountHidden && !(viewModel.income.getTerm().getAmount() <= 0) ? viewModel.income.getTerm().getText() : "";
                break;

            case R.id.letou_amount:
                rightTextInstruction = viewModel.loggedIn.get() &&
                        !viewModel.amountHidden && !(viewModel.income.getLetou().getAmount() <= 0) ? viewModel.income.getLetou().getText() : "";
                break;

            case R.id.kuaitou_amount:
                rightTextInstruction = viewModel.loggedIn.get() &&
                        !viewModel.amountHidden && !(viewModel.income.getKuaitou().getAmount() <= 0) ? viewModel.income.getKuaitou().getText() : "";
                break;

            default:
                break;
        }

        itemRightArrowView.setRightTextInstruction(rightTextInstruction);
    }
}
