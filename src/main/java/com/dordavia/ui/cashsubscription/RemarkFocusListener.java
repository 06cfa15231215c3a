/*
 * Logs an analytics event each time binding.searchInput on the booking screen gains focus; losing
 * focus does nothing.
 */
package com.dordavia.ui.cashsubscription;

import android.view.View;

class RemarkFocusListener implements View.OnFocusChangeListener {
    final CashSupscriptionActivity activity;

    RemarkFocusListener(CashSupscriptionActivity host) {
        activity = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            com.umeng.analytics.MobclickAgent.onEvent(activity, "Appointment_Remark");
        }
    }
}
