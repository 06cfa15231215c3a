package com.dordavia;

import android.widget.PopupWindow;

/**
 * Turns the bank picker arrow back to its open state when the bank popup closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ZRBV3BankChangeActivity activity;

    PopupDismissListener(ZRBV3BankChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whatever closed the popup, so the arrow is reset each time.
        activity.selectButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.zrb_select_bank_open));
    }
}
