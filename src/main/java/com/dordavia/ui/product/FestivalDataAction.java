package com.dordavia.ui.product;

import com.dordavia.product.home.DetailViewModel;

class FestivalDataAction implements rx.d.c_2 {
	
		final CustomTermActivity activity;
		FestivalDataAction(CustomTermActivity activity) { this.activity = activity; }

		@Override
		public void call(Object event) {
			applyFestivals((DetailViewModel.DetailUpdatedEvent) event);
		}
		
		public void applyFestivals(DetailViewModel.DetailUpdatedEvent event) {
			// Events arriving before the detail is loaded are ignored.
			if(activity.viewModel.detail.a() != null) {

				// Festivals are stored before the fill steps run, since those read them back from
				// the activity.
				activity.festivals = activity.viewModel.detail.a().getFestivalCalendar();
			
				activity.applyDateInfo();
				
				activity.fillFestivalViews();
				
				activity.fillProfitPoints();

			}
		}
	}
