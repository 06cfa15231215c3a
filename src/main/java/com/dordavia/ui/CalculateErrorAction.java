/*
 * Rx error callback tied to a CalculateActivity; call passes each Throwable from the subscribed
 * stream straight to handleError, which has the activity reference to hand.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class CalculateErrorAction implements Action1<Throwable> {
        final CalculateActivity activity;

        CalculateErrorAction(CalculateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError(Throwable throwable) {
        }

    }
