/*
 * Sets the text of the two profit TextViews, total_income and income_today, from the view model's
 * state. For total_income it also sets the text size. Other ids are given null text.
 */
package com.dordavia.q.income;

import android.text.TextUtils;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.prefs.TextFormatter;

import rx.functions.Action1;

class ProfitTextUpdater implements Action1 {
    final IncomeOverviewViewModel viewModel;

    ProfitTextUpdater(IncomeOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        updateProfitText((TextView) obj);
    }

    public void updateProfitText(TextView textView) {

        String profitText = null;
        switch (textView.getId()) {
            case R.id.total_income:
                // While logged out, the view is shown at size 20 with fake bold, and the prize
                // text is used. TextUtils.isEmpty treats null as empty, so a missing prize falls
                // back to the fixed register prompt.
                if (!viewModel.loggedIn.get()) {
                    textView.setTextSize(20);
                    textView.getPaint().setFakeBoldText(true);
                    profitText = TextUtils.isEmpty(viewModel.prizeText.get())
                            ? "马上注册赚收益" : viewModel.prizeText.get();
                } else {
                    // While logged in, the size is 45. Stars win over any value, and an amount of
                    // exactly -1 shows as --.--. Every other value, including other negatives, is
                    // formatted.
                    textView.setTextSize(45);
                    profitText = viewModel.amountHidden
                            ? "******"
                            : viewModel.income.getProfit_amount() != -1 ?
                            TextFormatter.formatGroupedFixed2(viewModel.income.getProfit_amount()) : "--.--";
                }

                break;
            case R.id.income_today:
                // Does not check loggedIn, so a logged-out user still sees this field formatted
                // from the empty Income.
                profitText = viewModel.amountHidden
                        ? "******"
                        : viewModel.income.getProfit_today_exp() != -1 ?
                        TextFormatter.formatGroupedFixed2(viewModel.income.getProfit_today_exp()) : "--.--";
                break;
            default:
                break;
        }

        textView.setText(profitText);
    }
}
