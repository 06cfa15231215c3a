/*
 * Calendar-pager date filter: isInRange accepts a date from the activity's startDate through
 * endDate, both ends included, and reads both calendars afresh on each call.
 */
package com.dordavia.ui.product;

import com.calendarpicker.CalendarPager;

import java.util.Date;

class DateRangeValidator implements CalendarPager.DateRangeFilter {
	
		final CustomTermActivity activity;
		DateRangeValidator(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public boolean isInRange (Date date) {

			return (date.equals(activity.startDate.getTime()) || date.after(activity.startDate.getTime())) 
					&& 
					(date.before(activity.endDate.getTime()) || date.equals(activity.endDate.getTime()));
		}
		
	}
