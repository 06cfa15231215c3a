package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Picks the red packet nearest the typed amount; with no amount none is used.
 */
class NoviceAmountWatcher implements TextWatcher {
    final ZRBNoviceChannelActivity activity;

    NoviceAmountWatcher(ZRBNoviceChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // Only 1 to 9 digits pass, so parseInt cannot overflow: at most 999,999,999, below
        // 2,147,483,647. Decimals, signs or ten digits clear the selection.
        if (text.length() > 0 && text.matches("[0-9]{1,9}")) {
            activity.selectBestCoupon(Integer.parseInt(text));
        } else {
            activity.clearCouponSelection();
        }
    }
}
