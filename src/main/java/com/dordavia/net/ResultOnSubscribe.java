/*
 * Emits the ApiResult it was built with to each subscriber. A nonzero error number is sent as
 * onError carrying an ApiException with the error number and message; otherwise the payload is
 * sent through onNext. onCompleted is then called in both cases.
 */
package com.dordavia.net;

import rx.Observable;
import rx.Subscriber;

class ResultOnSubscribe implements Observable.OnSubscribe {
    final ApiResult result;

    ResultOnSubscribe(ApiResult result) {
        this.result = result;
    }

    @Override
    public void call(Object object) {
        Subscriber t = (Subscriber)object;
        emitResult(t);
    }

    public void emitResult(final Subscriber t) {
        ApiResult result = this.result;
        int errNo;
        if ((errNo = result.getErrorNo()) != 0) {
            t.onError(new ApiException(errNo, result.getErrorMessage()));
        } else {
            t.onNext(result.getData());
        }
        t.onCompleted();
    }
}
