/*
 * Rx error callback for MfTradePasswdStep3Activity; call passes each Throwable directly to
 * handleError, the place for that screen's error handling.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class TradePasswdStep3ErrorHandler implements Action1<Throwable> {
        final MfTradePasswdStep3Activity activity;

        TradePasswdStep3ErrorHandler(MfTradePasswdStep3Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError (Throwable throwable){
        }
    }
