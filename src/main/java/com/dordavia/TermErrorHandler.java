package com.dordavia;

class TermErrorHandler implements rx.d.c_2 {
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
