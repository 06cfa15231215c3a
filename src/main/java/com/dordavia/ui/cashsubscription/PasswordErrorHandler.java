/*
 * Error callback for the PasswordSetEvent subscription in InputPasswordActivity; it casts the
 * error to Throwable and passes it to handleError, whose body is empty.
 */
package com.dordavia.ui.cashsubscription;

class PasswordErrorHandler implements rx.functions.Action1 {
    final InputPasswordActivity activity;
    PasswordErrorHandler(InputPasswordActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable)o);
    }

    public void handleError(Throwable error){

    }
}
