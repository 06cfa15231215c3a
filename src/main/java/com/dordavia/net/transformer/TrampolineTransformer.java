package com.dordavia.net.transformer;

import rx.schedulers.Schedulers;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class TrampolineTransformer implements rx.Observable.Transformer {

    @Override
    public Object call(Object upstream) {
        rx.Observable upstreamObservable = (rx.Observable) upstream;
        // Both scheduler steps use trampoline (the current thread), and the last step takes
        // AndroidSchedulers.mainThread().
        return upstreamObservable.subscribeOn(Schedulers.trampoline())
                .unsubscribeOn(Schedulers.trampoline())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
