/*
 * Gives the calendar the extra profit rate for a day: the rate of the first ProfitAdditional whose
 * range, in epoch seconds and inclusive at both ends, contains the date, or 0 when there is no
 * detail, no entries or no match.
 */
package com.dordavia.ui.product;

import com.calendarpicker.CalendarPager;
import com.dordavia.entity.ProfitAdditional;

import java.util.Date;
import java.util.List;

class ProfitAdditionalRateProvider implements CalendarPager.AdditionalRateProvider {
	
		final CustomTermActivity activity;
		ProfitAdditionalRateProvider(CustomTermActivity activity) { this.activity = activity; }
		
		@Override
		public double getAdditionalRate(Date date) {

			if(activity.viewModel.detail.get() == null) return 0.0;

			List<ProfitAdditional> profitAdditional = 
					activity.viewModel.detail.get().getProfitAdditionals();
			
			if (profitAdditional == null || profitAdditional.size() == 0) return 0;

			int timestamp = (int) (date.getTime() / 1000);
			
			for (ProfitAdditional pa : profitAdditional) {
				
				if (timestamp >= pa.getStartDate() && timestamp <= pa.getEndDate()) {
					return pa.getProfitRateAdditional();
				}
			}
			
			return 0;
		}
		
	}
