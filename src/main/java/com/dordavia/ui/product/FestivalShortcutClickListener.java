/*
 * Moves the custom-term screen to a tapped festival shortcut: the Festival comes from the view's
 * tag, the tapped shortcut becomes the only selected one, and the calendar, selectedDate, date
 * text and tier highlight all follow its day.
 */
package com.dordavia.ui.product;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.Festival;

import java.util.Calendar;
import java.util.TimeZone;

class FestivalShortcutClickListener implements View.OnClickListener {
	
		final CustomTermActivity activity;
		FestivalShortcutClickListener(CustomTermActivity activity) { this.activity = activity; }


		@Override
		@Instrumented
		public void onClick(View view) {
			VdsAgent.onClick(this, view);
			com.umeng.analytics.MobclickAgent.onEvent(activity, "Shortcut_Date");
			Festival festival = (Festival) view.getTag();
			activity.clearFestivalSelection();
			view.setSelected(true);
			Calendar cld = Calendar.getInstance();
			cld.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			// The cast to long happens before the multiply, so seconds times 1000 cannot overflow
			// int.
			cld.setTimeInMillis(((long) festival.getDate()) * 1000);
			activity.calendarView.selectDate(cld.getTime(), true);
			activity.selectedDate = cld.getTime();

			activity.updateDateText(cld.getTime());

			activity.highlightProfitTier(cld.getTime());
		}

	}
