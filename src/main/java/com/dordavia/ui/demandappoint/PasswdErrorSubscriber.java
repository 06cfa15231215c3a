package com.dordavia.ui.demandappoint;

/**
 * Error handler for the password-result stream; it has to exist so a stream error has a handler.
 */
class PasswdErrorSubscriber implements rx.functions.Action1<Throwable>{
    final AppointInputPasswdActivity activity;
    PasswdErrorSubscriber(AppointInputPasswdActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable e){
        // errors are ignored
    }
}
