/*
 * Click handler for the previous-month arrow that shows the month before the activity's
 * currentMonth in the calendar.
 */
package com.dordavia.ui.product;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;

class PreviousMonthClickListener implements View.OnClickListener {
	
		final CustomTermActivity activity;
		PreviousMonthClickListener(CustomTermActivity activity) { this.activity = activity; }

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// While currentMonth is null, taps do nothing and no analytics event is logged.
			if (activity.currentMonth != null) {
				
				com.umeng.analytics.MobclickAgent.onEvent(activity, "Customized_Date_Left");
				Calendar cal = Calendar.getInstance();
				cal.setTime(activity.currentMonth.getDate());
				// Calendar.add carries across the year, so January steps back to December of the
				// previous year.
				cal.add(Calendar.MONTH, -1);
				activity.calendarView.showMonth(cal.getTime());
			}
		}
	}
