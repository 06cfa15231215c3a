/*
 * Fills ProductFragment's investment summary views when an investment info event arrives, then
 * makes the list footer visible.
 */
package com.dordavia.fragment;

import android.text.Html;

import com.dordavia.prefs.TextFormatter;
import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class InvestmentSubscriber implements Action1<HomeViewModel.InvestInfoEvent> {
    final ProductFragment fragment;

    InvestmentSubscriber(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(HomeViewModel.InvestInfoEvent investInfoEvent) {
        onInvestmentLoaded(investInfoEvent);
    }

    /**
     * Reads the values from the view model's investInfo rather than from the event. If any step
     * throws, the remaining steps are skipped and the error is discarded, so the footer becomes
     * visible only after both texts are set.
     */
    public void onInvestmentLoaded(HomeViewModel.InvestInfoEvent s) {
        try {
            // Puts the grouped, floored total in bold inside a fixed label, built as HTML.
            fragment.investTotalView.setText(Html.fromHtml("有<b>" + TextFormatter.formatGroupedFloor(fragment.viewModel.investInfo.getTotal()) + "</b>位用户在示例金融累计投资:"));
            fragment.investAmountView.setText("￥" + TextFormatter.formatGroupedFloor(fragment.viewModel.investInfo.getAmount()));
            fragment.recyclerAdapter.setFooterVisible(true);
        } catch (Throwable ignored) {

        }


    }
}
