package com.dordavia.custom;

import android.app.Activity;
import android.view.View;

import com.dordavia.R;

/**
 * Bottom menu of the bound card status page: report a lost card and/or change the card (each only
 * when its flag is set), or cancel; every button goes to the caller's listener.
 */
public class BankMorePopup extends ButtonListPopup {

    /**
     * Buttons appear in the order added, top to bottom.
     */
    public BankMorePopup(Activity activity, View.OnClickListener listener, boolean showLostCard, boolean showChangeCard) {
        super(activity);
        if (showLostCard) {
            addButton(R.id.lostCard_Btn, "银行卡丢失", listener);
        }
        if (showChangeCard) {
            addButton(R.id.changeBank_Btn, "更换银行卡", listener);
        }
        // Cancel is always added last, so the menu is never empty even with both flags false.
        addButton(R.id.cancelBtn, "取消", listener);
    }
}
