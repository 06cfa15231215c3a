/*
 * Bus callback for ProductsUpdatedEvent: it ignores the event itself, hands the view model's
 * current product list to the adapter, then notifies wrapAdapter, the adapter attached to the
 * recycler view.
 */
package com.dordavia.ui.product;

import com.dordavia.product.home.ProductListViewModel;

class KuaiProductDataAction implements rx.functions.Action1 {
	
		final KuaiProductActivity activity;
		KuaiProductDataAction(KuaiProductActivity activity) { this.activity = activity; }

		@Override
		public void call(Object event) {
			onProductLoaded((ProductListViewModel.ProductsUpdatedEvent) event);
		}
		
		public void onProductLoaded(ProductListViewModel.ProductsUpdatedEvent event) {
			activity.productAdapter.setItems(activity.viewModel.products);
			activity.wrapAdapter.notifyDataSetChanged();
		}
		
	}
