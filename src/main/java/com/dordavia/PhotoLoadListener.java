package com.dordavia;

import android.graphics.Bitmap;
import android.view.View;

import com.dordavia.prefs.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a bank card photo already on the server in its slot (1 or 2) and counts it as ready.
 */
class PhotoLoadListener extends SimpleImageLoadingListener {
    final ZRBV3BankMissActivity activity;
    final int number;

    PhotoLoadListener(ZRBV3BankMissActivity activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A number other than 1 or 2 changes no slot but still refreshes the submit button.
        if (number == 1) {
            activity.photoImageView1.setImageBitmap(BitmapUtils.rounded(loadedImage));
            activity.firstUploadText.setVisibility(View.INVISIBLE);
            // A photo already on the server counts as ready, so it need not be uploaded again.
            activity.firstPhotoReady = true;
        } else if (number == 2) {
            activity.photoImageView2.setImageBitmap(BitmapUtils.rounded(loadedImage));
            activity.secondUploadText.setVisibility(View.INVISIBLE);
            activity.secondPhotoReady = true;
        }
        // Runs after the flag is set, so the button reflects both slots at once.
        activity.updateSubmitButton();
    }
}
