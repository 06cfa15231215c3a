/*
 * Uploads a face image, tagged with an operation type, as a multipart request. The constructor
 * maps a numeric type code to the type string, and uploadFace sends it with the session key,
 * platform, version and image file. FaceUploadCallback stores the returned message or token in the
 * public fields and posts a FaceUploadResultEvent.
 */
package com.dordavia.faceverify;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dordavia.base.EventPoster;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.ResultEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FaceUploadViewModel extends EventPoster {

    private String imagePath;
    private String verifyType;
    public String faceVerifyToken;


    public FaceUploadViewModel(int type, String path) {
        imagePath = path;
        // Each listed code maps to one type string, and several pairs share a string (10005 and
        // 10008 both give withdraw). A code that is not listed leaves verifyType null.
        if (type == 10003) {
            verifyType = "change_card";
        } else {
            if (type == 10001) {
                verifyType = "modify_bind_mobile";
            } else if (type == 10002) {
                verifyType = "lost_card";
            } else if (type == 10004) {
                verifyType = "bind_credit_card";
            } else if (type == 10005 || type == 10008) {
                verifyType = "withdraw";
            } else if (type == 10006 || type == 10009) {
                verifyType = "pay_off_credit_card";
            } else if (type == 10007 || type == 100010) {
                verifyType = "modify_trade_pwd";
            }
        }
    }


    public void uploadFace() {
        Map<String, RequestBody> params = new HashMap<>();

        // Each text field becomes its own multipart part keyed by the map key.
        RequestBody uToken = ApiClient.createTextBody(AppPreferences.getInstance().getUToken());
        params.put("session_key", uToken);
        RequestBody platform = ApiClient.createTextBody("android");
        params.put("platform", platform);
        RequestBody version = ApiClient.createTextBody("4.0.0");
        params.put("version", version);
        RequestBody typeValue = ApiClient.createTextBody(verifyType);
        params.put("type", typeValue);

        // The file is read from imagePath when the request body is written, so the path must still
        // point to the image then.
        File imageFile = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The key carries the file name so the part is sent as a file upload
        params.put("face_image\"; filename=\"" + imageFile.getName(), requestFile);

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .faceVerify(params)
                .enqueue(new FaceUploadCallback(this));
    }

    /**
     * Event carrying the upload's error number: 0 for success, the server's error_no, or -1 for
     * failures on the client side.
     */
    public class FaceUploadResultEvent extends ResultEvent {

        FaceUploadResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }
}
