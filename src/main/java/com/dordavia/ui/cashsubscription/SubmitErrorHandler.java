package com.dordavia.ui.cashsubscription;

/**
 * Errors from the submit-result stream are ignored.
 */
class SubmitErrorHandler implements rx.functions.Action1 {
    final CashSupscriptionActivity activity;
    SubmitErrorHandler(CashSupscriptionActivity host){
        activity = host;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable)o);
    }

    public void handleError(Throwable error){

    }
}
