package com.dordavia.ui.cashsubscription;

/**
 * Errors from the input-error stream are ignored.
 */
class ShowMessageErrorHandler implements rx.d.c_2 {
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
