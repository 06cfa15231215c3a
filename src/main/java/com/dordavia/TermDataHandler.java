/*
 * Rx action for the term list. On a list-loaded event it tells the wrapped adapter to refresh; the
 * event's contents are not read.
 */
package com.dordavia;

import com.dordavia.q.income.TermListViewModel;

class TermDataHandler implements rx.functions.Action1 {
  final ZRBTermActivity activity;

  TermDataHandler(ZRBTermActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onDataChanged((TermListViewModel.TermListLoadedEvent) o);
  }

  public void onDataChanged(TermListViewModel.TermListLoadedEvent event) {
    activity.wrappedAdapter.notifyDataSetChanged();
  }
}
