package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.credit.BankCardBindViewModel;
import com.dordavia.databinding.AddCreditActivityBinding;
import com.dordavia.entity.CreditBank;
import com.dordavia.rx.RxBus;

/**
 * 添加信用卡: card number, bank, the card's mobile and its SMS code; opened after face verification
 * (type 10004) with its token.
 */
public class AddCreditActivity extends BaseActivity {
    AddCreditActivityBinding binding;
    BankCardBindViewModel viewModel;
    SmsCodeViewModel smsViewModel;
    Animation expandAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_credit);
        viewModel = new BankCardBindViewModel();
        // Token of the face verification that opened this screen; null when the extra is absent.
        viewModel.faceVerifyToken = getIntent().getStringExtra("face_verify_token");
        smsViewModel = new SmsCodeViewModel(this, null, SmsCodeViewModel.TYPE_BIND_PHONE, 0);
        binding.setModel(viewModel);
        binding.setViewModel(smsViewModel);
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.expand);
        initTitleBar();
        setActivityTitle("添加信用卡");

        // All three subscriptions are in place before loadCreditBefore, so no event it posts
        // arrives before its subscriber.
        compositeSubscription.add(RxBus.getInstance().toObservable(BankCardBindViewModel.BankCardErrorEvent.class)
                .subscribe(new AddCreditSubscriber(this), new AddCreditErrorSubscriber(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(BankCardBindViewModel.CreditBeforeLoadedEvent.class)
                .subscribe(new IdCardSubscriber(this), new IdCardErrorSubscriber(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(BankCardBindViewModel.BindMobileUpdatedEvent.class)
                .subscribe(new PhoneInputSubscriber(this), new PhoneInputErrorSubscriber(this)));
        binding.selectBankLayout.setOnClickListener(new BankListClickListener(this));
        binding.tvMobileDesc.setOnClickListener(new CardHintClickListener(this));
        binding.commonQuestionLayout.setOnClickListener(new CreditHelpClickListener2(this));
        viewModel.loadCreditBefore();
    }

    /**
     * The bank picked on CreditListActivity (request 1001).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CreditBank bank = (CreditBank) data.getSerializableExtra("bank");
            // A result without a bank keeps the bank that was picked before.
            if (bank != null) {
                // The bank object and the icon and name shown are set together so they always
                // match.
                viewModel.creditBank = bank;
                viewModel.bankIcon.set(bank.getBankIcon());
                viewModel.bankName.set(bank.getBankName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The SMS countdown is stopped first, so it does not keep running after the screen is
        // gone.
        smsViewModel.stopCountdown();
        super.onDestroy();
    }
}
