/*
 * Defers each month change by 10 ms by posting a MonthSelectRunnable to a Handler bound to the
 * calling thread's looper.
 */
package com.dordavia.ui.product;

import android.os.Handler;

import com.calendarpicker.MonthDescriptor;
import com.calendarpicker.CalendarPager;

class MonthSelectedListener implements CalendarPager.OnMonthChangedListener {
		
		final CustomTermActivity activity;
		MonthSelectedListener(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public void onMonthChanged(MonthDescriptor month) {

			new Handler().postDelayed(new MonthSelectRunnable(this, month), 10);
		}
	}
