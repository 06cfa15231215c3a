/*
 * Dialog-style screen for entering the withdraw password. It takes the amount, fee and remark from
 * the launching intent into a PaymentViewModel. It subscribes to payment results on RxBus and
 * focuses the matching input. After face verification, onNewIntent resumes by requesting an SMS
 * code.
 */
package com.dordavia.ui.withdraw;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityWithDrawInputPasswdBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.withdraw.PaymentViewModel;

public class WithDrawInputPasswdActivity extends BaseActivity {

    /**
     * amount and fee are kept on the activity because PasswdResultHandler reads them to build the
     * success screen's extras.
     */
    double amount;
    double fee;
    String remark;

    ActivityWithDrawInputPasswdBinding binding;
    PaymentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before adjustDialogWidth changes the window attributes and
        // before binding fields are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_with_draw_input_passwd);
        adjustDialogWidth();

        viewModel = new PaymentViewModel();
        binding.setWithdrawViewModel(viewModel);

        Intent intent = getIntent();
        // Missing extras default to 0 for both amounts and null for remark.
        amount = intent.getDoubleExtra("withdraw", 0);
        fee = intent.getDoubleExtra("fee", 0);
        remark = intent.getStringExtra("remark");

        viewModel.amount.set(amount);
        viewModel.remark = remark;

        // The subscription is made before any input is shown, so a result event cannot arrive
        // unobserved.
        subscribePasswdResult();
        bindCloseButton();
        // Type 1 uses the boxed passwordView, focused after a delay. Any other type uses
        // inputField with the keyboard shown right away.
        if (viewModel.passwdType.get() == 1) {
            focusPasswdInputDelayed();
        } else {
            showKeyboard(binding.inputField);
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        String faceVerifyToken = intent.getStringExtra("face_verify_token");
        // Only a non-empty face_verify_token continues the flow. Other new intents leave the view
        // model untouched.
        if (!TextUtils.isEmpty(faceVerifyToken)) {
            viewModel.faceVerifyToken = faceVerifyToken;
            viewModel.requestSmsCode();
        }
    }

    private void subscribePasswdResult() {
        compositeSubscription.add(RxBus.getInstance().toObservable(PaymentViewModel.ErrorEvent.class)
                .subscribe(new PasswdResultHandler(this), new PasswdErrorHandler(this)));
    }

    private void bindCloseButton() {
        binding.titleImage.setOnClickListener(new CloseClickListener(this));
    }

    public void focusPasswdInputDelayed() {
        // The Handler is created on the UI thread in onCreate, so the delayed runnable also runs
        // on the UI thread.
        Handler h = new Handler();
        h.postDelayed(new ClearPasswdRunnable(this), 600);
    }

    private void adjustDialogWidth() {
        WindowManager wm = getWindowManager();
        Display disp = wm.getDefaultDisplay();
        WindowManager.LayoutParams attribs = getWindow().getAttributes();
        // The window takes 85% of the display width, truncated to an int. For example, 1080 px
        // gives 918.
        attribs.width = (int) (disp.getWidth() * 0.85);
        getWindow().setAttributes(attribs);
    }
}
