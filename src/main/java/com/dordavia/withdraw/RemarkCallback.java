/*
 * Copies the bound remark text into WithdrawViewModel.remark; validateInput rejects it when the
 * trimmed text is over 20 characters.
 */
package com.dordavia.withdraw;

import rx.functions.Action1;

class RemarkCallback implements Action1 {
    final WithdrawViewModel viewModel;

    RemarkCallback(WithdrawViewModel withdrawViewModel) {
        this.viewModel = withdrawViewModel;
    }

    @Override
    public void call(Object o) {
        setRemark((String) o);
    }

    public void setRemark(String remark) {
        this.viewModel.remark = remark;
    }
}
