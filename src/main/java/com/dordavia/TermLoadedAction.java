/*
 * Reacts to a TermPositionEvent from TermListViewModel by setting scrolling on ZRBTermActivity.
 * TermScrollListener and TermTouchListener then skip their work. If a footer view exists, its hint
 * reads that all data has loaded.
 */
package com.dordavia;

import android.widget.TextView;

import com.dordavia.q.income.TermListViewModel;

import rx.functions.Action1;

class TermLoadedAction implements Action1<TermListViewModel.TermPositionEvent> {


    final ZRBTermActivity termActivity;

    TermLoadedAction(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

    @Override
    public void call(TermListViewModel.TermPositionEvent termPositionEvent) {
        onLoaded(termPositionEvent);
    }

        public void onLoaded(TermListViewModel.TermPositionEvent termPositionEvent) {
            termActivity.scrolling = true;
            if (termActivity.footerView != null) {
                TextView hintText = (TextView) termActivity.footerView.findViewById(R.id.xlistview_footer_hint_textview);
                hintText.setText("数据已全部加载");
            }
        }

}
