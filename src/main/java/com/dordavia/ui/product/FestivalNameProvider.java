/*
 * Labels each calendar day with the matching festival's name, or an empty string when none
 * matches.
 */
package com.dordavia.ui.product;

import com.calendarpicker.CalendarPager;
import com.dordavia.entity.Festival;

import java.util.Date;

class FestivalNameProvider implements CalendarPager.DayLabelProvider {
	
		final CustomTermActivity activity;
		FestivalNameProvider(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public String getDayLabel(Date date) {

			if(activity.festivals != null && activity.festivals.size() != 0) {
				
				// Festival dates are compared in whole epoch seconds, so only the exact second
				// matches; the first matching festival in the list wins.
				int timestamp = (int) (date.getTime() / 1000);
				
				for (Object item : activity.festivals) {
					Festival festival = (Festival) item;
					if (festival.getDate() == timestamp) {
						return festival.getName();
					}
				}
			}
			
			return "";
		}
	}
