/*
 * Rx error callback bound to ZRBTermActivity. Every throwable passed to call reaches onError,
 * whose body is empty, so nothing changes.
 */
package com.dordavia;

import rx.functions.Action1;

class TermErrorAction implements Action1<Throwable> {

    final ZRBTermActivity termActivity;

    TermErrorAction(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
    public void onError(Throwable e) {
    }
}
