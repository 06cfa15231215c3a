/*
 * A second Rx error callback for MfTradePasswdStep3Activity, shaped like
 * TradePasswdStep3ErrorHandler; call forwards each Throwable to its own handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

 class TradePasswdStep3FailureHandler implements Action1<Throwable> {
        final MfTradePasswdStep3Activity activity;

        TradePasswdStep3FailureHandler(MfTradePasswdStep3Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError (Throwable throwable){
        }
    }
