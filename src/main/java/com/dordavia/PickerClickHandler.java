package com.dordavia;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

/**
 * Buttons of the bank card photo picker: take a photo (to tempPhotoPath), pick one from the
 * gallery, or cancel.
 */
class PickerClickHandler implements View.OnClickListener {
    final ZRBV3BankMissActivity activity;

    PickerClickHandler(ZRBV3BankMissActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The picker closes for every button first, so cancel needs no case of its own.
        activity.photoPopup.dismiss();
        switch (v.getId()) {
            case R.id.takePhotoBtn:
                File file = new File(activity.getExternalCacheDir(), "bank_camera.jpg");
                // Each capture reuses bank_camera.jpg in the external cache and overwrites the
                // last one.
                ZRBV3BankMissActivity.tempPhotoPath = file.getAbsolutePath();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                // Request code 1 marks a camera result and 0 a gallery pick.
                activity.startActivityForResult(camera, 1);
                break;
            case R.id.pickPhotoBtn:
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(gallery, 0);
                break;
            default:
                break;
        }
    }
}
