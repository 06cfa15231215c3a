package com.dordavia.ui.mydemand;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.CreditSelectBinding;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.prefs.TextFormatter;

/**
 * The source of a repayment: the balance (selectType 1) or the demand holding (2); 0 when neither
 * covers the amount.
 */
public class CreditSelectActivity extends BaseActivity {
    CreditSelectBinding binding;
    int selectType;
    double amount;
    double walletAmount;
    double demandAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_select);
        // 0 when absent, which marks neither row as chosen and gives both rows the switching
        // listener.
        selectType = getIntent().getIntExtra("selectType", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        walletAmount = getIntent().getDoubleExtra("walletAmount", 0);
        demandAmount = getIntent().getDoubleExtra("demandAmount", 0);

        binding.title.setText("选择支付方式");
        binding.tvChoice1.setText("余额(" + TextFormatter.formatFloorAlt2(walletAmount) + "元)");
        binding.tvChoice2.setText("活期(" + TextFormatter.formatFloorAlt2(demandAmount) + "元)");
        // INVISIBLE, not GONE, keeps the rows' layout the same whichever row carries the mark.
        binding.select1.setVisibility(selectType == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.select2.setVisibility(selectType == 2 ? View.VISIBLE : View.INVISIBLE);
        // a source that does not cover the amount is marked as short
        binding.tvUnless1.setVisibility(AmountCalculator.subtract(amount, walletAmount) > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnless2.setVisibility(AmountCalculator.subtract(amount, demandAmount) > 0 ? View.VISIBLE : View.GONE);

        binding.titleLeftImage.setOnClickListener(new CreditSelectBackListener(this));
        binding.titleRightImage.setOnClickListener(new CreditSelectCancelListener(this));
        // the chosen row confirms, the other one switches when it covers the amount
        binding.payLayout1.setOnClickListener(selectType == 1 ? new CreditSelectConfirmListener(this) : new CreditSelectAutoListener(this));
        binding.payLayout2.setOnClickListener(selectType == 2 ? new CreditSelectConfirmListener(this) : new CreditSelectAutoListener(this));
    }
}
