/*
 * Rx error callback for the image-loaded subscription in UploadUserPhotoActivity; the Throwable
 * reaches onError, whose body is empty.
 */
package com.dordavia.ui.mybank;

import rx.functions.Action1;

class UploadFailureListener implements Action1 {
    final UploadUserPhotoActivity activity;

    UploadFailureListener(final UploadUserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onError((Throwable) _object);
    }

    public void onError(Throwable error) {
    }
}
