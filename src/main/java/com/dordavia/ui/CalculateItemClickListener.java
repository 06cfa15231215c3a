/*
 * Handles a tap in the product list. It closes the popup if it is showing. When the tapped product
 * differs from the current selection, it stores the product, binds it into the view model,
 * refreshes the adapter and moves focus to the input field.
 */
package com.dordavia.ui;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.model.CalculateInfo;

class CalculateItemClickListener implements AdapterView.OnItemClickListener {
    final CalculateActivity activity;

    CalculateItemClickListener(CalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position indexes products, the same list the adapter shows
        CalculateInfo info = activity.viewModel.products.get(position);
        if(activity.productPopup != null && activity.productPopup.isShowing()) {
            activity.productPopup.dismiss();
        }

        //先更新选中状态
        if (info == null || info != activity.selectedInfo) {
            // The test compares references, so tapping the product that is already selected
            // changes nothing. A null entry always passes the test and is bound as the selection.
            activity.selectedInfo = info;
            activity.viewModel.bindProduct(activity.selectedInfo);

            activity.productAdapter.notifyDataSetChanged();
            activity.focusInputField();
        }
    }
}
