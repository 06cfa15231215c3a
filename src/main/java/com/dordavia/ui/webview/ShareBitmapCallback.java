/*
 * Picasso target that turns the loaded image into a share popup. It stores the popup on the
 * activity and shows it at the bottom of the window's decor view. The load-failure and prepare
 * callbacks do nothing.
 */
package com.dordavia.ui.webview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dordavia.prefs.SharePopupWindow;

import org.json.JSONObject;

class ShareBitmapCallback implements Target {
    final CommonWebViewActivity activity;
    final JSONObject shareObject;

    ShareBitmapCallback(CommonWebViewActivity activity, JSONObject shareObject) {
        this.activity = activity;
        this.shareObject = shareObject;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Assigning to activity.shareDialog replaces any earlier popup, so later code on the
        // activity sees this bitmap-based one. share_source falls back to an empty string when
        // missing.
        activity.shareDialog = new SharePopupWindow(activity, bitmap, shareObject.optString("share_source"));
        SharePopupWindow popup = activity.shareDialog;
        View parent = activity.getWindow().getDecorView();
        // A PopupWindow goes through VdsAgent so the analytics SDK sees the
        // popup shown.
        if (!(popup instanceof PopupWindow)) {
            popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation(popup, parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * If the image fails to load, no popup is shown and shareDialog keeps its previous value.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
