/*
 * Rx error callback for RegisterStep1Activity; call forwards each Throwable straight to
 * handleError, the single place for that screen's error handling.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class RegisterStep1ErrorAction implements Action1<Throwable> {
        final RegisterStep1Activity activity;

        RegisterStep1ErrorAction(RegisterStep1Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError(Throwable throwable) {
        }
    }
