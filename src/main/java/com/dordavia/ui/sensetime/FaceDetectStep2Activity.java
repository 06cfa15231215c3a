/*
 * Second screen of the face-check flow. It titles itself by type and builds the liveness result
 * directory under the app's files dir. On the Start tap it shuffles the motion order and launches
 * the liveness SDK activity for a result. On RESULT_OK it forwards the newly written file, along
 * with the type, title and bank, to FaceDetectWaitingActivity. livenessDir is static and is
 * reassigned on every onCreate. The directory is emptied before each run, so the single file found
 * afterwards belongs to that run.
 */
package com.dordavia.ui.sensetime;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;


import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityFaceDetectStep2Binding;
import com.dordavia.model.Bank;
import com.dordavia.prefs.FileUtils;

import java.io.File;
import java.util.Random;

public class FaceDetectStep2Activity extends BaseActivity {

    private ActivityFaceDetectStep2Binding binding;

    private int type;
    private Bank verifyBank;

    // BLINK,NOD,MOUTH,YAW
    private String motionSeqeunce = "BLINK NOD MOUTH YAW";
    /**
     * Index 0 is always BLINK, and shuffleMotions only permutes indices 1 to 3.
     */
    private String[] actionMotions = new String[]{"BLINK", "NOD", "MOUTH", "YAW"};

    private final boolean soundEnabled = true;
    private int outputType = 0;
    private int defaultMode = 1;
    public static String livenessDir;

    /**
     * Identifies this screen's liveness launch in onActivityResult. Results that carry any other
     * code are passed straight to super.
     */
    private final int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_detect_step2);
        livenessDir = getFilesDir().getAbsolutePath() + File.separator + "liveness" + File.separator;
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
        bindStartClick();
    }

    private void bindStartClick() {
        binding.nextButton.setOnClickListener(new Step2StartClickListener(this));
    }

    // BLINK stays first, the other three motions are shuffled
    final void shuffleMotions() {
        // Draws from the values 1 to 3 without repeats. Each pass picks a random slot among the
        // count-i unused entries, then moves the last unused entry into that slot. For example,
        // draws of 1, 0 and 0 give {1,3,3}, then {3,3,3}, and the result [2,1,3] becomes "BLINK
        // MOUTH NOD YAW".
        try {
            int[] array = {1, 2, 3};
            int randomNumber;
            int count = array.length;
            int[] randomArray = new int[count];
            Random randomGenerator = new Random();
            for (int i = 0; i < count; i++) {
                randomNumber = randomGenerator.nextInt(count - i);
                randomArray[i] = array[randomNumber];
                array[randomNumber] = array[count - 1 - i];
            }
            // If anything above throws, the catch leaves the previous sequence in place.
            motionSeqeunce = actionMotions[0] + " " + actionMotions[randomArray[0]] + " " + actionMotions[randomArray[1]] + " " + actionMotions[randomArray[2]];
        } catch (Exception e) {
        }
    }

    final void startLiveness() {
        Intent intent = new Intent();
        intent.setClass(this, LivenessActivity.class);
        intent.putExtra("com.sensetime.liveness.motionSequence", motionSeqeunce);
        intent.putExtra("soundNotice", soundEnabled);
        intent.putExtra("output_type_config", outputType);

        File dirFile = new File(livenessDir);
        // The directory is created on first use and then emptied. This ensures the only file
        // present after the SDK returns is this run's result.
        if (!dirFile.exists()) dirFile.mkdirs();
        FileUtils.cleanDir(livenessDir);
        intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH, livenessDir);

        startActivityForResult(intent, this.requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Intent intent = new Intent();
                    intent.setClass(this, FaceDetectWaitingActivity.class);
                    intent.putExtra("type", type);
                    // Takes the first listed name. This relies on startLiveness having cleared the
                    // directory, so that file is the new result.
                    intent.putExtra("filepath", livenessDir + FileUtils.listFileNames(livenessDir).get(0));
                    if (type == 10001) {
                        intent.putExtra("verfyBank", this.verifyBank);
                    }
                    intent.putExtra("title", getTitle().toString());
                    startActivity(intent);
                    break;

                // The user backed out of the SDK screen. Any other non-OK code is reported as a
                // launch failure with a camera-permission hint.
                case Activity.RESULT_CANCELED:
                    showToast("您已退出人脸识别");
                    break;
                default:
                    showToast("人脸识别程序启动失败, 请确定是否开通相机权限?");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
