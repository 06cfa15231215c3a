package com.dordavia;

import android.graphics.Bitmap;
import android.view.View;

import com.dordavia.prefs.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows an id photo already on the server in its slot (1 to 3) and counts it as uploaded.
 */
class PictureLoadingListener extends SimpleImageLoadingListener {
    final ZRBShouRealNameAuthActivity activity;
    final int number;

    PictureLoadingListener(ZRBShouRealNameAuthActivity activity, int number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A number outside 1 to 3 changes no slot but still refreshes the submit button.
        if (number == 1) {
            activity.imageView1.setImageBitmap(BitmapUtils.toDisplayBitmap(loadedImage));
            activity.uploadTip1.setVisibility(View.INVISIBLE);
            // A photo already on the server counts as uploaded, so the user need not upload it
            // again.
            activity.hasPhoto1 = true;
        } else if (number == 2) {
            activity.imageView2.setImageBitmap(BitmapUtils.toDisplayBitmap(loadedImage));
            activity.uploadTip2.setVisibility(View.INVISIBLE);
            activity.hasPhoto2 = true;
        } else if (number == 3) {
            activity.imageView3.setImageBitmap(BitmapUtils.toDisplayBitmap(loadedImage));
            activity.uploadTip3.setVisibility(View.INVISIBLE);
            activity.hasPhoto3 = true;
        }
        activity.updateSubmitButton();
    }
}
