/*
 * Deferred work for a calendar month change: it sets the activity title to the formatted month,
 * notifies the activity, then stores the new month and updates the arrow buttons.
 */
package com.dordavia.ui.product;

import com.calendarpicker.MonthDescriptor;

class MonthSelectRunnable implements Runnable {
		
		final MonthSelectedListener owner;
		final MonthDescriptor month;
		
		MonthSelectRunnable(MonthSelectedListener owner, MonthDescriptor month) {
			
			this.owner = owner;
			this.month = month;
		}
		
		@Override
		public void run() {
			
			owner.activity.setActivityTitle(owner.activity.monthFormat.format(month.getDate()));
			// currentMonth is set only after onMonthPageSelected, which still sees the previous
			// month.
			owner.activity.onMonthPageSelected(month);

			owner.activity.currentMonth = month;
			owner.activity.updateMonthArrows(owner.activity.currentMonth);
		}
	}
