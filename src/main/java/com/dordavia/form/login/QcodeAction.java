/*
 * Stores the typed verification code unchanged in the view model's qcode; submit trims it later.
 */
package com.dordavia.form.login;

import rx.functions.Action1;

class QcodeAction implements Action1 {
    final VerifyCodeViewModel owner;


    QcodeAction(VerifyCodeViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        setQcode((String) o);
    }

    public void setQcode(String qcode) {
        owner.qcode = qcode;
    }
}
