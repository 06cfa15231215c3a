/*
 * Rx error callback for RegisterStep2Activity; call forwards each Throwable unchanged to
 * handleError, which is where any handling for that screen belongs.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class RegisterStep2ErrorAction implements Action1<Throwable> {
        final RegisterStep2Activity activity;

        RegisterStep2ErrorAction(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }

        public void handleError(Throwable throwable) {
        }
    }
