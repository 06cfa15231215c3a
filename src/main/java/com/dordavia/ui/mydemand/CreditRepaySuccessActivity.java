package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.CreditRepaySuccessBinding;
import com.dordavia.prefs.TextFormatter;

/**
 * 还款结果: the amount, the card and the server's message on when the money arrives.
 */
public class CreditRepaySuccessActivity extends BaseActivity {
    CreditRepaySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_repay_success);
        initTitleBar();
        setActivityTitle("还款结果");
        Intent intent = getIntent();
        binding.repayAmount.setText(TextFormatter.formatFloorAlt2(intent.getDoubleExtra("amount", 0)) + "元");
        binding.repayBank.setText(intent.getStringExtra("bankName"));
        binding.repayTime.setText(intent.getStringExtra("message"));
        binding.backButton.setOnClickListener(new RepaySuccessClickListener(this));
    }

    @Override
    protected void close() {
        returnToCredit();
    }

    /**
     * Back to the card list, which shows the cards again.
     */
    final void returnToCredit() {
        Intent intent = new Intent(this, MyCreditActivity.class);
        // CLEAR_TOP finishes the screens above an existing MyCreditActivity, so the repayment
        // screens leave the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
