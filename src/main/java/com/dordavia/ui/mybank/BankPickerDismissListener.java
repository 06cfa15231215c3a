/*
 * When the bank picker popup is dismissed, sets the select-bank button's image to the
 * zrb_select_bank_open drawable taken from the activity's resources.
 */
package com.dordavia.ui.mybank;

import android.widget.PopupWindow;

import com.dordavia.R;

class BankPickerDismissListener implements PopupWindow.OnDismissListener {
    final BankOrMobileChangeActivity activity;

    BankPickerDismissListener(final BankOrMobileChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.btnSelectBank.setImageDrawable(activity.getResources()
                .getDrawable(R.drawable.zrb_select_bank_open));

    }
}
