/*
 * Maps each LoadingEvent onto the list footer of KuaiProductActivity.
 */
package com.dordavia.ui.product;

import com.dordavia.product.home.ProductListViewModel;

class KuaiProductStateAction implements rx.functions.Action1 {
	
		final KuaiProductActivity activity;
		KuaiProductStateAction(KuaiProductActivity activity) { this.activity = activity; }

		@Override
		public void call(Object event) {
			onStateChanged((ProductListViewModel.LoadingEvent) event);
		}
		
		public void onStateChanged(ProductListViewModel.LoadingEvent event) {
			
			boolean loading = event.getLoading();
			boolean hasMore = event.getHasMore();
			// Loading wins over hasMore: loading true shows the loading state whatever hasMore
			// says, loading false with hasMore true shows load-more, and both false hide the
			// footer.
			if (loading) {
				activity.wrapAdapter.setFooterVisible(true);
				activity.footerView.showLoading();
			} else if (hasMore) {
				activity.wrapAdapter.setFooterVisible(true);
				activity.footerView.showLoadMore();
			} else {
				activity.wrapAdapter.setFooterVisible(false);
			}
		}
	}
