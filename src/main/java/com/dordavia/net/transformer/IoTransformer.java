package com.dordavia.net.transformer;

import rx.schedulers.Schedulers;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class IoTransformer implements rx.Observable.Transformer {
    @Override
    public Object call(Object upstream) {
        rx.Observable upstreamObservable = (rx.Observable) upstream;
        // Both scheduler steps use the io pool, and the last step takes AndroidSchedulers.mainThread().
        return upstreamObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
