package com.dordavia.ui.bindbank;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.SelectBankBinding;
import com.dordavia.entity.Bank;
import com.dordavia.form.bank.BankCardBindViewModel;
import com.dordavia.rx.RxBus;

/**
 * First screen of binding a bank card: the bank (picked from BankListActivity) and the card
 * number. The identity already on record is asked for at once; VerifyBankActivity follows.
 * "from" names the screen that started the binding, "class" the screen to return to.
 */
public class SelectBankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the bank list and the verify screen; onActivityResult tells them apart.
     */
    static final int REQUEST_BANK = 1;
    static final int REQUEST_VERIFY = 2;

    SelectBankBinding binding;
    BankCardBindViewModel viewModel;
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when no "from" extra was passed. The value is forwarded to the verify
        // screen as it is.
        from = getIntent().getIntExtra("from", -1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_bank);
        viewModel = new BankCardBindViewModel(this);
        binding.setViewModel(viewModel);
        initTitleBar();
        setActivityTitle("添加银行卡");
        binding.selectBankLayout.setOnClickListener(this);
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankCardBindViewModel.CardErrorEvent.class)
                .subscribe(new CardCheckedAction(this)));
        // Runs at creation, before any bank has been picked.
        viewModel.submit();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        startActivityForResult(new Intent(this, BankListActivity.class), REQUEST_BANK);
    }

    /**
     * Bank and card number are valid: the verify screen gets them with the identity on record.
     */
    void openVerify() {
        Intent intent = new Intent(this, VerifyBankActivity.class);
        intent.putExtra("from", from);
        // The return screen is passed through unchanged and may be null.
        intent.putExtra("class", getIntent().getSerializableExtra("class"));
        intent.putExtra("bank", new Gson().toJson(viewModel.bank));
        intent.putExtra("card_number", viewModel.cardNumber);
        // On the next screen, a non-empty id_card_name means the name and ID number are not asked
        // for.
        intent.putExtra("id_card", viewModel.idCard);
        intent.putExtra("id_card_name", viewModel.idCardName);
        startActivityForResult(intent, REQUEST_VERIFY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or verify changes nothing, and data may be null in that case.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_BANK) {
            // The bank arrives as the JSON that BankListActivity.returnBank writes.
            viewModel.bank = new Gson().fromJson(data.getStringExtra("bank"), Bank.class);
            viewModel.bankIcon.set(viewModel.bank.getIcon());
            viewModel.bankName.set(viewModel.bank.getBankName());
            viewModel.bankType.set(viewModel.bank.getBankType());
        } else if (requestCode == REQUEST_VERIFY) {
            // A finished verify closes this screen too, so going back does not return to the form.
            finish();
        }
    }
}
