/*
 * Receives each non-null value that a RequestSubscriber gets in onNext.
 */
package com.dordavia.net.subscriber;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
