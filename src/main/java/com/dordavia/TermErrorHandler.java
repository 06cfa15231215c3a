/*
 * Error action for a term list stream. The throwable is cast and then ignored.
 */
package com.dordavia;

class TermErrorHandler implements rx.functions.Action1 {
  final ZRBTermActivity activity;

  TermErrorHandler(ZRBTermActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }

  public void onError(Throwable throwable) {
  }
}
