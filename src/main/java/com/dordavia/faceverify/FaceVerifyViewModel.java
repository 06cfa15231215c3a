/*
 * Submits a face verify token to the unbind-card endpoint, showing loading first;
 * FaceTokenCallback then posts a FaceVerifyResultEvent with the server's error number.
 */
package com.dordavia.faceverify;

import com.dordavia.base.EventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;

public class FaceVerifyViewModel extends EventPoster {


    public void submitFaceToken(String verifyToken) {
        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("face_verify_token", verifyToken);

        ApiClient.getInstance().createService(FinanceApi.class)
                .unbindBankCard(params)
                .enqueue(new FaceTokenCallback(this));
    }


    /**
     * Inner class, so each event is created from a specific view model instance.
     */
    public class FaceVerifyResultEvent extends ResultEvent {

        FaceVerifyResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }
}
