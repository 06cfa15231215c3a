/*
 * Rx error callback for ZRBTermActivity that accepts any throwable and does nothing with it. The
 * held activity is never read.
 */
package com.dordavia;

import rx.functions.Action1;

class TermCommonErrorAction implements Action1<Throwable> {

    final ZRBTermActivity termActivity;

    TermCommonErrorAction(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

    @Override
    public void call(Throwable throwable) {
       onError(throwable);
    }

        public void onError(Throwable e) {
        }
}
