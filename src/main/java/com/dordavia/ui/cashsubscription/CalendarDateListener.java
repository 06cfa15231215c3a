/*
 * Turns a tap in CalendarActivity's picker into that activity's result. The Date is sent back as a
 * serializable extra under EXTRA_KEY_DATE with RESULT_OK, then the picker finishes;
 * CashSupscriptionActivity.onActivityResult reads the date.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;

import com.calendarpicker.CalendarPickerView;

import java.util.Date;

class CalendarDateListener implements CalendarPickerView.OnDateSelectedListener {
    final CalendarActivity activity;

    CalendarDateListener(CalendarActivity host){
        activity = host;
    }

    @Override
    public void onDateSelected(Date date) {
        Intent intent = new Intent();
        intent.putExtra(CalendarActivity.EXTRA_KEY_DATE, date);
        activity.setResult(CalendarActivity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onDateUnselected(Date date) {

    }
}
