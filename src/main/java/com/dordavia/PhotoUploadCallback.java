package com.dordavia;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Upload of one bank card photo: spins the slot's ring while it runs, and on a success answer
 * marks the slot ready; a failure answer is shown.
 */
class PhotoUploadCallback extends AsyncHttpResponseHandler {
    final ZRBV3BankMissActivity activity;
    private int index;

    PhotoUploadCallback(ZRBV3BankMissActivity activity) {
        this.activity = activity;
    }

    private ImageView ring() {
        // Any index other than 1 uses the second ring.
        return index == 1 ? activity.loadingView1 : activity.loadingView2;
    }

    @Override
    public void onStart() {
        // The slot is read once at start and kept, so the ring and ready flag stay with this
        // upload even if currentPhotoIndex changes while it runs.
        index = ZRBV3BankMissActivity.currentPhotoIndex;
        ring().setVisibility(View.VISIBLE);
        activity.loadingAnimation = (AnimationDrawable) ring().getBackground();
        activity.loadingAnimation.start();
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // A nonzero error_no leaves the slot not ready; a reply that is not JSON or lacks
            // these keys ends in the catch.
            if (json.getInt("error_no") != 0) {
                activity.showToast(json.getString("error_message"));
                return;
            }
            if (index == 1) {
                activity.firstPhotoReady = true;
            } else if (index == 2) {
                activity.secondPhotoReady = true;
            }
            activity.updateSubmitButton();
        } catch (Exception e) {
            activity.showToast("请求失败");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showToast("上传失败");
    }

    @Override
    public void onFinish() {
        // onFinish follows both success and failure, so uploading is cleared either way.
        activity.loadingAnimation.stop();
        ring().setVisibility(View.INVISIBLE);
        activity.uploading = false;
    }
}
