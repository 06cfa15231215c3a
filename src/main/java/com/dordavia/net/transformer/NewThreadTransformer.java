package com.dordavia.net.transformer;

import rx.schedulers.Schedulers;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class NewThreadTransformer implements rx.Observable.Transformer {
    @Override
    public Object call(Object upstream) {
        rx.Observable upstreamObservable = (rx.Observable) upstream;
        // Both scheduler steps start a new thread, and the last step takes AndroidSchedulers.mainThread().
        return upstreamObservable.subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
