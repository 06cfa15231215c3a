/*
 * First screen of the face-check flow. It reads the "type" extra and uses it to set the title, the
 * reminder texts and whether the "other method" link appears. The type field and verifyBank are
 * package-private because Step1LinkSpan and Step1NextClickListener read them when the user taps.
 * The Next button hands the type, the title and, for 10001 only, the bank to
 * FaceDetectStep2Activity.
 */
package com.dordavia.ui.sensetime;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.FaceDetectStep1Binding;
import com.dordavia.model.Bank;
import com.dordavia.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceDetectStep1Activity extends BaseActivity {

    int type;
    Bank verifyBank;

    /**
     * Types that never get the clickable alternative-method link. These are the same values whose
     * branches below hide tvMethod, so only 10001, 10002, 10003 or an unlisted type build the
     * link.
     */
    public static final List<Integer> NO_BANK_TYPES = new ArrayList<>(
            Arrays.asList(
                    10004,
                    10005,
                    10006, 10007,
                    10008,
                    10009,
                    100010));

    private FaceDetectStep1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_detect_step1);
        initTitleBar();
        // A missing extra falls back to 10001. In that case verifyBank is read from "verfyBank"
        // and stays null if the caller sent none; for every other type it is never set.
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
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 10005) {
            setActivityTitle("提现");
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 10006) {
            setActivityTitle("信用卡还款");
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 10007) {
            setActivityTitle(getIntent().getStringExtra("title"));
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 10008) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 10009) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        } else if (type == 100010) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        }
        // Types 10008, 10009 and 100010 get fixed texts that name the action that follows the
        // check. All other types use the HTML string resource plus the stored user's ID-card name.
        if (type == 10008) {
            binding.faceRemind.setText("为保证您账户安全, 请先完成人脸认证");
            binding.faceUser.setText("通过后可以继续提现");
        } else if (type == 10009) {
            binding.faceRemind.setText("为保证您账户安全, 请先完成人脸认证");
            binding.faceUser.setText("通过后可以继续还款");
        } else if (type == 100010) {
            binding.faceRemind.setText("为保证您账户安全, 请先完成人脸认证");
            binding.faceUser.setText("通过后可以继续设置交易密码");
        } else {
            binding.faceRemind.setText(Html.fromHtml(getResources().getString(R.string.face_remind)));
            User currentUser = ZRBV5App.getInstance().readUser();
            // If no user is stored, faceUser keeps whatever text the layout gives it.
            if (currentUser != null)
                binding.faceUser.setText(String.format(getResources().getString(R.string.face_user), currentUser.getId_card_name()));
        }
        if (!NO_BANK_TYPES.contains(type))
            initOtherMethodLink();

        binding.nextButton.setOnClickListener(new Step1NextClickListener(this));
    }

    private void initOtherMethodLink() {
        String methodString = getResources().getString(R.string.face_other_method);
        SpannableString methodSpaned = new SpannableString(methodString);
        // Both spans cover characters 8 to 13 of the resource string, with the end index
        // exclusive. The string must be at least 14 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        methodSpaned.setSpan(new Step1LinkSpan(this), 8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        methodSpaned.setSpan(new ForegroundColorSpan(Color.parseColor("#0a9de2")), 8, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvMethod.setText(methodSpaned);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
        // transparent highlight stops a colored block from appearing behind the link while it is
        // pressed.
        binding.tvMethod.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMethod.setHighlightColor(Color.TRANSPARENT);
    }
}
