/*
 * Handles taps on the preset amount tags of PurchaseActivity. The tapped amount from
 * viewModel.amountTags is written into the amount field with the cursor at its end, recorded as
 * lastSelectedAmount, and the tapped view is restyled with the selected background and white text.
 */
package com.dordavia.ui.purchase;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;

class TagItemClickListener implements AdapterView.OnItemClickListener {

	final PurchaseActivity activity;

	TagItemClickListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Instrumented
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// position indexes amountTags directly, so the tag views must follow the list's order.
		Integer amount = activity.viewModel.amountTags.get(position);
		// setText comes first so that setSelection below can put the cursor after the whole
		// amount, for example at 4 for 1000.
		activity.binding.inputEdit.setText(String.valueOf(amount));
		activity.binding.inputEdit.requestFocus();
		activity.binding.inputEdit.setFocusable(true);
		activity.binding.inputEdit.setFocusableInTouchMode(true);
		activity.binding.inputEdit.setSelection(activity.binding.inputEdit.getText().length());
		activity.viewModel.lastSelectedAmount = amount;
		view.setBackgroundResource(R.drawable.purchase_tag_selected_bg);
		((TextView) view).setTextColor(activity.getResources().getColor(R.color.colorWhite));
		if (activity.viewModel.lastSelectedAmount != 0 && amount.intValue() != activity.viewModel.lastSelectedAmount) {
			activity.amountViewCache.get(activity.viewModel.lastSelectedAmount).setBackgroundResource(R.drawable.purchase_tag_normal_bg);
		}
	}
}
