package com.dordavia.q.calculator;

import rx.functions.Action1;

/**
 * Days field of the calculator: keeps the text and works the profit out again.
 */
class CalculatorDaysAction implements Action1<String> {
    final CalculatorViewModel viewModel;

    CalculatorDaysAction(CalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        // The raw text, even when empty or not a number; recalculate decides what it means.
        viewModel.days = s;
        viewModel.recalculate();
    }
}
