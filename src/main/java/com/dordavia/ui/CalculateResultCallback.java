/*
 * Reacts to a calculator update event by choosing which product in the activity's view model list
 * to show, then binding it, focusing the input field and refreshing the product adapter.
 */
package com.dordavia.ui;

import com.dordavia.model.CalculateInfo;
import com.dordavia.q.calculator.CalculatorViewModel.CalculatorUpdatedEvent;

import rx.functions.Action1;

class CalculateResultCallback implements Action1 {

    final CalculateActivity activity;

    CalculateResultCallback(CalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object arg) {
        handleResult((CalculatorUpdatedEvent) arg);
    }

    public void handleResult(final CalculatorUpdatedEvent evt) {
        // An empty product list leaves the activity untouched.
        if (activity.viewModel.products.size() > 0) {
            for(int i = 0; i < activity.viewModel.products.size(); i ++) {
                CalculateInfo info = activity.viewModel.products.get(i);
                // The loop does not stop at a match, so if two entries share pid and subPid the
                // later one wins; e.g. with pid 2, subPid 5 and products (1,0),(2,5) the second is
                // chosen.
                if(info.getPid() == activity.pid && info.getSubPid() == activity.subPid) {
                    activity.selectedInfo = activity.viewModel.products.get(i);
                }
            }

            // The first product is used only when nothing is selected yet, so a selection kept
            // from an earlier event survives a pass with no match.
            if(activity.selectedInfo == null)
                activity.selectedInfo = activity.viewModel.products.get(0);

            activity.viewModel.bindProduct(activity.selectedInfo);
            activity.focusInputField();
            activity.productAdapter.notifyDataSetChanged();
        }
    }

}
