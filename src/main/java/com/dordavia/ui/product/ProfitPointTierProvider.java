/*
 * Picks the calendar tier for a day from the detail's profit points: activity.dayOffset turns the
 * date into a term, and each point's duration is a threshold that term must reach. No detail or an
 * empty point list gives NONE.
 */
package com.dordavia.ui.product;

import com.calendarpicker.MonthCellDescriptor.DayProfitLevel;
import com.calendarpicker.CalendarPager;
import com.dordavia.entity.ProfitPoint;

import java.util.Date;
import java.util.List;

class ProfitPointTierProvider implements CalendarPager.ProfitLevelProvider {
		
		final CustomTermActivity activity;
		ProfitPointTierProvider(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public DayProfitLevel getProfitLevel(Date date) {

			if(activity.viewModel.detail.get() == null) return DayProfitLevel.NONE;

			List<ProfitPoint> profitPoint = activity.viewModel.detail.get().getProfitPoint();
			
			if(profitPoint == null || profitPoint.size() == 0) return DayProfitLevel.NONE;

			int duration = activity.dayOffset(date);
			
			// With fewer than four points get() throws, and the catch takes the highest tier whose
			// duration the term reaches, as CustomTermActivity does.
			try {
				// The checks treat the points as ascending thresholds: with durations 30, 90, 180
				// and 360, a term under 30 gives NONE, 100 gives SECOND, and 360 or more gives
				// FOURTH.
				if (duration < profitPoint.get(0).getDuration()) {
					return DayProfitLevel.NONE;
				} else if (duration >= profitPoint.get(0).getDuration() && duration < profitPoint.get(1).getDuration()) {
					return DayProfitLevel.FIRST;
				} else if (duration >= profitPoint.get(1).getDuration() && duration < profitPoint.get(2).getDuration()) {
					return DayProfitLevel.SECOND;
				} else if (duration >= profitPoint.get(2).getDuration() && duration < profitPoint.get(3).getDuration()) {
					return DayProfitLevel.THIRD;
				} else if (duration >= profitPoint.get(3).getDuration()) {
					return DayProfitLevel.FOURTH;
				}
			} catch (Exception e) {
				DayProfitLevel[] levels = {DayProfitLevel.FIRST, DayProfitLevel.SECOND, DayProfitLevel.THIRD};
				int reached = CustomTermActivity.reachedTier(profitPoint, duration);
				// A negative result from reachedTier falls through to NONE below.
				if (reached >= 0) return levels[reached];
			}
			
			return DayProfitLevel.NONE;
		}
	}
