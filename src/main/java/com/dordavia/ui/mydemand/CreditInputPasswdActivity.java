package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.credit.PaymentViewModel;
import com.dordavia.databinding.CreditSelectPayBinding;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.rx.RxBus;

/**
 * Trade password of a credit-card repayment. The money comes from the balance (paySource 1)
 * or, when the balance is short, from the demand holding (2), which is redeemed first.
 */
public class CreditInputPasswdActivity extends BaseActivity {
    CreditSelectPayBinding binding;
    PaymentViewModel viewModel;
    double walletAmount;
    double demandAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_select_pay);
        viewModel = new PaymentViewModel(this);
        Intent intent = getIntent();
        // Both balances default to 0, so a missing walletAmount picks source 2 for any positive
        // amount.
        walletAmount = intent.getDoubleExtra("walletAmount", 0);
        demandAmount = intent.getDoubleExtra("demandAmount", 0);
        viewModel.amount.set(intent.getDoubleExtra("amount", 0));
        viewModel.passwordType.set(intent.getIntExtra("passwordType", 0));
        viewModel.bankcardId.set(intent.getIntExtra("bankId", 0));
        viewModel.title.set(intent.getStringExtra("bankName"));
        // The balance is used when it covers the amount, else the demand holding. Amount 500 with
        // balance 300 leaves 200 > 0, so 2. With balance 500 it leaves 0, so 1.
        viewModel.paySource.set(AmountCalculator.subtract(viewModel.amount.get(), walletAmount) > 0 ? 2 : 1);
        binding.setModel(viewModel);

        compositeSubscription.add(RxBus.getInstance().toObservable(PaymentViewModel.PaymentErrorEvent.class)
                .subscribe(new PasswordVerifySubscriber(this), new PasswordVerifyErrorSubscriber(this)));
        binding.payLayout.setOnClickListener(new PaySourceClickListener(this));
        // For type 1 the field is cleared 600 ms later; any other type opens the keyboard at once.
        if (viewModel.passwordType.get() == 1) {
            new Handler().postDelayed(new PasswordClearTask(this), 600);
        } else {
            showKeyboard(binding.inputField);
        }
    }

    /**
     * The funding source picked on CreditSelectActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PaySourceClickListener.REQUEST_CODE_SELECT && resultCode == RESULT_OK && data != null) {
            // A result without selectType keeps the current source.
            viewModel.paySource.set(data.getIntExtra("selectType", viewModel.paySource.get()));
        }
    }

    /**
     * Back from face verification (type 10006) with its token: the password is checked again.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        String token = intent.getStringExtra("face_verify_token");
        // A new intent without a token changes nothing and checks nothing.
        if (!TextUtils.isEmpty(token)) {
            viewModel.faceVerifyToken = token;
            viewModel.checkPassword();
        }
    }
}
