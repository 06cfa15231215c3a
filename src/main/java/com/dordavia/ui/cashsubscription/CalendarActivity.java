/*
 * Shows a single-date picker for the withdrawal date and returns the picked date to the caller.
 * onCreate builds the selectable range from the caller's server time, or from the device clock
 * when none is passed, and CalendarDateListener sends the result back and closes the screen.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;
import android.os.Bundle;

import com.calendarpicker.CalendarPickerView;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarActivity extends BaseActivity {

	public static final String EXTRA_KEY_SERVER_TIME = "com.dordavia.ui.cashsubscription.CalendarActivity.EXTRA_KEY_SERVER_TIME";
	public static final String EXTRA_KEY_DATE = "com.dordavia.ui.cashsubscription.CalendarActivity.EXTRA_KEY_DATE";

	public static final int REQUEST_CODE_CALENDAR = 1002;

	private static final String TAG = "SampleTimesSquareActivi";
	private CalendarPickerView calendarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_picker);

		Intent inIntent = getIntent();
		// Zero means no server time was passed; both calendars then keep the device's current
		// time, read in the GMT+8 zone.
		long serverTime = inIntent.getLongExtra(EXTRA_KEY_SERVER_TIME, 0);

		Calendar nextMonth = Calendar.getInstance();
		nextMonth.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		if(serverTime > 0){
			nextMonth.setTimeInMillis(serverTime);
		}

		// Example: from the 15th, adding a month gives the 15th of next month. Setting the day
		// gives that month's last day, and one more day gives the 1st of the month after next,
		// which ends the range.
		nextMonth.add(Calendar.MONTH, 1);
		nextMonth.set(Calendar.DAY_OF_MONTH,
				nextMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
		nextMonth.add(Calendar.DAY_OF_MONTH, 1);

		Calendar tomorrow = Calendar.getInstance();
		tomorrow.setTimeZone(TimeZone.getTimeZone("GMT+8"));

		if(serverTime > 0){
			tomorrow.setTimeInMillis(serverTime);
		}

		// The range starts tomorrow, and tomorrow is also the preselected date.
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);

		calendarView = (CalendarPickerView)findViewById(R.id.calendar_view);
		calendarView.init(tomorrow.getTime(), nextMonth.getTime(), serverTime)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(tomorrow.getTime());

		calendarView.setOnDateSelectedListener(new CalendarDateListener(this));

		super.initTitleBar();
		setActivityTitle("提现到银行卡时间");
	}
}
