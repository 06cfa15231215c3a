/*
 * Turns upload status events into changes to the upload screen's loading state, choosing the
 * change by the event's error number.
 */
package com.dordavia.ui.mybank;

import com.dordavia.bankcard.PhotoUploadModel.UploadStatusEvent;

import rx.functions.Action1;

class UploadStatusListener implements Action1<Object> {
    final UploadUserPhotoActivity activity;

    UploadStatusListener(final UploadUserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onUploadStatus((UploadStatusEvent) _object);
    }

    public void onUploadStatus(UploadStatusEvent event) {
        switch (event.getErrNo()) {
            // Value 1 ends loading and then marks the currently selected slot as uploaded through
            // updateSubmitButton.
            case 1: {
                activity.loading = false;
                activity.stopLoading();
                activity.updateSubmitButton();
                break;
            }
            // Value 2 ends loading but does not mark the slot, so the submit button stays as it
            // was.
            case 2: {
                activity.loading = false;
                activity.stopLoading();
                break;
            }
            // Value 3 sets loading, which makes onClick ignore every tap, and starts the spinner
            // for the selected slot.
            case 3:{
                activity.loading = true;
                activity.startLoading();
                break;
            }
            // Any other value leaves the screen unchanged.
            default:
                break;
        }
    }
}
