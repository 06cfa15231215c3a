package com.dordavia.ui.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.cardverify.AmountVerifyViewModel;
import com.dordavia.databinding.ActivityAuthCodeBinding;
import com.dordavia.databinding.ActivityPayBinding;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.purchase.DeviceTokenViewModel;
import com.dordavia.purchase.PaymentViewModel;
import com.dordavia.purchase.PurchaseViewModel;
import com.dordavia.purchase.SmsCodeViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.WaitingActivity;

/**
 * 支付: pays a purchase (rechargeType 20001, from PurchaseActivity) or a recharge (20002, from
 * RechargePreActivity) with the trade password and, when asked, the SMS code of the bound card.
 */
public class PayActivity extends BaseActivity {
    ActivityPayBinding binding;
    PurchaseViewModel payPresenter;
    DeviceTokenViewModel deviceViewModel;
    /** Analytics flag ("mobclick") and pay mode ("rechargeType") of the caller. */
    int mobclickFlag;
    int rechargeType;
    ActivityAuthCodeBinding codeBinding;
    AmountVerifyViewModel codeState;
    SmsCodeViewModel smsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        Intent intent = getIntent();
        mobclickFlag = intent.getIntExtra("mobclick", 0);
        // A caller that sends no rechargeType is handled as a recharge (20002).
        rechargeType = intent.getIntExtra("rechargeType", 20002);

        payPresenter = PurchaseViewModel.getInstance(this);
        payPresenter.setMode(rechargeType);
        payPresenter.setPayMode(mobclickFlag);
        payPresenter.setPaymentViewModel(new PaymentViewModel(rechargeType));
        deviceViewModel = new DeviceTokenViewModel();
        payPresenter.setDeviceViewModel(deviceViewModel);
        payPresenter.purchaseInfo = (PurchaseInfo) intent.getSerializableExtra("purchaseInfo");
        // totalAmount must be set before the next line, which falls back to it: with actual_amount
        // 100.0 and no buyAmount, amount is 100.0.
        payPresenter.totalAmount.set(intent.getDoubleExtra("actual_amount", 0));
        payPresenter.amount = intent.getDoubleExtra("buyAmount", payPresenter.totalAmount.get());
        payPresenter.productId = intent.getIntExtra("pid", 0);
        // Without a coupon_id the id is -1, not 0.
        payPresenter.couponId = intent.getIntExtra("coupon_id", -1);
        payPresenter.unitAmount = intent.getDoubleExtra("coupon_amount", 0);
        payPresenter.compoundStatus = intent.getIntExtra("compound_status", 0);
        payPresenter.endDate = intent.getIntExtra("end_date", 0);
        payPresenter.refreshAmounts();
        binding.setPayViewModel(payPresenter);
        binding.tvClose.setOnClickListener(new PayCloseListener(this));

        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.PurchaseResultEvent.class)
                .subscribe(new PayPasswordSubscriber(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(SmsCodeViewModel.SmsCodeValidEvent.class)
                .subscribe(new PayCodeSubscriber(this)));
        // Both start events lead to openWaiting; the one that arrives after finish() is dropped
        // there.
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.RechargeStartEvent.class)
                .subscribe(new PayStartSubscriber(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.PaymentStartEvent.class)
                .subscribe(new PayStartSubscriber(this)));
        // the express payment sends this device token
        deviceViewModel.fetchToken();
    }

    /**
     * Shows the SMS code step of the bound card for the part paid by card.
     */
    final void showCodeStep() {
        // Built on the first errNo 0 only; a repeated one keeps the same view, code state and
        // countdown.
        if (codeBinding == null) {
            codeBinding = ActivityAuthCodeBinding.inflate(getLayoutInflater(), binding.layoutCode, true);
            codeState = new AmountVerifyViewModel(this, rechargeType);
            // Copied once, so a later change of rechargeAmount does not reach the shown amount.
            codeState.amount.set(payPresenter.rechargeAmount.get());
            smsViewModel = new SmsCodeViewModel();
            codeBinding.setAuthCodeState(codeState);
            codeBinding.setViewModel(smsViewModel);
        }
    }

    /**
     * The code is entered: password and code are now given, so confirming submits the payment.
     */
    final void submitWithCode() {
        // The code goes to the presenter before onConfirm, which then runs with both steps marked
        // done.
        payPresenter.couponCommand.executeWith(smsViewModel.code);
        payPresenter.needTradePassword.set(false);
        payPresenter.needRechargeCode.set(false);
        payPresenter.onConfirm();
    }

    /**
     * The payment or the wallet purchase has started: the waiting screen shows its outcome.
     */
    final void openWaiting() {
        if (isFinishing()) {
            // a card payment starts the purchase too: hand over once
            return;
        }
        Intent intent = new Intent(this, WaitingActivity.class);
        intent.putExtra("rechargeType", rechargeType);
        intent.putExtra("pid", payPresenter.productId);
        startActivity(intent);
        // finish() makes isFinishing true, so the second start event returns above.
        finish();
    }

    @Override
    protected void onDestroy() {
        // codeState exists only after showCodeStep; its countdown is stopped so it does not run on
        // past this screen.
        if (codeState != null) {
            codeState.stopCountdown();
        }
        super.onDestroy();
    }
}
