/*
 * Error callback for the product-list subscriptions in KuaiProductActivity; call casts its
 * argument to Throwable and passes it to handleProductError.
 */
package com.dordavia.ui.product;

class KuaiProductErrorAction implements rx.functions.Action1 {
		
		final KuaiProductActivity activity;
		KuaiProductErrorAction(KuaiProductActivity activity) { this.activity = activity; }

		@Override
		public void call (Object throwable) {
			handleProductError((Throwable) throwable);
		}
		
		public void handleProductError (Throwable throwable) {
			// errors are ignored
		}
	}
