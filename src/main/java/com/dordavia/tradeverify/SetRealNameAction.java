/*
 * Binding action that copies each emitted string into realName without validating; verify checks
 * it later.
 */
package com.dordavia.tradeverify;

import rx.functions.Action1;

class SetRealNameAction implements Action1<String> {
    final RealNameViewModel viewModel;

    SetRealNameAction(RealNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        setRealName(s);
    }

    public void setRealName(String s) {
        viewModel.realName = s;
    }
}
