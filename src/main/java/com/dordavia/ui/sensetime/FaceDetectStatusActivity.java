/*
 * Shows the outcome of a face-verification step and sends the user onward. onCreate reads the flow
 * type and status from the intent and sets the title; showStatus then fills the icon, texts and
 * button for success or failure. A "success" tag in the launch intent or in a later onNewIntent
 * sets tagSuccess and switches two types to completion texts. The View click handler faceOnclick
 * uses status, type, tagSuccess and submitted to pick the next activity or to submit the face
 * token.
 */
package com.dordavia.ui.sensetime;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.FaceDetectStatusBinding;
import com.dordavia.model.Bank;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.ForgetTradePasswdActivity;
import com.dordavia.ui.MfTradePasswdStep3Activity;
import com.dordavia.ui.mybank.BankOrMobileChangeActivity;
import com.dordavia.ui.mydemand.AddCreditActivity;
import com.dordavia.ui.mydemand.CreditInputPasswdActivity;
import com.dordavia.ui.mydemand.CreditRepayActivity;
import com.dordavia.ui.withdraw.WithDrawInputPasswdActivity;
import com.dordavia.ui.withdraw.WithDrawPreActivity;
import com.dordavia.faceverify.FaceVerifyViewModel;

public class FaceDetectStatusActivity extends BaseActivity {
    //1001：成功，1002：失败
    public static final int STATUS_SUCCESS = 1001;
    public static final int STATUS_FAIL = 1002;
    /**
     * Read from the intent with success as the default. Any value other than STATUS_SUCCESS or
     * STATUS_FAIL leaves the status views unfilled and makes faceOnclick do nothing.
     */
    int status;
    /**
     * Flow code from the intent, default 10001. It picks the title in onCreate, the texts in
     * showStatus and the target screen in faceOnclick.
     */
    int type;
    /**
     * Assigned only when status is success, and it stays null on failure. It is forwarded to the
     * next screen or submitted, depending on type.
     */
    private String faceVerifyToken;
    /**
     * Read only for type 10001. It is passed on in both the success path and the retry path for
     * that type.
     */
    Bank verifyBank;
    /**
     * Created in onCreate. faceOnclick uses it to submit the face token on the type-10002 path.
     */
    FaceVerifyViewModel presenter;
    FaceDetectStatusBinding binding;
    /**
     * On the type-10002 success path, a click while this is false submits the token, and a click
     * while it is true opens account settings. It is package-private, so other classes in the
     * package can set it.
     */
    boolean submitted = false;
    /**
     * Set by a "success" tag in either intent. Once true, any success-status click opens account
     * settings whatever the type.
     */
    private boolean tagSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_detect_status);
        initTitleBar();
        presenter = new FaceVerifyViewModel();

        // An unknown type leaves the title unset. Types 10004 to 10009 and 100010 also hide
        // tvMethod here.
        type = getIntent().getIntExtra("type", 10001);
        if (type == 10003) {
            setActivityTitle("更换新银行卡");
        }
        else if (type == 10001) {
            setActivityTitle("更换预留手机号");
            // The key "verfyBank" must match the sender's key exactly, or verifyBank stays null.
            verifyBank = (Bank) getIntent().getSerializableExtra("verfyBank");
        }
        else if (type == 10002){
            setActivityTitle("解绑银行卡");
        }else if (type == 10004) {
            setActivityTitle("添加信用卡");
             binding.tvMethod.setVisibility(View.GONE);
        }else if (type == 10005) {
            setActivityTitle("提现");
            binding.tvMethod.setVisibility(View.GONE);
        }else if (type == 10006) {
            setActivityTitle("信用卡还款");
            binding.tvMethod.setVisibility(View.GONE);
        }else if (type == 10007) {
            setActivityTitle(getIntent().getStringExtra("title"));
            binding.tvMethod.setVisibility(View.GONE);
        }
        else if (type == 10008) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        }
        else if (type == 10009) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        }
        else if (type == 100010) {
            setActivityTitle("人脸识别认证");
            binding.tvMethod.setVisibility(View.GONE);
        }

        // The token is read only for the success status. Because status defaults to success, a
        // missing status extra still tries to read the token.
        status = getIntent().getIntExtra("status", 1001);
        if (status == 1001) {
            faceVerifyToken = getIntent().getStringExtra("face_verify_token");
        }
        // showStatus must run before the tag check below, because that check overwrites the
        // tvFaceStatus, nextTip and nextButton texts that showStatus sets.
        showStatus();
        bindFaceEvents();


        // Only types 10001 and 10003 get completion texts. Other types still set tagSuccess, which
        // changes where the button leads.
        if ("success".equals(getIntent().getStringExtra("tag"))){
            tagSuccess = true;
            switch (type){
                case 10001:
                    binding.tvFaceStatus.setText("预留手机号更换成功");
                    binding.nextTip.setText("您可以正常进行支付");
                    binding.nextButton.setText("完成并返回");
                    break;
                case 10003:
                    binding.tvFaceStatus.setText("新卡添加成功");
                    binding.nextTip.setText("您可以使用新卡进行支付");
                    binding.nextButton.setText("完成并返回");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the status views from status and type. Success hides tvMethod and sets next-step texts
     * per type. Failure shows the intent's errorMes with a retry label, and adds a help link
     * unless the type is in FaceDetectStep1Activity.NO_BANK_TYPES. Any other status changes
     * nothing.
     */
    private void showStatus() {
        switch (status) {
            case STATUS_SUCCESS:
                binding.faceStatusLogo.setImageResource(R.drawable.face_success);
                setStatusIcon(R.drawable.zrb_recharge_success);
                binding.tvFaceStatus.setText(getString(R.string.face_success));
                binding.tvMethod.setVisibility(View.GONE);
                binding.tvFaceStatus.setTextColor(Color.parseColor("#0a9de2"));
                if (type == 10003) {
                    binding.nextTip.setText("下一步请添加新的银行卡");
                    binding.nextButton.setText("去添加新银行卡");
                }
                else if (type == 10001) {
                    binding.nextTip.setText("下一步请填写新的手机号");
                    binding.nextButton.setText("去更换手机号");
                }
                else if (type == 10002){
                    binding.nextTip.setText("点击确定, 完成银行卡解绑");
                    binding.nextButton.setText("确定解绑银行卡");
                }else if (type == 10004){
                    binding.nextTip.setText("下一步请添加新的信用卡");
                    binding.nextButton.setText("继续添加信用卡");
                }
                else if (type == 10005){
                    binding.nextTip.setText("下一步您可以继续提现");
                    binding.nextButton.setText("去提现");
                }
                else if (type == 10006){
                    binding.nextTip.setText("下一步您可以继续信用卡还款");
                    binding.nextButton.setText("去还款");
                }
                else if (type == 10007){
                    // If the title extra is missing, both labels contain the text "null", because
                    // string concatenation turns null into "null".
                    binding.nextTip.setText("下一步您可以继续" + getIntent().getStringExtra("title"));
                    binding.nextButton.setText("去" + getIntent().getStringExtra("title"));
                }
                else if (type == 10008) {
                    binding.nextTip.setText("下一步您可以继续提现");
                    binding.nextButton.setText("继续提现");
                }
                else if (type == 10009){
                    binding.nextTip.setText("下一步您可以继续信用卡还款");
                    binding.nextButton.setText("继续信用卡还款");
                } else if (type == 100010) {
                    binding.nextTip.setText("下一步您可以继续设置交易密码");
                    binding.nextButton.setText("继续设置交易密码");
                }
                break;
            case STATUS_FAIL:
                binding.faceStatusLogo.setImageResource(R.drawable.face_fail);
                setStatusIcon(R.drawable.zrb_rech_fail);
                binding.tvFaceStatus.setText(getString(R.string.face_fail));
                binding.tvFaceStatus.setTextColor(Color.parseColor("#ff5262"));
                // If errorMes is absent, setText(null) leaves nextTip empty.
                binding.nextTip.setText(getIntent().getStringExtra("errorMes"));
                binding.nextButton.setText("重试");
                // For types outside NO_BANK_TYPES, the alternative-method line is made visible and
                // given its clickable link.
                if (!FaceDetectStep1Activity.NO_BANK_TYPES.contains(type)) {
                    binding.tvMethod.setVisibility(View.VISIBLE);
                    setHelpLink();
                }
                break;
        }
    }
    

    /**
     * Handles a new intent delivered to an existing instance. Only the tag is read; type and
     * status keep their onCreate values, and getIntent() still returns the first intent because
     * setIntent is not called.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // These texts duplicate the tag branch in onCreate, so a change to one must be made to the
        // other.
        if ("success".equals(intent.getStringExtra("tag"))) {
            tagSuccess = true;
            switch (type){
                case 10001:
                    binding.tvFaceStatus.setText("预留手机号更换成功");
                    binding.nextTip.setText("您可以正常进行支付");
                    binding.nextButton.setText("完成并返回");
                    break;
                case 10003:
                    binding.tvFaceStatus.setText("新卡添加成功");
                    binding.nextTip.setText("您可以使用新卡进行支付");
                    binding.nextButton.setText("完成并返回");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes by tagSuccess first and then by type on success. On failure it restarts detection at
     * FaceDetectStep2Activity with the same type, and with any other status it does nothing.
     */
    public void faceOnclick(View v) {
        if (status == STATUS_SUCCESS) {

            if (tagSuccess){
                openAccountSettings();
            }else if (type == 10001 || type == 10003) {
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, BankOrMobileChangeActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("hasPassedFace", true);
                intent.putExtra("face_verify_token", faceVerifyToken);
                if (type == 10001) {
                    intent.putExtra("verfyBank", verifyBank);
                }
                startActivity(intent);
            }
            else if (type == 10002){
                if (!submitted) {
                    presenter.submitFaceToken(faceVerifyToken);
                }
                else {
                    openAccountSettings();
                }

            }
            else if (type == 10004){
                // Types 10004 to 10007 each forward the face token to their next screen.
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, AddCreditActivity.class);
                intent.putExtra("face_verify_token", faceVerifyToken);
                startActivity(intent);
            }
            else if (type == 10005) {
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, WithDrawInputPasswdActivity.class);
                intent.putExtra("face_verify_token", faceVerifyToken);
                startActivity(intent);
            }
            else if (type == 10006){
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, CreditInputPasswdActivity.class);
                intent.putExtra("face_verify_token", faceVerifyToken);
                startActivity(intent);
            }
            else if (type == 10007){
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, MfTradePasswdStep3Activity.class);
                intent.putExtra("face_verify_token", faceVerifyToken);
                startActivity(intent);
            }
            else if (type == 10008){
                // Types 10008, 10009 and 100010 send from=faceTime instead of the token.
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, WithDrawPreActivity.class);
                intent.putExtra("from","faceTime");
                startActivity(intent);
            }
            else if (type == 10009){
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, CreditRepayActivity.class);
                intent.putExtra("from","faceTime");
                startActivity(intent);
            }
            else if (type == 100010) {
                Intent intent = new Intent();
                intent.setClass(FaceDetectStatusActivity.this, ForgetTradePasswdActivity.class);
                intent.putExtra("from","faceTime");
                startActivity(intent);
            }

        }else if (status == STATUS_FAIL){
            // The retry keeps type, and verifyBank for type 10001, so the next attempt follows the
            // same flow. Neither status nor token is passed.
            Intent intent = new Intent();
            intent.setClass(FaceDetectStatusActivity.this, FaceDetectStep2Activity.class);
            if (type == 10001) {
                intent.putExtra("verfyBank", verifyBank);
            }
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }



    /**
     * The subscription is added to compositeSubscription, so it is released with the activity.
     * The two subscribers handle the result and the error of the face-verify submission.
     */
    private void bindFaceEvents() {

        compositeSubscription.add(RxBus.getInstance()
                .toObservable(FaceVerifyViewModel.FaceVerifyResultEvent.class)
                .subscribe(new BankUnbindSubscriber(FaceDetectStatusActivity.this),
                        new BankUnbindErrorSubscriber(FaceDetectStatusActivity.this)));

    }

    /**
     * Shared exit for clicks after tagSuccess and for repeat clicks after submission on the
     * type-10002 path.
     */
    private void openAccountSettings(){
        Intent intent = new Intent();
        intent.setClass(FaceDetectStatusActivity.this, ZRBAccountSetActivity.class);
        startActivity(intent);
    }

    /**
     * Places the drawable left of tvFaceStatus at its minimum size. setCompoundDrawables needs
     * explicit bounds, hence the setBounds call.
     */
    private void setStatusIcon(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvFaceStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Makes characters 7 to 12 of face_fail_othermethod a blue, clickable StatusLinkSpan, since
     * the span end of 13 is exclusive. LinkMovementMethod lets the span receive taps, and the
     * transparent highlight hides the press color.
     */
    private void setHelpLink() {
        SpannableString str = new SpannableString(getResources().getString(R.string.face_fail_othermethod));
        StatusLinkSpan customSpan = new StatusLinkSpan(this);
        // Positions 7 to 13 must match the link text in face_fail_othermethod; changing that
        // string means updating these offsets.
        str.setSpan(customSpan, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#0a9de2")), 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvMethod.setText(str);
        binding.tvMethod.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMethod.setHighlightColor(Color.TRANSPARENT);
    }
}
