/*
 * Uploads a certification photo as a multipart request and fetches the stored image URL.
 * uploadPhoto builds the form parts, posts STATUS_UPLOADING, and leaves the outcome to
 * PhotoUploadCallback. fetchImage shows loading, after which PhotoUrlCallback sets imageUrl and
 * posts ImageLoadedEvent.
 */
package com.dordavia.bankcard;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dordavia.base.EventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PhotoUploadModel extends EventPoster {

    public class ImageLoadedEvent {

    }

    /**
     * errNo holds one of the STATUS_ constants below rather than a server error code.
     */
    public class UploadStatusEvent extends ResultEvent {

        UploadStatusEvent(int errCode) {
            errNo = errCode;
        }
    }

    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_FAILED = 2;

    public static final int STATUS_UPLOADING = 3;

    /**
     * Its current int value is sent as the from part in uploadPhoto; nothing in this class changes
     * it.
     */
    public ObservableInt uploadStatus = new ObservableInt();

    /**
     * Its current value is sent as the type part in uploadPhoto.
     */
    public ObservableField<String> message = new ObservableField<>();

    public String imageUrl;

    public void uploadPhoto(String filePath) {
        Map<String, RequestBody> mMap = new HashMap<>();

        mMap.put("session_key", ApiClient.createTextBody(AppPreferences.getInstance()
                .getUToken()));
        mMap.put("platform", ApiClient.createTextBody("android"));
        mMap.put("version", ApiClient.createTextBody("4.0.0"));
        mMap.put("from", ApiClient.createTextBody(String.valueOf(uploadStatus.get())));
        mMap.put("type", ApiClient.createTextBody(message.get()));

        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // the file name is smuggled into the part name so it lands in the part's header
        mMap.put("photo_file\"; filename=\"" + file.getName(), requestBody);
        // The uploading status is posted before the call is enqueued, so subscribers see it before
        // either result event.
        RxBus.getInstance().post(new UploadStatusEvent(STATUS_UPLOADING));
        ApiClient.getInstance().createService(FinanceApi.class).uploadPic(mMap)
                .enqueue(new PhotoUploadCallback(this));
    }

    public void fetchImage(String from) {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).confirmCertification(from)
                .enqueue(new PhotoUrlCallback(this));
    }

}
