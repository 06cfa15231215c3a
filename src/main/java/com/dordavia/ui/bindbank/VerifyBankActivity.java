package com.dordavia.ui.bindbank;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.cardverify.SmsVerifyViewModel;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityVerifyBankBinding;
import com.dordavia.entity.Bank;
import com.dordavia.form.bank.BankBindViewModel;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.purchase.PurchaseStatusActivity;

/**
 * Second screen of binding a bank card: holder name and ID number (when none is on record), the
 * reserved mobile and its SMS code; then the card is added and its status polled.
 */
public class VerifyBankActivity extends BaseActivity {

    ActivityVerifyBankBinding binding;
    BankBindViewModel bankViewModel;
    SmsVerifyViewModel smsViewModel;
    int from;
    Class<Activity> targetClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to -1 when missing, the same as SelectBankActivity.
        from = intent.getIntExtra("from", -1);
        // This is where to go after success. When it is null, success only closes this screen.
        targetClass = (Class<Activity>) intent.getSerializableExtra("class");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_bank);
        bankViewModel = new BankBindViewModel(this);
        // The "bank" extra is required: its name and type are read right away.
        bankViewModel.selectedBank = new Gson().fromJson(intent.getStringExtra("bank"), Bank.class);
        bankViewModel.bankName.set(bankViewModel.selectedBank.getBankName());
        bankViewModel.cardNumber.set(intent.getStringExtra("card_number"));
        // With an identity on record, name and ID number are neither asked nor sent.
        bankViewModel.idCardSkipped = !StringUtils.isEmpty(intent.getStringExtra("id_card_name"));
        // loading is the inverse of idCardSkipped, so it is true exactly when the name and ID
        // number are asked for.
        bankViewModel.loading.set(!bankViewModel.idCardSkipped);
        smsViewModel = new SmsVerifyViewModel(this, 8);
        // The SMS request is made for the picked bank's type.
        smsViewModel.bankType = bankViewModel.selectedBank.getBankType();
        binding.setBankViewModel(bankViewModel);
        binding.setVerifyBankViewModel(smsViewModel);
        initTitleBar();
        setActivityTitle("添加银行卡");
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankBindViewModel.RefreshEvent.class)
                .subscribe(new FormRefreshAction(this)));
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankBindViewModel.BindErrorEvent.class)
                .subscribe(new BindResultAction(this)));
    }

    /**
     * The SMS request carries the mobile and, when typed here, the holder's identity.
     */
    void refreshSmsForm() {
        smsViewModel.mobile = bankViewModel.mobile;
        // With an identity on record, the SMS view model keeps its own name and ID number values.
        if (!bankViewModel.idCardSkipped) {
            smsViewModel.idCardName = bankViewModel.holderName;
            smsViewModel.idCard = bankViewModel.idCardNumber;
        }
    }

    void bindSucceeded() {
        showToast("绑卡成功");
        AppUtils.sendLocalBroadcast("com.zhenrongbao.refreshaccountnfo");
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target if there is one and
        // closes the screens above it.
        if (targetClass != null) {
            Intent in = new Intent(this, targetClass);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD", 0);
            in.putExtra("EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD", 100);
            startActivity(in);
        }
        // RESULT_OK makes SelectBankActivity finish as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    void bindFailed() {
        Intent in = new Intent(this, PurchaseStatusActivity.class);
        in.putExtra("status", 0);
        in.putExtra("from", 2004);
        startActivity(in);
        // A failure also returns RESULT_OK. That closes SelectBankActivity too, leaving the status
        // screen on top.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Polling and the countdown are stopped before the base class tears down.
        bankViewModel.stopPolling();
        smsViewModel.stopCountdown();
        super.onDestroy();
    }
}
