/*
 * Error action for the term list load stream. The throwable is cast and then ignored.
 */
package com.dordavia;

class TermLoadErrorHandler implements rx.functions.Action1 {
  final ZRBTermActivity activity;

  TermLoadErrorHandler(ZRBTermActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }

  public void onError(Throwable throwable) {
  }
}
