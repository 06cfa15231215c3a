/*
 * Error callback for the ListLoadingEvent subscription in CashSupscriptionActivity; it casts the
 * error to Throwable and passes it to handleError, whose body is empty.
 */
package com.dordavia.ui.cashsubscription;

class LoadingErrorHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    LoadingErrorHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable)o);
    }

    public void handleError(Throwable error){

    }
}
