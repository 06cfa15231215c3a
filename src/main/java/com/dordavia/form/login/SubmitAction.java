/*
 * Runs on the submit command: toasts the validation message if isQcodeValid fails, and otherwise
 * calls submit.
 */
package com.dordavia.form.login;

import rx.functions.Action0;

class SubmitAction implements Action0 {
    final VerifyCodeViewModel owner;


    SubmitAction(VerifyCodeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        if (!owner.isQcodeValid()) {
            owner.postToast(owner.text);
            return;
        }
        owner.submit();
    }
}
