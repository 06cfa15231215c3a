/*
 * Handles the term list refresh event by having the activity add the list footer; the event itself
 * is not read.
 */
package com.dordavia;

import com.dordavia.q.income.TermListViewModel;

class TermRefreshHandler implements rx.functions.Action1 {
  final ZRBTermActivity activity;

  TermRefreshHandler(ZRBTermActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onRefresh((TermListViewModel.TermRefreshEvent) o);
  }

  public void onRefresh(TermListViewModel.TermRefreshEvent event) {
    activity.addFooter();
  }
}
