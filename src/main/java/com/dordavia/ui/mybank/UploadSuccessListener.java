/*
 * On an ImageLoadedEvent, opens CheckStatusActivity with the change type, status 3 and the
 * viewModel's imageUrl as "backMsg". It then finishes the upload screen, so pressing back skips
 * it.
 */
package com.dordavia.ui.mybank;

import android.content.Intent;

import com.dordavia.bankcard.PhotoUploadModel.ImageLoadedEvent;

import rx.functions.Action1;

class UploadSuccessListener implements Action1<Object> {
    final UploadUserPhotoActivity activity;

    UploadSuccessListener(final UploadUserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onUploadSuccess((ImageLoadedEvent) _object);
    }

    public void onUploadSuccess(ImageLoadedEvent event) {
        Intent it = new Intent();
        it.setClass(activity, CheckStatusActivity.class);
        it.putExtra("type", activity.type);
        it.putExtra("status", 3);
        it.putExtra("backMsg", activity.viewModel.imageUrl);
        activity.startActivity(it);
        activity.finish();
    }
}
