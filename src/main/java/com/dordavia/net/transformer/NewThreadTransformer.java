package com.dordavia.net.transformer;

import rx.schedulers.Schedulers;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class NewThreadTransformer implements rx.Observable.Transformer {
    @Override
    public Object call(Object upstream) {
        rx.Observable upstreamObservable = (rx.Observable) upstream;
        // Both scheduler steps start a new thread, and the last step takes rx.a.b.a_2.a().
        return upstreamObservable.d(Schedulers.newThread())
                .g(Schedulers.newThread())
                .a(rx.a.b.a_2.a());
    }
}
