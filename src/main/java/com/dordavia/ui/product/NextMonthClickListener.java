/*
 * Click handler for the next-month arrow that shows the month after the activity's currentMonth in
 * the calendar.
 */
package com.dordavia.ui.product;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;

class NextMonthClickListener implements View.OnClickListener {
	
		final CustomTermActivity activity;
		NextMonthClickListener(CustomTermActivity activity) { this.activity = activity; }

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// While currentMonth is null, taps do nothing and no analytics event is logged.
			if (activity.currentMonth != null) {
				
				com.umeng.analytics.MobclickAgent.onEvent(activity, "Customized_Date_Right");
				Calendar cal = Calendar.getInstance();
				cal.setTime(activity.currentMonth.getDate());
				// Calendar.add carries across the year, so December advances to January of the
				// following year.
				cal.add(Calendar.MONTH, 1);
				activity.calendarView.showMonth(cal.getTime());
			}
		}
	}
