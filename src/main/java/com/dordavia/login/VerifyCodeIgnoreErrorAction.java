package com.dordavia.login;

import rx.functions.Action1;

/**
 * Discards timer or upload errors so a failed device report never reaches the user.
 */
class VerifyCodeIgnoreErrorAction implements Action1 {
    final VerifyCodeViewModel viewModel;

    VerifyCodeIgnoreErrorAction(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }

    public void onError(Throwable throwable) {
        // ignore it
    }
}
