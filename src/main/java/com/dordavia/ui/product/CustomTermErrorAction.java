/*
 * Error callback for an RxJava subscription tied to CustomTermActivity; call casts its argument to
 * Throwable and hands it to handleError.
 */
package com.dordavia.ui.product;

class CustomTermErrorAction implements rx.functions.Action1 {
	
		final CustomTermActivity activity;
		CustomTermErrorAction(CustomTermActivity activity) { this.activity = activity; }

		@Override
		public void call (Object throwable) {
			handleError((Throwable) throwable);
		}
		
		public void handleError (Throwable throwable) {
			// errors are ignored
		}
	}
