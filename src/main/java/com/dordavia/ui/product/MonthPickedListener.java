/*
 * Jumps the calendar to the year and month chosen in the month-picker dialog.
 */
package com.dordavia.ui.product;

import com.dordavia.custom.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class MonthPickedListener implements MonthPickerDialog.OnMonthPickedListener {
	
		final CustomTermActivity activity;
		MonthPickedListener(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public void onClick(String selectedYear, String selectedMonth) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
			Date date;
			try {
				// The two strings are joined and parsed with yyyy年M月, so each must already carry
				// its 年 or 月 suffix; if parsing fails, the calendar stays on its current month.
				date = sdf.parse(selectedYear + selectedMonth);
				
				activity.calendarView.showMonth(date);
						
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
