package com.dordavia;

import com.dordavia.q.income.TermListViewModel;

class TermRefreshHandler implements rx.d.c_2 {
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
