// Stands in for Umeng social's error type (scrambled com.umeng.socialize.a.a_2 in the callers),
// given to an authorization listener when authorization fails.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
