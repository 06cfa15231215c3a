/*
 * Bus callback for detail updates: it copies the detail's festival calendar into the activity,
 * then refreshes the activity's date info, festival views and profit points in that order.
 */
package com.dordavia.ui.product;

import com.dordavia.product.home.DetailViewModel;

class FestivalDataAction implements rx.functions.Action1 {
	
		final CustomTermActivity activity;
		FestivalDataAction(CustomTermActivity activity) { this.activity = activity; }

		@Override
		public void call(Object event) {
			applyFestivals((DetailViewModel.DetailUpdatedEvent) event);
		}
		
		public void applyFestivals(DetailViewModel.DetailUpdatedEvent event) {
			// Update events that arrive while the detail is still null change nothing.
			if(activity.viewModel.detail.get() != null) {

				activity.festivals = activity.viewModel.detail.get().getFestivalCalendar();
			
				activity.applyDateInfo();
				
				activity.fillFestivalViews();
				
				activity.fillProfitPoints();

			}
		}
	}
