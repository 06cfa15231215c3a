/*
 * Error subscriber for ImageCodeActivity that casts the RxJava argument to Throwable and passes it
 * to handleError.
 */
package com.dordavia.ui;

import rx.functions.Action1;

class ImageCodeErrorCallback implements Action1 {

    final ImageCodeActivity activity;

    ImageCodeErrorCallback(ImageCodeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(Object arg) {
        // An argument that is not a Throwable fails here with a ClassCastException.
        handleError((Throwable) arg);
    }

    public void handleError(final Throwable error) {

    }
}
