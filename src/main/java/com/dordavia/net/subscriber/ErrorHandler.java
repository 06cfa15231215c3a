/*
 * Receives the ApiException errors whose codes RequestSubscriber does not handle itself.
 */
package com.dordavia.net.subscriber;

import com.dordavia.net.ApiException;

public interface ErrorHandler {
    void handleError(ApiException error);
}
