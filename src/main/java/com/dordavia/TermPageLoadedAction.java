/*
 * Handles a TermUpdateEvent from TermListViewModel after a page of terms arrives. It clears
 * loading so scroll and touch handling resume, and swaps the footer's progress bar back to its
 * hint text. It then has the wrapped adapter redraw the list.
 */
package com.dordavia;

import android.view.View;

import com.dordavia.q.income.TermListViewModel;

import rx.functions.Action1;

class TermPageLoadedAction implements Action1<TermListViewModel.TermUpdateEvent> {

    final ZRBTermActivity termActivity;

    TermPageLoadedAction(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

    @Override
    public void call(TermListViewModel.TermUpdateEvent termUpdateEvent) {
        onRefreshed(termUpdateEvent);
    }

        public void onRefreshed(TermListViewModel.TermUpdateEvent termUpdateEvent) {
            termActivity.loading = false;
            if (termActivity.footerView != null) {
                termActivity.footerView.findViewById(R.id.xlistview_footer_progressbar).setVisibility(View.GONE);
                termActivity.footerView.findViewById(R.id.xlistview_footer_hint_textview).setVisibility(View.VISIBLE);
            }
            termActivity.wrappedAdapter.notifyDataSetChanged();
        }
}
