package com.dordavia.ui.mybank;

import rx.functions.Action1;

/**
 * Error handler for the upload status stream; it ends the loading state as a failed upload does.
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
        activity.loading = false;
        activity.stopLoading();
    }
}
