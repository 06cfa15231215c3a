package com.dordavia.ui.mybank;

import rx.functions.Action1;

/**
 * Error handler for the upload status stream; errors are ignored, so loading can stay true.
 */
class UploadErrorListener implements Action1 {
    final UploadUserPhotoActivity activity;

    UploadErrorListener(final UploadUserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onError((Throwable) _object);
    }

    public void onError(Throwable error) {
    }
}
