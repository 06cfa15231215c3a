/*
 * Rx error callback for the term list footer of ZRBTermActivity that takes any throwable and
 * leaves all state unchanged.
 */
package com.dordavia;

import rx.functions.Action1;

class TermFooterErrorAction implements Action1<Throwable> {

    final ZRBTermActivity termActivity;

    TermFooterErrorAction(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

        public void onError(Throwable e) {
        }
}
