/*
 * Day-click listener for the calendar pager that passes the clicked cell's date to the activity's
 * onDateSelected; the plain date-click callback does nothing.
 */
package com.dordavia.ui.product;

import com.calendarpicker.MonthCellDescriptor;
import com.calendarpicker.CalendarPager;

import java.util.Date;

class DateSelectionListener implements CalendarPager.OnDayClickListener {
	
		final CustomTermActivity activity;
		DateSelectionListener(CustomTermActivity activity) { this.activity = activity; }
		
		@Override 
		public void onDayClick(MonthCellDescriptor day) {
			
			activity.onDateSelected(day.getDate());
		}
		
		@Override
		public void onDateClick(Date date) {}	
	}
