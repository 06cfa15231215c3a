/*
 * Error callback for the InputErrorEvent subscription in CashSupscriptionActivity; it casts the
 * error to Throwable and passes it to handleError, whose body is empty.
 */
package com.dordavia.ui.cashsubscription;

class ShowMessageErrorHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    ShowMessageErrorHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object e) {
        handleError((Throwable)e);
    }

    public void handleError(Throwable error){

    }
}
