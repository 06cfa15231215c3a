/*
 * Handles the term list's first-load event by binding the activity's term view model into the
 * header binding; the event itself is not read.
 */
package com.dordavia;

import com.dordavia.q.income.TermListViewModel;

class TermEventHandler implements rx.functions.Action1 {
  final ZRBTermActivity activity;

  TermEventHandler(ZRBTermActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onTermEvent((TermListViewModel.TermFirstLoadEvent) o);
  }

  public void onTermEvent(TermListViewModel.TermFirstLoadEvent event) {
    activity.headerBinding.setViewModel(activity.termViewModel);
  }
}
