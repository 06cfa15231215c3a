package com.dordavia;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Upload of one id photo: spins the slot's ring while it runs, and on a success answer marks the
 * slot's photo as uploaded; a failure answer is shown.
 */
class PhotoUploadHandler extends AsyncHttpResponseHandler {
    final ZRBShouRealNameAuthActivity activity;
    private int index;

    PhotoUploadHandler(ZRBShouRealNameAuthActivity activity) {
        this.activity = activity;
    }

    private ImageView ring() {
        // Indexes 1 and 2 pick their own rings; any other index uses the third.
        return index == 1 ? activity.loadingRing1 : index == 2 ? activity.loadingRing2 : activity.loadingRing3;
    }

    @Override
    public void onStart() {
        // The slot is read once at start and kept, so the ring and photo flag stay with this
        // upload even if currentIndex changes while it runs.
        index = ZRBShouRealNameAuthActivity.currentIndex;
        ring().setVisibility(View.VISIBLE);
        activity.loadingAnimation = (AnimationDrawable) ring().getBackground();
        activity.loadingAnimation.start();
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // A nonzero error_no leaves the photo unmarked; a reply that is not JSON or lacks
            // these keys ends in the catch.
            if (json.getInt("error_no") != 0) {
                activity.showToast(json.getString("error_message"));
                return;
            }
            if (index == 1) {
                activity.hasPhoto1 = true;
            } else if (index == 2) {
                activity.hasPhoto2 = true;
            } else if (index == 3) {
                activity.hasPhoto3 = true;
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
