/*
 * Computes the right-hand text of each income row by view id, from the view model's login state,
 * hide flag and Income. It then pads a yuan amount that has one decimal digit to two digits. The
 * new-user slogan is shown in red, and any other text is set plainly. An unknown id leaves the
 * text null, and both post-steps skip it.
 */
package com.dordavia.q.income;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dordavia.R;
import com.dordavia.custom.ItemRightArrowView;
import com.dordavia.prefs.TextFormatter;

import rx.functions.Action1;

//对右文字的计算
class RightTextUpdater implements Action1 {
    final IncomeOverviewViewModel viewModel;

    RightTextUpdater(IncomeOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        updateRightText((ItemRightArrowView) obj);
    }

    /**
     * Most cases test in the same order: logged out first, then hidden, then the value. Logged-out
     * users therefore see placeholders, never stars.
     */
    public void updateRightText(ItemRightArrowView itemRightArrowView) {
        String rightText = null;
        switch (itemRightArrowView.getId()) {
            case R.id.demand_amount:
                // The demand amount is read before the login check. is_new is tested before the
                // amount, so a new user sees the slogan whatever the balance.
                double tempAmount = viewModel.income.getDemand().getAmount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "新手热销，随存随取";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    if (viewModel.income.getDemand().is_new()) {
                        rightText = "新手热销，随存随取";
                    } else if (tempAmount > 0) {
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(viewModel.income.getDemand().getAmount());
                    } else {
                        rightText = "";
                    }
                }
                break;
            // Logged out shows ￥0. An amount of exactly -1 shows ￥--.--, and any other value,
            // including 0, is formatted.
            case R.id.total_amount:
                if (!viewModel.loggedIn.get()) {
                    rightText = "￥0";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    if (viewModel.income.getAccount_amount().getAmount() != -1)
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(viewModel.income.getAccount_amount().getAmount());
                    else
                        rightText = "￥--.--";
                }
                break;
            case R.id.balance:
                if (!viewModel.loggedIn.get()) {
                    rightText = "￥0";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    if (viewModel.income.getAccount_balance().getAmount() != -1)
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(viewModel.income.getAccount_balance().getAmount());
                    else
                        rightText = "￥--.--";
                }
                break;
            case R.id.term_amount:
                // tempAmount is the variable declared in the demand case. A switch body is one
                // scope, so each later case assigns it before reading it.
                tempAmount = viewModel.income.getTerm().getAmount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    // A zero or negative amount blanks the row instead of showing ￥0.
                    if (tempAmount <= 0) {
                        rightText = "";
                    } else {
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(tempAmount);
                    }
                }
                break;
            case R.id.letou_amount:
                tempAmount = viewModel.income.getLetou().getAmount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    if (tempAmount <= 0) {
                        rightText = "";
                    } else {
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(tempAmount);
                    }
                }
                break;
            case R.id.kuaitou_amount:
                tempAmount = viewModel.income.getKuaitou().getAmount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "";
                } else if (viewModel.amountHidden) {
                    rightText = "****";
                } else {
                    if (tempAmount <= 0) {
                        rightText = "";
                    } else {
                        rightText = "￥" + TextFormatter.formatGroupedDecimal(tempAmount);
                    }
                }
                break;
            case R.id.experence_amount:
                // This case has no amountHidden branch, so the amount shows even while other rows
                // show stars. A suffix follows the number.
                tempAmount = viewModel.income.getTrying_invest().getAmount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "";
                } else if (tempAmount <= 0) {
                    rightText = "";
                } else {
                    rightText = "￥" + TextFormatter.formatGroupedDecimal(viewModel.income.getTrying_invest().getAmount()) + "正在计息";
                }
                break;
            case R.id.coupon_count:
                // A positive count is shown with a unit suffix. Zero, a negative count or a
                // logged-out state gives an empty string.
                int tempCount = viewModel.income.getCoupon().getCount();
                if (!viewModel.loggedIn.get()) {
                    rightText = "";
                } else if (tempCount <= 0) {
                    rightText = "";
                } else {
                    rightText = viewModel.income.getCoupon().getCount() + "个";
                }
                break;
            default:
                break;
        }
        // 处理金额，如果只有一位小数，则在末尾补零
        if (rightText != null && rightText.length() > 0) {
            // Only text that starts with ￥ and has its dot as the second-to-last character gets a
            // 0 appended. For example, ￥12.5 has its dot at 3 with length 5, so it becomes ￥12.50.
            // ￥--.-- (dot at 3, length 6) and ￥0 (no dot) stay as they are.
            char c = rightText.charAt(0);
            if (c == '￥') {
                int index = rightText.indexOf(".");
                if (index > 0 && (index + 1) == (rightText.length() - 1)) {
                    rightText += "0";
                }
            }
        }

        // 特殊处理成红色
        if ("新手热销，随存随取".equals(rightText)) {
            // 设定前景色为红色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // The span covers the whole string. It applies only to an exact match of the slogan,
            // which the demand case produces when logged out or when is_new.
            SpannableString spannableString = new SpannableString(rightText);
            spannableString.setSpan(span, 0, rightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemRightArrowView.setRightText(spannableString);
        } else
            itemRightArrowView.setRightText(rightText);
    }
}
