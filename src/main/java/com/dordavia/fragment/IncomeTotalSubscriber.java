/*
 * Writes the text from each prize-text event into the total_income view, then ends the
 * pull-to-refresh. findView's result is cast to TextView, so that id must name a TextView.
 */
package com.dordavia.fragment;

import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.q.income.IncomeOverviewViewModel;

import rx.functions.Action1;

class IncomeTotalSubscriber implements Action1 {

    final ZRBIncomeFragment fragment;

    IncomeTotalSubscriber(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onTotalIncome((IncomeOverviewViewModel.PrizeTextEvent) o);
    }

    public void onTotalIncome(IncomeOverviewViewModel.PrizeTextEvent event) {
        ((TextView)fragment.findView(R.id.total_income)).setText(event.text);
        fragment.pullRefreshLayout.refreshComplete();
    }

}
