/*
 * Logging sink that sends each message to OkHttp's platform warning log without OkHttpLogger's
 * masking.
 */
package com.dordavia.net;

/**
 * Platform logger
 */
final class AppLogger implements LoggingInterceptor.Logger  {

    @Override
    public void log(String message) {
        com.squareup.okhttp.internal.Platform.get().logW(message);
    }
}
