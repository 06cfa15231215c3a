/*
 * Toggles the monthly repayment reminder in CreditManageActivity. Switching on shows the day
 * picker and sets the reminder to today's day of month; switching off sends remind(0) and hides
 * the picker.
 */
package com.dordavia.ui.mydemand;

import android.view.View;

import com.togglebutton.ToggleButton;

import java.util.Calendar;
import java.util.TimeZone;

class AutoRepayToggleListener implements ToggleButton.OnToggleChanged {
    
    final CreditManageActivity activity;
    
    AutoRepayToggleListener(CreditManageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onToggle(boolean toggleOn) {
        if (toggleOn) {
            activity.binding.selectDateLayout.setVisibility(View.VISIBLE);
            activity.binding.selectDayLine.setVisibility(View.VISIBLE);
            
            Calendar calendar = Calendar.getInstance();
            // The day is read in the GMT+8 zone rather than the device's default zone.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Days 29 to 31 are capped at 28 so the day exists in every month. On the 31st the
            // text reads 每月28日 and remind(28) is sent.
            if (day > 28) {
                day = 28;
            }
            activity.remindText = new StringBuilder("每月").append(day).append("日").toString();
            activity.binding.tvDay.setText(activity.remindText);
            activity.viewModel.remind(day);
        } else {
            activity.viewModel.remind(0);
            activity.binding.selectDateLayout.setVisibility(View.GONE);
            activity.binding.selectDayLine.setVisibility(View.GONE);
        }
    }
}
