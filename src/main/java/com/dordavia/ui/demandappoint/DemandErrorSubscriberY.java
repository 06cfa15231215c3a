/*
 * Action1 that takes a Throwable for DemandAppointActivity; call hands it to onError, whose body
 * is empty, so the error goes no further.
 */
package com.dordavia.ui.demandappoint;

class DemandErrorSubscriberY implements rx.functions.Action1<Throwable>{
    final DemandAppointActivity activity;
    DemandErrorSubscriberY(DemandAppointActivity activity){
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
