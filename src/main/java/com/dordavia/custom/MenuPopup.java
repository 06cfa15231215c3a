package com.dordavia.custom;

import android.app.Activity;
import android.view.View;

import com.dordavia.R;

/**
 * Bottom menu of the bank card page: change the reserved mobile number, change the card, unbind
 * it, or cancel; every button goes to the caller's listener.
 */
public class MenuPopup extends ButtonListPopup {

    public MenuPopup(Activity activity, View.OnClickListener listener) {
        super(activity);
        addButton(R.id.changeMobile_Btn, "更换预留手机号", listener);
        addButton(R.id.changeBank_Btn, "更换银行卡", listener);
        addButton(R.id.unbundling_Btn, "解绑银行卡", listener);
        addButton(R.id.cancelBtn, "取消", listener);
    }
}
