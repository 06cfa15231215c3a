/*
 * Hands out four shared Transformers for Observable.compose. Each one subscribes and unsubscribes
 * on a single scheduler and delivers results on the Android main thread.
 */
package com.dordavia.net.transformer;

public class SchedulerTransformers {

    /**
     * Stored raw and shared across all element types. The generic methods return them with an
     * unchecked conversion, which works because none of them alters the items.
     */
    private final static rx.Observable.Transformer COMPUTATION = new ComputationTransformer();

    private final static rx.Observable.Transformer IO = new IoTransformer();

    private final static rx.Observable.Transformer NEW_THREAD = new NewThreadTransformer();

    private final static rx.Observable.Transformer TRAMPOLINE = new TrampolineTransformer();

    public static <T> rx.Observable.Transformer<T, T> computation() {
        return COMPUTATION;
    }


    public static <T> rx.Observable.Transformer<T, T> io() {
        return IO;
    }


    public static <T> rx.Observable.Transformer<T, T> newThread() {
        return NEW_THREAD;
    }


    public static <T> rx.Observable.Transformer<T, T> trampoline() {
        return TRAMPOLINE;
    }
}
