package com.dordavia.net.transformer;

import rx.schedulers.Schedulers;

/**
 * Stateless, so the single instance in SchedulerTransformers is shared by every stream that uses
 * it.
 */
final class ComputationTransformer implements rx.Observable.Transformer {
    @Override
    public Object call(Object upstream) {
        // Unchecked cast: a non-Observable upstream fails here with ClassCastException.
        rx.Observable upstreamObservable = (rx.Observable) upstream;
        // Both scheduler steps use the computation pool, and the last step takes the scheduler
        // from AndroidSchedulers.mainThread().
        return upstreamObservable.subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
