/*
 * Waiting screen that uploads the liveness result and routes on the outcome. After setting the
 * title by type, it subscribes on the RxBus to FaceUploadResultEvent and then starts
 * FaceUploadViewModel's upload of the "filepath" extra. VerifyResultSubscriber and
 * VerifyErrorSubscriber read type, verifyBank and verifyRequest from this activity, which is why
 * those fields are package-private.
 */
package com.dordavia.ui.sensetime;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityFaceDetectWaitingBinding;
import com.dordavia.model.Bank;
import com.dordavia.faceverify.FaceUploadViewModel;
import com.dordavia.rx.RxBus;

public class FaceDetectWaitingActivity extends BaseActivity {

    private ActivityFaceDetectWaitingBinding binding;

    int type;
    Bank verifyBank;
    FaceUploadViewModel verifyRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_detect_waiting);
        initTitleBar();
        type = getIntent().getIntExtra("type", 10001);
        if (type == 10003) {
            setActivityTitle("更换新银行卡");
        } else if (type == 10001) {
            setActivityTitle("更换预留手机号");
            this.verifyBank = (Bank) getIntent().getSerializableExtra("verfyBank");
        } else if (type == 10002) {
            setActivityTitle("解绑银行卡");
        } else if (type == 10004) {
            setActivityTitle("添加信用卡");
        } else if (type == 10005) {
            setActivityTitle("提现");
        } else if (type == 10006) {
            setActivityTitle("信用卡还款");
        } else if (type == 10007) {
            setActivityTitle(getIntent().getStringExtra("title"));
        } else if (type == 10008) {
            setActivityTitle("人脸识别认证");
        } else if (type == 10009) {
            setActivityTitle("人脸识别认证");
        } else if (type == 100010) {
            setActivityTitle("人脸识别认证");
        }
        // The subscription is made before uploadFace is called, so a result event posted by the
        // upload finds a listener already attached.
        subscribeVerifyResult();
        String filepath = getIntent().getStringExtra("filepath");
        verifyRequest = new FaceUploadViewModel(type, filepath);
        verifyRequest.uploadFace();
    }

    private void subscribeVerifyResult() {
        // The subscription is kept in compositeSubscription, which is shared with BaseActivity,
        // rather than being dropped.
        compositeSubscription.add(RxBus.getInstance().toObservable(FaceUploadViewModel.FaceUploadResultEvent.class).subscribe(new VerifyResultSubscriber(this), new VerifyErrorSubscriber(this)));
    }
}
