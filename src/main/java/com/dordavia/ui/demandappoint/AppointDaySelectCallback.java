package com.dordavia.ui.demandappoint;

import com.dordavia.custom.DatePickerPopup;

/**
 * Takes the day picked in the popup ("每月15日") as the appointment day.
 */
class AppointDaySelectCallback implements DatePickerPopup.AmountSelectCallback {
    final DemandAppointActivity activity;

    AppointDaySelectCallback(DemandAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String e) {
        // Non-digits are stripped, so "每月15日" gives 15. A label without digits makes parseInt
        // throw NumberFormatException.
        activity.viewModel.day = Integer.parseInt(e.replaceAll("\\D", ""));
        activity.refreshViews();
    }
}
