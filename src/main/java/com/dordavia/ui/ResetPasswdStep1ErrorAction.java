/*
 * Rx error callback for ResetPasswdStep1Activity; call hands each Throwable straight to
 * handleError, the one place for that screen's error handling.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class ResetPasswdStep1ErrorAction implements Action1<Throwable> {
        final ResetPasswdStep1Activity activity;

        ResetPasswdStep1ErrorAction(ResetPasswdStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError(Throwable throwable) {
        }
    }
